/*
 * Stand-in for the channel SDK's platform settings, which are not rebuilt here: the channel
 * shows no exit dialog of its own, so the game shows its own.
 */
package com.zalbedor;

public class Platform {
    private static final Platform instance = new Platform();

    public static Platform getInstance() {
        return instance;
    }

    public boolean isShowExitDialog() {
        return false;
    }
}
