/*
 * Declares two flags reporting whether analytics and crash reporting are on.
 */
package com.telvorix.androidgamesdk.activities;

public interface GameConfig {
    boolean isAnalyticsEnabled();
    boolean isCrashReportingEnabled();
}
