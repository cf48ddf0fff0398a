/*
 * Stand-in for the ad SDK, which is not rebuilt here: an ad error with its code.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError " + errorCode;
    }
}
