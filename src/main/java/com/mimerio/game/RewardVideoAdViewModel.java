/*
 * Loads reward video ads and publishes the outcome through two LiveData values: a ready ad in
 * getAd, a failure in getAdError. requestAd builds a fixed portrait configuration and starts a
 * load. The listener later writes one of the two values, and the activity's observers turn it into
 * Unity messages.
 */
package com.mimerio.game;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardVideoAdViewModel extends AndroidViewModel {
    /**
     * Holds the ad ready to show; the activity sets it to null once the ad is displayed.
     */
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<MMRewardVideoAd>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<MMAdError>();
    // 激励视频广告
    private MMAdRewardVideo mAdRewardVideo = new MMAdRewardVideo(getApplication(), Utils.videoAdId);

    public RewardVideoAdViewModel(@NonNull Application application) {
        super(application);
        // 激活广告
        mAdRewardVideo.onCreate();
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    /**
     * Each call starts a new load; duplicate requests are held back only by the caller's loading
     * flag.
     */
    public void requestAd(Activity activity) {
        // 广告配置类
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink=true;//广告点击是否支持拉起手机浏览器
        adConfig.imageHeight=1920;//单位为像素
        adConfig.imageWidth=1080;//单位为像素
        adConfig.viewWidth=1080;//单位为像素
        adConfig.viewHeight=1920;//单位为像素
        adConfig.rewardCount = 5;//奖励数量
        adConfig.rewardName="金币";//奖励名称
        adConfig.userId="test1234";//用户id
        // The activity is handed to the configuration so the SDK has a host for the video.
        adConfig.setRewardVideoActivity(activity);
        // 请求广告，结果通过listener返回
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    public void closeAd() {
    }

    // 监听广告加载结果
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            // A null ad from the loaded callback is turned into an error with code -100, so
            // observers always see either an ad or an error.
            if (ad != null) {
                mAd.setValue(ad);
            }  else {
                mAdError.setValue(new MMAdError(-100));
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            // 激励视频广告加载出错
            mAdError.setValue(error);
        }
    };
}
