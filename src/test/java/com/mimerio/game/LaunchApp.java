package com.mimerio.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher would, on Robolectric's Android: the application that the
 * manifest names, then the package's launch activity, following each started activity on to
 * GameMainActivity. Prints what reached Unity. Not part of the test run; the README's start
 * command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        GameMainActivity game = launchToGame();
        System.out.println("Arrived at " + game.getClass().getName());
        for (String sent : sentToUnity()) {
            System.out.println("Unity got: " + sent.replace("\t", "\\t"));
        }
    }

    /** What reached Unity so far, each as "object method message". */
    static List<String> sentToUnity() {
        return logs(UnityPlayer.LOG_TAG);
    }

    static List<String> logs(String tag) {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            logs.add(item.msg);
        }
        return logs;
    }

    /** Follows the launch intent's chain of activities on to GameMainActivity and returns it. */
    static GameMainActivity launchToGame() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (true) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Log.i("LaunchApp", "started " + type.getName());
            if (activity instanceof GameMainActivity) {
                return (GameMainActivity) activity;
            }
            // Lets a splash's wait run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
