/*
 * White-background splash that, when the inherited splash stops, opens SplashActivity and closes
 * itself.
 */
package com.mimerio.game;

import android.content.Intent;
import android.graphics.Color;

public class GameSplashActivity extends com.zalbedor.GameSplashActivity {
    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
