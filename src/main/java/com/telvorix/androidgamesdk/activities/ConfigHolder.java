package com.telvorix.androidgamesdk.activities;

/**
 * Holds the GameConfig that GameApp made at start, for every screen.
 */
public final class ConfigHolder {
    private static GameConfig config;

    private ConfigHolder() {
    }

    public static void setConfig(GameConfig gameConfig) {
        config = gameConfig;
    }

    public static GameConfig getConfig() {
        return config;
    }
}
