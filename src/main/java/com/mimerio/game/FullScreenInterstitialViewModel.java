/*
 * Holds the state of one full-screen interstitial ad for a UI that observes it. The constructor
 * creates and starts the mediation loader once per ViewModel. requestAd then starts a load, and
 * its listener puts either the loaded ad into getAd or an error into getAdError. closeAd clears
 * the stored ad and destroys it. The ad value stays set from a successful load until closeAd runs,
 * so observers can show it at any point in between.
 */
package com.mimerio.game;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class FullScreenInterstitialViewModel extends AndroidViewModel {

    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private MMAdFullScreenInterstitial mAdFullScreenInterstitial;

    public FullScreenInterstitialViewModel(@NonNull Application application) {
        super(application);
        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(getApplication(), Utils.interstitialAdId);
        mAdFullScreenInterstitial.onCreate();
    }


    public MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void requestAd(Activity activity) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // The activity comes in with each request because the ViewModel keeps only the application
        // context.
        adConfig.setInsertActivity(activity);
        // Field initialisers run before the constructor body finishes, so the listener is already
        // non-null by the time any load starts.
        mAdFullScreenInterstitial.load(adConfig, mFullScreenInterstitialAdListener);
    }


    public void closeAd() {
        MMFullScreenInterstitialAd mmFullScreenInterstitialAd = mAd.getValue();
        if (mmFullScreenInterstitialAd != null) {
            // The ad is cleared before onDestroy so observers drop it first. A second call finds
            // null and does nothing.
            mAd.setValue(null);
            mmFullScreenInterstitialAd.onDestroy();
        }
    }

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener =
            new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    if (mmFullScreenInterstitialAd == null) {
                        // A success callback that carries no ad is reported as error code -100, so
                        // observers treat it like a failed load.
                        mAdError.setValue(new MMAdError(-100));
                    } else {
                        mAd.setValue(mmFullScreenInterstitialAd);
                    }
                }

                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                    // LiveData.setValue must run on the main thread, so both callbacks depend on
                    // the SDK calling them there.
                    mAdError.setValue(mmAdError);
                }
            };
}
