/*
 * Checks ParamNormalizer.checkRoleInfo's defaults and ThreadPoolManager's execute directly. The
 * role helper sets seven fields and normalizes them, so each test reads back exactly what the
 * normalizer left.
 */
package com.mimerio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalbedor.entity.GameRoleInfo;
import com.zalbedor.utility.ParamNormalizer;
import com.zalbedor.utility.ThreadPoolManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    private static GameRoleInfo role(String serverId, String serverName, String name, String id,
                                     String balance, String vip, String level) {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID(serverId);
        role.setServerName(serverName);
        role.setGameRoleName(name);
        role.setGameRoleID(id);
        role.setGameBalance(balance);
        role.setVipLevel(vip);
        role.setGameUserLevel(level);
        ParamNormalizer.checkRoleInfo(role);
        return role;
    }

    @Test
    public void missingRoleTextsGetDefaults() {
        // Null, empty and "null" in any letter case all count as missing: names become "undefine",
        // the role id "1" and the levels "0", while the valid server id and balance pass through.
        for (String missing : new String[] {null, "", "null", "NuLL"}) {
            GameRoleInfo role = role("5", missing, missing, missing, "10", missing, missing);
            assertEquals("undefine", role.getServerName());
            assertEquals("undefine", role.getGameRoleName());
            assertEquals("1", role.getGameRoleID());
            assertEquals("0", role.getVipLevel());
            assertEquals("0", role.getGameRoleLevel());
            assertEquals("5", role.getServerID());
            assertEquals("10", role.getGameBalance());
        }
        // A null role must return without throwing; the test fails only if it throws.
        ParamNormalizer.checkRoleInfo(null);
    }

    @Test
    public void serverIdAndBalanceMustBePositiveWholeNumbers() {
        // Null, text, zero, a negative and a fraction all fail the positive whole number rule, so
        // each maps the server id to "9999" and the balance to "0".
        for (String bad : new String[] {null, "abc", "0", "-5", "1.5"}) {
            GameRoleInfo role = role(bad, "s", "n", "i", bad, "v", "l");
            assertEquals("9999", role.getServerID());
            assertEquals("0", role.getGameBalance());
        }
        GameRoleInfo role = role("12", "s", "n", "i", "300", "v", "l");
        assertEquals("12", role.getServerID());
        assertEquals("300", role.getGameBalance());
    }

    @Test
    public void threadPoolRunsWhatItIsGiven() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // The latch counts down on a pool thread; await waits up to five seconds and returns false
        // on timeout.
        ThreadPoolManager.getInstance().execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
