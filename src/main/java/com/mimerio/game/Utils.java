package com.mimerio.game;

/**
 * The ad ids. The ones that the channel issued are not in the project: these are placeholders.
 */
public class Utils {
    public static final String appId = "placeholder-app-id";
    public static final String interstitialAdId = "placeholder-interstitial-ad-id";
    public static final String videoAdId = "placeholder-video-ad-id";
}
