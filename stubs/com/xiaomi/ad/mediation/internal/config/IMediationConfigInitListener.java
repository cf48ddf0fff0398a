/*
 * Stand-in for the ad SDK, which is not rebuilt here: how the SDK's start reports back.
 */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
