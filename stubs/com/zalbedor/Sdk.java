/*
 * Stand-in for the channel's sign-in and billing SDK, which is not rebuilt here. Sign-in makes a
 * guest with a fresh id and token; payment answers unpaid unless a test has called setPaid.
 * Answers arrive on the main thread in the callback's callUnityFunc.
 */
package com.zalbedor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalbedor.entity.GameRoleInfo;
import com.zalbedor.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Sdk {
    public interface Callback {
        void callUnityFunc(String funcName, String funcParam);
    }

    private static final String LOG_TAG = "ChannelSdk";
    private static final Sdk instance = new Sdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private GameRoleInfo roleInfo;
    private boolean paid = false;

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, Callback callback) {
        this.callback = callback;
        answer("onInitSuccess", "");
    }

    public void login(Activity activity) {
        String userId = UUID.randomUUID().toString();
        JSONObject json = new JSONObject();
        try {
            json.put("userName", "guest-" + userId.substring(0, 8));
            json.put("userId", userId);
            json.put("userToken", UUID.randomUUID().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer("onLoginSuccess", json.toString());
    }

    public void logout(Activity activity) {
        answer("onLogout", "");
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isNew) {
        this.roleInfo = roleInfo;
        Log.i(LOG_TAG, "role " + roleInfo.getGameRoleID() + " " + roleInfo.getGameRoleName()
                + " on server " + roleInfo.getServerID() + ", new " + isNew);
    }

    /** The role last handed in by setGameRoleInfo. */
    public GameRoleInfo getGameRoleInfo() {
        return roleInfo;
    }

    /** For tests only: whether pay answers paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("cpOrderId", orderInfo.getCpOrderID());
            json.put("extraParam", orderInfo.getExtrasParams());
            if (paid) {
                json.put("orderId", UUID.randomUUID().toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(paid ? "onPaySuccess" : "onPayFailed", json.toString());
    }

    public void callFunction(Activity activity, int functionType) {
        Log.i(LOG_TAG, "function " + functionType);
    }

    public void exit(Activity activity) {
        activity.finish();
    }

    private void answer(final String funcName, final String funcParam) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.callUnityFunc(funcName, funcParam);
            }
        });
    }
}
