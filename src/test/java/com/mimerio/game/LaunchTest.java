/*
 * Launches the app through its launcher chain and checks the exact startup messages Unity
 * receives: three config values, then OnInitSuccess, in that order.
 */
package com.mimerio.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The prefix of every message to the default listener: the object, then the method, then the
     * payload.
     */
    static final String TO_HELPER = "GameUniRxHelper OnGameUniRxMessage ";

    @Test
    public void launcherLeadsToGameMainActivityWhichSendsConfigAndInitToUnity() throws Exception {
        LaunchApp.launchToGame();

        assertEquals(Arrays.asList(
                TO_HELPER + "SetConfigVar\tsdk.showPrivacyPolicy 1",
                TO_HELPER + "SetConfigVar\tiap.restoreOnWindowShown 0",
                TO_HELPER + "SetConfigVar\tapp.showCustomerService 0",
                TO_HELPER + "OnInitSuccess"), LaunchApp.sentToUnity());
    }
}
