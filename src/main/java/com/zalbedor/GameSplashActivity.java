/*
 * Shows a bare view filled with the subclass's background colour and, two seconds later, calls the
 * subclass's onSplashStop on the main thread; what comes next is left to that method.
 */
package com.zalbedor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The launcher: shows a plain view in the subclass's colour, then hands on to onSplashStop.
 */
public abstract class GameSplashActivity extends Activity {
    /**
     * The delay in milliseconds before onSplashStop runs.
     */
    private static final long SPLASH_MILLIS = 2000;

    public abstract void onSplashStop();

    public abstract int getBackgroundColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashStop();
            }
        }, SPLASH_MILLIS);
    }
}
