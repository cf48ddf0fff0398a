/*
 * Stand-in for the ad SDK, which is not rebuilt here: its log helper, on android.util.Log.
 */
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
