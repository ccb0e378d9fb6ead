/*
 * On application start, records the package name in a static field and builds the subclass's
 * config, publishing it through ConfigHolder. getConfig reads that holder, not the private field.
 */
package com.telvorix.androidgamesdk.activities;

import android.app.Application;

public abstract class GameApp extends Application {
    public static String packageName;
    private GameConfig config;
    @Override
    public void onCreate() {
        super.onCreate();
        packageName = getPackageName();
        config = createConfig();
        ConfigHolder.setConfig(config);
    }

    public final GameConfig getConfig() {
        return ConfigHolder.getConfig();
    }

    protected abstract GameConfig createConfig();
}
