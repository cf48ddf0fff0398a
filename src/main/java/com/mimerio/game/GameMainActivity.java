/*
 * Bridges a platform SDK and a Unity game: SDK events enter through callUnityFunc, are reshaped
 * and forwarded to a Unity GameObject by sendUnityMsg, while Unity calls the public uniRx methods
 * to log in, update the role, pay, exit and drive ads. Login data from the SDK is cached in the
 * username, uuid, token and channel fields, which uniRxGetUserInfo later returns. Ad support
 * starts only when onLoginSuccess reaches callUnityFunc, because that is where initADManager
 * creates the two ad view models. Until then the uniRx ad methods return false or do nothing. A
 * ready ad lives in its view model's LiveData and is cleared once shown, and the uniRxLoad methods
 * skip a request while a loading flag is set.
 */
package com.mimerio.game;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.zalbedor.Platform;
import com.zalbedor.Sdk;
import com.qk.game.MainActivity;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.json.JSONException;
import org.json.JSONObject;

public class GameMainActivity extends MainActivity {
    /**
     * Null until initADManager runs after a login success; every uniRx ad entry point checks for
     * null before use.
     */
    private FullScreenInterstitialViewModel mInterstitialAdModel;
    private RewardVideoAdViewModel mVideoAdModel;

    /**
     * These four fields stay null until callUnityFunc handles onLoginSuccess, and uniRxGetUserInfo
     * reads them.
     */
    private String username;
    private String token;
    private String uuid;
    private String channel;

    /**
     * Target GameObject for every sendUnityMsg call; uniRxSetListener can replace it at runtime.
     */
    private String unityObjectListener = "GameUniRxHelper";

    /**
     * Set by onInitSuccess; it only decides whether a login failure also logs a cancel line.
     */
    private boolean isInitSucceed = false;
    /**
     * True from a load request until the ad or error observer in initADManager fires;
     * uniRxLoadInterstitialAd skips a request while it is set.
     */
    private boolean mIsInterstitialAdLoading = false;
    private boolean mIsVideoAdLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each pair reaches Unity as one tab-joined text, e.g.
        // "SetConfigVar\tsdk.showPrivacyPolicy 1", so these settings are sent right after the base
        // activity is created.
        sendUnityMsg("SetConfigVar", "sdk.showPrivacyPolicy 1");
        sendUnityMsg("SetConfigVar", "iap.restoreOnWindowShown 0");
        sendUnityMsg("SetConfigVar", "app.showCustomerService 0");
    }

    /**
     * Only logs; uniRxLog calls it for the "register" action.
     */
    public void reportRegistered() {
        Log.d("Unity", ">> reportRegistered");
    }

    /**
     * Only logs the call; uniRxLog filters out entries without a product id or with a non-positive
     * price before calling it.
     */
    public void reportPurchases(String productId, String productName, int quantity, int currency, boolean isSuccess) {
        Log.d("Unity", ">> reportPurchases");
    }

    /**
     * The retry button calls the inherited requestLogin again, so each further failure returns
     * here with the same dialog until a login succeeds or the player quits.
     */
    private void confirmLogin() {
        new AlertDialog.Builder(this)
            .setTitle("登录失败")
            .setMessage("是否重新登录游戏？")
            .setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The overridden finish below already ends the process, and System.exit
                    // follows as well.
                    finish();
                    System.exit(0);
                }
            })
            .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestLogin();
                }
            })
            .show();
    }

    /**
     * Restarts at the package's launch activity with CLEAR_TOP after a toast, instead of
     * forwarding the account switch to Unity.
     */
    private void rebootApp() {
        Toast.makeText(this, "本游戏不支持多账号登录！", Toast.LENGTH_LONG).show();
        Intent launchIntent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launchIntent);
    }

    /**
     * Routes every SDK event. onLoginFailed stops early, the payment and login events are
     * repackaged, and any other name is capitalised and passed through unchanged.
     */
    @Override
    public void callUnityFunc(String funcName, String funcParam) {
        Log.i("Unity", "callUnityFunc " + funcName + " " + funcParam);

        // onInitSuccess sets the flag and then still reaches the generic branch below, so Unity
        // receives "OnInitSuccess" with its parameter.
        if ("onInitSuccess".equals(funcName)) {
            isInitSucceed = true;
        } else if ("onLoginFailed".equals(funcName)) {
            if (!isInitSucceed) {
                Log.d("Unity", "Cancel send login failed message");
            }
            // A login failure is never forwarded to Unity; the dialog is shown whether or not init
            // has succeeded.
            confirmLogin();
            return;
        }

        JSONObject json = null;
        if ("onSwitchAccountSuccess".equals(funcName)) {
            rebootApp();
        } else if ("onPayFailed".equals(funcName)) {
            // Only the extraParam field is forwarded. Prefixing with "" turns a null parameter
            // into the text "null", which does not parse as an object, so it lands in the catch
            // and nothing is sent.
            try {
                json = new JSONObject("" + funcParam);
                sendUnityMsg("OnPayFailed", json.getString("extraParam"));
            } catch (JSONException e) {
                Log.e("Unity", ">>> " + e.getMessage());
                e.printStackTrace();
            }
        } else if (!"onSwitchAccountSuccess".equals(funcName) && !"onLoginSuccess".equals(funcName)) {
            if ("onPaySuccess".equals(funcName)) {
                try {
                    // orderId, cpOrderId and extraParam are all required. The message renames them
                    // to sdkOrderId and extraParams, and a missing key sends nothing.
                    json = new JSONObject("" + funcParam);
                    String sdkOrderId = json.getString("orderId");
                    String cpOrderId = json.getString("cpOrderId");
                    String extraParams = json.getString("extraParam");

                    json = new JSONObject();
                    json.put("sdkOrderId", sdkOrderId);
                    json.put("cpOrderId", cpOrderId);
                    json.put("extraParams", extraParams);

                    sendUnityMsg("OnPaySuccess", json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // For example "onLogoutSuccess" becomes "OnLogoutSuccess"; a null or empty
                // parameter sends the bare name with no tab.
                funcName = ucFirst(funcName);
                if (funcParam != null && !"".equals(funcParam)) {
                    sendUnityMsg(funcName, funcParam);
                } else {
                    sendUnityMsg(funcName);
                }
            }

        } else {
            try {
                // userName, userId and userToken are required and are cached before the reply is
                // built. channel comes from the inherited getChannelType and is turned into a
                // string.
                json = new JSONObject("" + funcParam);
                username = json.getString("userName");
                uuid = json.getString("userId");
                token = json.getString("userToken");
                channel = "" + getChannelType();

                json = new JSONObject();
                json.put("channel", channel);
                json.put("username", username);
                json.put("uuid", uuid);
                json.put("token", token);

                if ("onLoginSuccess".equals(funcName)) {
                    sendUnityMsg("OnLoginSuccess", json.toString());
                } else {
                    sendUnityMsg("OnSwitchAccountSuccess", json.toString());
                }

                // This is the only place the ad view models are created, so ad calls from Unity
                // before a login success do nothing.
                this.initADManager();
                this.callFunc(104);

            } catch (JSONException e) {
                Log.e("Unity", ">>> " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Null and empty input come back unchanged; otherwise only the first character is upper-cased,
     * e.g. "onPayCancel" becomes "OnPayCancel".
     */
    private String ucFirst(String str) {
        if (str != null && !"".equals(str)) {
            return str.substring(0, 1).toUpperCase() + str.substring(1);
        }
        return str;
    }

    public void uniRxLogin() {
        this.requestLogin();
    }

    /**
     * Maps Unity's role keys into the SDK's positional argument order, filling missing keys with
     * "0" or "无". The name always gets a "ROLE" prefix, so a missing roleName gives just "ROLE".
     */
    public void uniRxUpdateRole(String roleInfo) {
        Log.i("Unity", "uniRxUpdateRole " + roleInfo);

        try {
            JSONObject role = new JSONObject("" + roleInfo);
            String roleId = role.optString("roleId", "0");
            String roleName = "ROLE" + role.optString("roleName");
            String coin = role.optString("balance", "0");
            String roleLevel = role.optString("level", "0");
            String vipLevel = role.optString("vipLevel", "0");
            String partyId = role.optString("guildId", "0");
            String partyName = role.optString("guildName", "无");
            String professionId = role.optString("professionId", "0");
            String professionName = role.optString("professionName", "无");
            String sex = role.optString("gender", "0");
            String createdAt = role.optString("createdAt", "1606813790");
            String zoneId = role.optString("serverId", "0");
            String zoneName = role.optString("serverName", "无");
            String power = role.optString("power", "0");
            String isNew = role.optString("isNew", "false");
            Log.i("Unity", "update " + roleId);

            // The argument order is not the JSON key order: zone first, then name and id, then the
            // rest. The three fixed values before isNew are the same on every call.
            this.requestUpdateRole(zoneId, zoneName, roleName, roleId, coin, vipLevel, roleLevel,
                    partyName, createdAt, sex, power, partyId, professionId, professionName, "0", "无", "无", isNew);
        } catch (JSONException e) {
            Log.e("Unity", ">>> " + e.getMessage());
            // A role text that fails to parse, including a null one, still produces an update,
            // using fixed placeholder values.
            this.requestUpdateRole("0", "无", "roleName", "0", "0", "0", "0",
                    "无", "1606813790", "0", "0", "0", "0", "无", "0", "无", "无", "false");
            e.printStackTrace();
        }
    }

    /**
     * Android's JSONObject.put drops a key when the value is null, so before any login this
     * returns "{}".
     */
    public String uniRxGetUserInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("channel", channel);
            json.put("username", username);
            json.put("uuid", uuid);
            json.put("token", token);
        } catch (JSONException e) {
            Log.e("Unity", ">>> " + e.getMessage());
            e.printStackTrace();
        }
        return json.toString();
    }

    public void uniRxShowUserPanel() {
        this.callFunc(103);
    }

    public void uniRxLogout() {
        this.requestLogout();
    }

    public void uniRxExit() {
        this.tryExit();
    }

    @Override
    public void finish() {
        // finishAffinity closes every activity in the task before the process exits. As a result,
        // every finish() on this activity, including the ones in the dialogs, terminates the app.
        finishAffinity();
        super.finish();
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches the default handling; it always asks for an exit through tryExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tryExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void tryExit() {
        // The platform decides whether the SDK shows its own exit flow; otherwise a local confirm
        // dialog is used, and its cancel button does nothing.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(this);
        } else {
            new AlertDialog.Builder(this).setTitle("退出").setMessage("是否退出游戏？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                        System.exit(0);
                    }
                }).show();
        }
    }

    public void uniRxPurchase(String productId, String purchaseInfo, String roleInfo) {
        Log.i("Unity", purchaseInfo + "\n" + roleInfo);

        // The role is reported first with the same roleInfo, so the SDK holds current role data
        // when the payment request arrives.
        this.uniRxUpdateRole(roleInfo);

        try {
            JSONObject order = new JSONObject("" + purchaseInfo);
            // storeSpecificId and price are required. price is read as an integer in hundredths,
            // e.g. 600 gives "6.0" and 99 gives "0.99", and is passed as both price arguments
            // below.
            String productCode = order.getString("storeSpecificId");
            String quantifier = order.optString("quantifier", "个");
            String productName = order.optString("title", "无");
            String productDesc = order.optString("description", "无");
            String cpOrderId = order.optString("cpOrderId", "");
            String callbackUrl = order.optString("callbackUrl", "");
            String extraParams = order.optString("extrasParams", "");
            String quantity = order.optString("number", "1");
            String totalPrice = "" + (((float) order.getInt("price")) / 100);

            JSONObject role = new JSONObject("" + roleInfo);
            String roleId = role.optString("roleId", "0");
            // Unlike uniRxUpdateRole, the "ROLE" prefix is used here only as a fallback built from
            // roleId.
            String roleName = role.optString("roleName", "ROLE" + roleId);
            String coin = role.optString("balance", "0");
            String roleLevel = role.optString("level", "0");
            String vipLevel = role.optString("vipLevel", "0");
            String createdAt = role.optString("createdAt", "1606809947");
            String zoneId = role.optString("serverId", "0");
            String zoneName = role.optString("serverName", "无");
            String partyName = "无";

            Log.i("Unity", "Pay " + productId + " ￥" + totalPrice);
            this.requestPay(productCode, productName, productDesc, quantifier, cpOrderId, callbackUrl,
                    extraParams, totalPrice, totalPrice, quantity, zoneName, zoneId, roleName,
                    roleId, coin, vipLevel, roleLevel, partyName, createdAt);
        } catch (JSONException e) {
            // A parse failure in either the order or the role text skips requestPay entirely,
            // though the role update above has already been sent.
            Log.e("Unity", ">>> " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void uniRxLog(String action, String data) {
        Log.d("Unity", ">> log " + action + " " + data);

        // A purchase entry is passed on only with a non-empty productId and a price above zero.
        // Any other action except "register" is just logged.
        if ("purchases".equals(action)) {
            try {
                JSONObject json = new JSONObject("" + data);
                boolean isSuccess = json.optBoolean("isSuccess", false);
                String productId = json.optString("productId", "");
                String productName = json.optString("title");
                int quantity = json.optInt("number", 1);
                int currency = json.optInt("price", 0);
                if ("".equals(productId) || currency <= 0) {
                    return;
                }
                reportPurchases(productId, productName, quantity, currency, isSuccess);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("register".equals(action)) {
            reportRegistered();
        }
    }

    public void uniRxSetListener(String objectName) {
        // Null or empty names are ignored. A valid name updates both the local target and the
        // inherited setting.
        if (objectName != null && !"".equals(objectName)) {
            unityObjectListener = objectName;
            setUnityGameObjectName(objectName);
        }
    }

    protected void sendUnityMsg(String name, String msg) {
        // Every message goes to OnGameUniRxMessage with the name and payload joined by a tab, e.g.
        // ("OnPayFailed", "x") gives "OnPayFailed\tx".
        String text = String.format("%s\t%s", name, msg);
        UnityPlayer.UnitySendMessage(unityObjectListener, "OnGameUniRxMessage", text);
    }

    /**
     * The single-argument form sends the name alone, so the Unity receiver must also accept text
     * without a tab.
     */
    protected void sendUnityMsg(String name) {
        UnityPlayer.UnitySendMessage(unityObjectListener, "OnGameUniRxMessage", name);
    }

    /**
     * The listener is attached before showAd, and the show runs on the UI thread, so events from
     * this view reach the handlers below.
     */
    private void showInterstitialAd(MMFullScreenInterstitialAd ad) {
        // 处理广告的交互事件
        ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                // 取消当前广告对象
                mInterstitialAdModel.getAd().setValue(null);
                // Clearing the LiveData makes uniRxIsInterstitialAdLoaded false and prevents a
                // replay. It also notifies the ad observer in initADManager, which sends
                // OnInterstitialAdLoadFailed for the null value.
                Log.i("Unity", ">> OnInterstitialAdPlayed");
                sendUnityMsg("OnInterstitialAdPlayed");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                Log.i("Unity", ">> OnInterstitialAdClicked");
                sendUnityMsg("OnInterstitialAdClicked");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                // Only logged; Unity gets no message for video completion.
                Log.i("Unity", ">> OnInterstitialAdImpression");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                // 广告关闭时回调接口
                Log.i("Unity", ">> OnInterstitialAdClosed");
                // Closing immediately starts a new load, without the loading-flag check used by
                // uniRxLoadInterstitialAd.
                sendUnityMsg("OnInterstitialAdClosed");

                // 重新加载广告
                reloadInterstitialAd();
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                // 视频暂停时回调接口
                Log.i("Unity", ">> OnInterstitialAdPlayFailed ");
                // A skip is reported to Unity as a play failure, the same as a render failure.
                sendUnityMsg("OnInterstitialAdPlayFailed");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad,
                                       int errorCode, String errorMessage) {
                // 广告展示失败回调接口。
                Log.i("Unity", ">> OnInterstitialAdPlayFailed " + errorCode + " " + errorMessage);
                sendUnityMsg("OnInterstitialAdPlayFailed");
            }
        });

        // 在UI线程展示广告
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.showAd(GameMainActivity.this);
            }
        });
    }

    private void showVideoAd(MMRewardVideoAd ad) {
        // 处理广告的交互事件
        ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                // As with interstitials, clearing the value blocks a replay and triggers
                // OnVideoAdLoadFailed through the observer.
                mVideoAdModel.getAd().setValue(null);
                Log.i("Unity", ">> OnVideoAdPlayed");
                sendUnityMsg("OnVideoAdPlayed");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                // 广告点击时回调接口
                Log.i("Unity", ">> OnVideoAdClicked");
                sendUnityMsg("OnVideoAdClicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                // 视频播放出错时回调接口
                Log.i("Unity", ">> OnVideoAdPlayFailed " + error);
                // Unlike the load-failure messages, this one carries the SDK's actual error code.
                sendUnityMsg("OnVideoAdPlayFailed", "code " + error.errorCode);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                // 广告视频播放完成回调接口
                Log.i("Unity", ">> OnAdVideoComplete");
                // Both this callback and onAdReward send OnVideoAdRewarded, so Unity can receive
                // it twice for one view.
                sendUnityMsg("OnVideoAdRewarded");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                // 广告关闭时回调接口
                Log.i("Unity", ">> OnVideoAdClosed");
                sendUnityMsg("OnVideoAdClosed");

                // Reloads right after closing so the next video can be ready.
                reloadVideoAd();
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                // 实际奖励回调接口
                Log.i("Unity", ">> OnVideoAdRewarded true");
                sendUnityMsg("OnVideoAdRewarded");
            }
            
            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                // 视频暂停时回调接口
                Log.i("Unity", ">> OnAdVideoSkipped ");
                // A skipped video is reported as a play failure, with no error code.
                sendUnityMsg("OnVideoAdPlayFailed");
            }
        });

        // 在UI线程展示广告
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.showAd(GameMainActivity.this);
            }
        });
    }

    /**
     * ViewModelProviders scopes both view models to this activity, and the observers are tied to
     * its lifecycle. Each observer clears its loading flag before reporting to Unity.
     */
    private void initADManager() {
        Log.d("Unity", "Init ads manager...");

        // InterstitialAd
        mInterstitialAdModel = ViewModelProviders.of(this).get(FullScreenInterstitialViewModel.class);
        mInterstitialAdModel.getAd().observe(this, new Observer<MMFullScreenInterstitialAd>() {
            @Override
            public void onChanged(@Nullable MMFullScreenInterstitialAd ad) {
                mIsInterstitialAdLoading = false;

                if (ad == null) {
                    Log.i("Unity", ">> OnInterstitialAdLoadFailed ");
                    // A null ad, including the null written after each show, is reported as a load
                    // failure with the fixed text "code 0".
                    sendUnityMsg("OnInterstitialAdLoadFailed", "code 0");
                } else {
                    Log.i("Unity", ">> OnInterstitialAdLoaded");
                    sendUnityMsg("OnInterstitialAdLoaded");
                }
            }
        });
        mInterstitialAdModel.getAdError().observe(this, new Observer<MMAdError>() {
            @Override
            public void onChanged(@Nullable MMAdError error) {
                mIsInterstitialAdLoading = false;
                Log.i("Unity", ">> OnInterstitialAdLoadFailed " + error);
                // The real error is only logged; Unity always receives "code 0".
                sendUnityMsg("OnInterstitialAdLoadFailed", "code 0");
            }
        });

        // RewardVideoAd
        mVideoAdModel = ViewModelProviders.of(this).get(RewardVideoAdViewModel.class);
        mVideoAdModel.getAd().observe(this, new Observer<MMRewardVideoAd>() {
            @Override
            public void onChanged(@Nullable MMRewardVideoAd ad) {
                mIsVideoAdLoading = false;

                if (ad == null) {
                    Log.i("Unity", ">> OnVideoAdLoadFailed ");
                    sendUnityMsg("OnVideoAdLoadFailed", "code 0");
                } else {
                    Log.i("Unity", ">> OnVideoAdLoaded");
                    sendUnityMsg("OnVideoAdLoaded");
                }
            }
        });
        mVideoAdModel.getAdError().observe(this, new Observer<MMAdError>() {
            @Override
            public void onChanged(@Nullable MMAdError error) {
                mIsVideoAdLoading = false;
                Log.i("Unity", ">> OnVideoAdLoadFailed " + error);
                sendUnityMsg("OnVideoAdLoadFailed", "code 0");
            }
        });
    }

    public boolean uniRxIsInterstitialAdLoaded(String channel) {
        Log.d("Unity", ">> uniRxIsInterstitialAdLoaded");

        // "Loaded" means the LiveData currently holds a non-null ad; it becomes false again once
        // the ad is shown.
        return mInterstitialAdModel != null && mInterstitialAdModel.getAd().getValue() != null;
    }

    public void uniRxLoadInterstitialAd(String channel) {
        Log.d("Unity", ">> uniRxLoadInterstitialAd");

        // No request is made while a load is pending, before login, or when an ad is already
        // cached, and Unity gets no message in any of these cases.
        if (!mIsInterstitialAdLoading && mInterstitialAdModel != null) {
            if (mInterstitialAdModel.getAd().getValue() == null) {
                reloadInterstitialAd();
            }
        }
    }

    public void uniRxPlayInterstitialAd(String channel) {
        Log.d("Unity", ">> uniRxPlayInterstitialAd");

        // With no model or no cached ad, nothing is shown and Unity receives no message.
        if (mInterstitialAdModel != null) {
            MMFullScreenInterstitialAd ad = mInterstitialAdModel.getAd().getValue();
            if (ad != null) {
                showInterstitialAd(ad);
            }
        }
    }

    /**
     * Has no null check of its own; its callers reach it only after the model exists.
     */
    protected void reloadInterstitialAd() {
        mIsInterstitialAdLoading = true;
        mInterstitialAdModel.requestAd(this);
    }

    public boolean uniRxIsVideoAdLoaded(String channel) {
        Log.d("Unity", ">> uniRxIsVideoAdLoaded");

        return mVideoAdModel != null && mVideoAdModel.getAd().getValue() != null;
    }

    public void uniRxLoadVideoAd(String channel) {
        Log.d("Unity", ">> uniRxLoadVideoAd");

        // Same guard as the interstitial load: not loading, the model exists and no ad is cached.
        if (!mIsVideoAdLoading && mVideoAdModel != null) {
            if (mVideoAdModel.getAd().getValue() == null) {
                reloadVideoAd();
            }
        }
    }

    public void uniRxPlayVideoAd(String channel) {
        Log.d("Unity", ">> uniRxPlayVideoAd");

        // Shows only a cached video ad; otherwise the call has no effect.
        if (mVideoAdModel != null) {
            MMRewardVideoAd ad = mVideoAdModel.getAd().getValue();
            if (ad != null) {
                showVideoAd(ad);
            }
        }
    }

    protected void reloadVideoAd() {
        mIsVideoAdLoading = true;
        mVideoAdModel.requestAd(this);
    }

    public void uniRxRequest(String channel, String type) {
        
    }
}
