/*
 * Drives GameMainActivity's uniRx entry points and callUnityFunc answers, and checks what each
 * sends to Unity, what the Sdk singleton holds, which dialogs show and what the channel SDK logs.
 * Each test relaunches the app and clears the log first. The Sdk singleton persists across tests,
 * so the @After hook resets its paid flag. sentAfterIdle drains the main looper so posted answers
 * arrive before the log is read; unlike the one in AdsTest, it does not clear the log.
 */
package com.mimerio.game;

import static com.mimerio.game.LaunchTest.TO_HELPER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.zalbedor.Sdk;
import com.zalbedor.entity.GameRoleInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The jobs that Unity starts through the uniRx* calls and that the channel SDK answers, each
 * through GameMainActivity as the launch makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    private GameMainActivity game;

    @Before
    public void launch() throws Exception {
        game = LaunchApp.launchToGame();
        ShadowLog.clear();
    }

    @After
    public void unpaid() {
        // A test that turns payment on would otherwise leave purchases in later tests succeeding.
        Sdk.getInstance().setPaid(false);
    }

    private List<String> sentAfterIdle() {
        shadowOf(Looper.getMainLooper()).idle();
        return LaunchApp.sentToUnity();
    }

    @Test
    public void signInSendsTheGuestToUnityAndKeepsItForGetUserInfo() throws Exception {
        // Before sign-in the stored user info is an empty JSON object.
        assertEquals("{}", game.uniRxGetUserInfo());

        game.uniRxLogin();

        List<String> sent = sentAfterIdle();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith(TO_HELPER + "OnLoginSuccess\t"));
        // The message is "OnLoginSuccess", a tab, then the user as JSON; the text after the first
        // tab is parsed.
        JSONObject user = new JSONObject(sent.get(0).substring(sent.get(0).indexOf('\t') + 1));
        assertEquals("1", user.getString("channel"));
        assertFalse(user.getString("username").isEmpty());
        assertFalse(user.getString("uuid").isEmpty());
        assertFalse(user.getString("token").isEmpty());
        // Both sides are re-serialized through JSONObject, so the stored user must match the sent
        // one field for field.
        assertEquals(user.toString(), new JSONObject(game.uniRxGetUserInfo()).toString());
        // Sign-in also has the channel SDK log function 104.
        assertTrue(LaunchApp.logs("ChannelSdk").contains("function 104"));
    }

    @Test
    public void signInFailureShowsTheRetryDialogWhoseRetrySignsInAgain() {
        // A failed sign-in sends nothing to Unity and shows a retry dialog instead.
        game.callUnityFunc("onLoginFailed", "");
        assertEquals(Collections.emptyList(), sentAfterIdle());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Pressing the positive button signs in again, and that success is the only message sent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        List<String> sent = sentAfterIdle();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith(TO_HELPER + "OnLoginSuccess\t"));
    }

    @Test
    public void roleReachesTheSdkNormalized() {
        // A serverId of "0" becomes "9999", a level of "null" becomes "0", the missing server name
        // becomes "无" and the name gains a prefix, so "Hero" becomes "ROLEHero".
        game.uniRxUpdateRole("{\"roleId\":\"42\",\"roleName\":\"Hero\",\"serverId\":\"0\",\"level\":\"null\"}");
        GameRoleInfo role = Sdk.getInstance().getGameRoleInfo();
        assertEquals("42", role.getGameRoleID());
        assertEquals("ROLEHero", role.getGameRoleName());
        assertEquals("9999", role.getServerID());
        assertEquals("无", role.getServerName());
        assertEquals("0", role.getGameRoleLevel());

        // Text that is not JSON still yields a role: id "0", name "roleName" and server id "9999".
        game.uniRxUpdateRole("not json");
        role = Sdk.getInstance().getGameRoleInfo();
        assertEquals("0", role.getGameRoleID());
        assertEquals("roleName", role.getGameRoleName());
        assertEquals("9999", role.getServerID());
    }

    @Test
    public void purchaseAnswersUnpaidOrPaidAndNeedsAStoreSpecificId() throws Exception {
        String order = "{\"storeSpecificId\":\"gold\",\"price\":600,\"cpOrderId\":\"cp1\",\"extrasParams\":\"x1\"}";
        game.uniRxPurchase("gold", order, "{\"roleId\":\"7\"}");
        // Payment is off by default, so the purchase fails and the failure message carries the
        // order's extrasParams, "x1".
        assertEquals(Arrays.asList(TO_HELPER + "OnPayFailed\tx1"), sentAfterIdle());

        ShadowLog.clear();
        // With the SDK set to paid, the answer is OnPaySuccess with a JSON body holding a
        // non-empty sdkOrderId, the order's cpOrderId and its extras under the key extraParams.
        Sdk.getInstance().setPaid(true);
        game.uniRxPurchase("gold", order, "{\"roleId\":\"7\"}");
        List<String> sent = sentAfterIdle();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith(TO_HELPER + "OnPaySuccess\t"));
        JSONObject paid = new JSONObject(sent.get(0).substring(sent.get(0).indexOf('\t') + 1));
        assertFalse(paid.getString("sdkOrderId").isEmpty());
        assertEquals("cp1", paid.getString("cpOrderId"));
        assertEquals("x1", paid.getString("extraParams"));

        ShadowLog.clear();
        // An order without storeSpecificId sends nothing, even though payment is on.
        game.uniRxPurchase("gold", "{\"price\":600}", "{\"roleId\":\"7\"}");
        assertEquals(Collections.emptyList(), sentAfterIdle());
    }

    @Test
    public void userPanelAsksTheSdkForFunction103() {
        game.uniRxShowUserPanel();
        // Opening the user panel only has the channel SDK log function 103.
        assertEquals(Arrays.asList("function 103"), LaunchApp.logs("ChannelSdk"));
    }

    @Test
    public void logoutSwitchAccountAndOtherSdkAnswers() {
        game.uniRxLogout();
        assertEquals(Arrays.asList(TO_HELPER + "OnLogout"), sentAfterIdle());

        // A successful account switch restarts from GameSplashActivity with
        // FLAG_ACTIVITY_CLEAR_TOP set.
        game.callUnityFunc("onSwitchAccountSuccess", "{}");
        Intent restart = shadowOf(game).getNextStartedActivity();
        assertEquals(GameSplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        ShadowLog.clear();
        // An answer with no special handling is forwarded with its first letter capitalized:
        // "onSomethingElse" with "p" arrives as "OnSomethingElse", a tab, then "p".
        game.callUnityFunc("onSomethingElse", "p");
        assertEquals(Arrays.asList(TO_HELPER + "OnSomethingElse\tp"), sentAfterIdle());
    }

    @Test
    public void exitAndTheBackKeyShowTheGamesExitDialog() {
        game.uniRxExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The exit dialog's title must be "退出".
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        dialog.dismiss();

        // The back key is consumed, so onKeyDown returns true; it opens a second exit dialog and
        // does not finish the activity.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(second != dialog && second.isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void setListenerRedirectsLaterMessagesAndIgnoresAnEmptyName() {
        game.uniRxSetListener("Other");
        game.uniRxSetListener("");
        game.uniRxLogout();
        // The empty name is ignored, so the listener stays "Other" and the logout goes there
        // instead of GameUniRxHelper.
        assertEquals(Arrays.asList("Other OnGameUniRxMessage OnLogout"), sentAfterIdle());
    }

    @Test
    public void logReportsOnlyPricedPurchasesAndRegistrations() {
        game.uniRxLog("purchases", "{\"productId\":\"gold\",\"price\":600}");
        game.uniRxLog("purchases", "{\"price\":600}");
        game.uniRxLog("purchases", "{\"productId\":\"gold\",\"price\":0}");
        game.uniRxLog("register", "");
        List<String> reports = new ArrayList<>();
        for (String log : LaunchApp.logs("Unity")) {
            if (log.startsWith(">> report")) {
                reports.add(log);
            }
        }
        // Of the three purchase logs, only the one with a product id and a non-zero price reports;
        // the register log reports with no data.
        assertEquals(Arrays.asList(">> reportPurchases", ">> reportRegistered"), reports);
    }
}
