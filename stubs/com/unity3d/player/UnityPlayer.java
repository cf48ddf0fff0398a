/*
 * Stand-in for the Unity engine's player, which is not rebuilt here: a plain view where the
 * engine would draw, and UnitySendMessage logs what would reach the game, under the tag
 * "UnityPlayer", as "object method message".
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static final String LOG_TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(LOG_TAG, gameObject + " " + method + " " + message);
    }
}
