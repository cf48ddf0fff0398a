/*
 * Drives the ad calls of GameMainActivity and checks, through the messages logged as sent to
 * Unity, how loading, playing and reloading behave before and after sign-in. Each test starts from
 * a fresh launch. signIn and sentAfterIdle both drain the main looper so that posted ad callbacks
 * run, then clear the log so the next check sees only new messages.
 */
package com.mimerio.game;

import static com.mimerio.game.LaunchTest.TO_HELPER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Interstitial and reward video ads through GameMainActivity, which sets them up at sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private GameMainActivity game;

    @Before
    public void launch() throws Exception {
        game = LaunchApp.launchToGame();
    }

    private void signIn() {
        game.uniRxLogin();
        // Draining lets the sign-in answer that sets up the ads run; the clear then drops the
        // login message so ad checks count only ad messages.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
    }

    private List<String> sentAfterIdle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Read before the clear, so the list holds exactly what arrived since the previous clear.
        List<String> sent = LaunchApp.sentToUnity();
        ShadowLog.clear();
        return sent;
    }

    @Test
    public void theAdSdkStartsWithTheApplication() {
        // Looks for the ad SDK's init message under the tag "Unity", logged during the launch in
        // the @Before method.
        assertTrue(LaunchApp.logs("Unity").contains("mediation config init success"));
    }

    @Test
    public void interstitialLoadsPlaysAndLoadsAgain() {
        signIn();
        game.uniRxLoadInterstitialAd("");
        assertEquals(Arrays.asList(TO_HELPER + "OnInterstitialAdLoaded"), sentAfterIdle());
        assertTrue(game.uniRxIsInterstitialAdLoaded(""));

        game.uniRxPlayInterstitialAd("");
        // The expected order is fixed: a load failure with code 0, then played and closed, and
        // last a fresh OnInterstitialAdLoaded, which the following check confirms as a loaded ad.
        assertEquals(Arrays.asList(
                TO_HELPER + "OnInterstitialAdLoadFailed\tcode 0",
                TO_HELPER + "OnInterstitialAdPlayed",
                TO_HELPER + "OnInterstitialAdClosed",
                TO_HELPER + "OnInterstitialAdLoaded"), sentAfterIdle());
        assertTrue(game.uniRxIsInterstitialAdLoaded(""));
    }

    @Test
    public void rewardVideoLoadsPlaysRewardsAndLoadsAgain() {
        signIn();
        game.uniRxLoadVideoAd("");
        assertEquals(Arrays.asList(TO_HELPER + "OnVideoAdLoaded"), sentAfterIdle());
        assertTrue(game.uniRxIsVideoAdLoaded(""));

        game.uniRxPlayVideoAd("");
        // The reward message is expected twice for one play, between played and closed, and a new
        // load follows the close.
        assertEquals(Arrays.asList(
                TO_HELPER + "OnVideoAdLoadFailed\tcode 0",
                TO_HELPER + "OnVideoAdPlayed",
                TO_HELPER + "OnVideoAdRewarded",
                TO_HELPER + "OnVideoAdRewarded",
                TO_HELPER + "OnVideoAdClosed",
                TO_HELPER + "OnVideoAdLoaded"), sentAfterIdle());
        assertTrue(game.uniRxIsVideoAdLoaded(""));
    }

    @Test
    public void beforeSignInAdCallsDoNothing() {
        ShadowLog.clear();
        game.uniRxLoadInterstitialAd("");
        game.uniRxLoadVideoAd("");
        game.uniRxPlayInterstitialAd("");
        game.uniRxPlayVideoAd("");
        // Nothing is set up before sign-in, so none of the four calls sends anything and both
        // loaded checks stay false.
        assertEquals(Collections.emptyList(), sentAfterIdle());
        assertFalse(game.uniRxIsInterstitialAdLoaded(""));
        assertFalse(game.uniRxIsVideoAdLoaded(""));
    }

    @Test
    public void playBeforeLoadSendsNothingAndASecondLoadInFlightAsksForNoSecondAd() {
        signIn();
        game.uniRxPlayInterstitialAd("");
        game.uniRxPlayVideoAd("");
        // With no ad loaded yet, play sends nothing.
        assertEquals(Collections.emptyList(), sentAfterIdle());

        game.uniRxLoadInterstitialAd("");
        game.uniRxLoadInterstitialAd("");
        game.uniRxLoadVideoAd("");
        game.uniRxLoadVideoAd("");
        // Two loads in a row give one loaded message per ad type, so a second load while one is in
        // flight asks for no second ad.
        assertEquals(Arrays.asList(TO_HELPER + "OnInterstitialAdLoaded", TO_HELPER + "OnVideoAdLoaded"),
                sentAfterIdle());
    }
}
