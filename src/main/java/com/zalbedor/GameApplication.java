package com.zalbedor;

import android.app.Application;

import com.zalbedor.utility.AppConfig;

/**
 * The base application: loads the app's settings before anything else runs.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().load(this);
    }
}
