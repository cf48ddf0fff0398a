/*
 * Application entry point that runs the base class setup and then starts the ad mediation SDK with
 * the app id, a display name, and a configuration that turns off debug mode. The init result is
 * only logged; nothing here waits on it or reacts to it.
 */
package com.mimerio.game;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class GameApplication extends com.zalbedor.GameApplication {
    @Override
    public void onCreate() {
        // The base class setup completes before the ad SDK starts.
        super.onCreate();
        MiMoNewSdk.init(this, Utils.appId, "产业大亨",
                new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .setStaging(false)  //是否为镜像环境
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        MLog.d("Unity", "mediation config init success");
                    }

                    @Override
                    public void onFailed(int code) {
                        MLog.d("Unity", "mediation config init failed");
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, so classes in secondary
        // dex files can be loaded before onCreate runs.
        MultiDex.install(this);
    }
}
