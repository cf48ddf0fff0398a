/*
 * Loads app_config.properties from the assets into one Properties object held by a lazily created
 * singleton, and answers lookups from it. load must run before the getters return real values;
 * GameApplication calls it at start.
 */
package com.zalbedor.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings, read once from the properties file that ships in the assets.
 */
public final class AppConfig {

    private static final String LOG_TAG = "BaseLib.AppConfig";
    private static final String CONFIG_FILE = "app_config.properties";

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AppConfig instance = null;

    private final Properties properties = new Properties();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public void load(Context context) {
        // A missing or unreadable file is only logged, which leaves the properties empty so every
        // lookup gets its default.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            Log.e(LOG_TAG, "=>load, " + CONFIG_FILE + " not read", e);
        }
    }

    /**
     * "" for a key that the file doesn't hold.
     */
    public String getConfigValue(String key) {
        return properties.getProperty(key, "");
    }

    public String getProductCode() {
        return getConfigValue("productCode");
    }

    public String getProductKey() {
        return getConfigValue("productKey");
    }

    /**
     * trim lets " 7" parse as 7; an absent or non-numeric channelType makes parseInt throw
     * NumberFormatException.
     */
    public int getChannelType() {
        return Integer.parseInt(getConfigValue("channelType").trim());
    }
}
