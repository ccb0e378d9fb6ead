/*
 * Holds the game's configuration for the SDK's GameConfig interface: analytics and crash reporting
 * are read through it, and all three flags have setters here.
 */
package com.telvorix.speedcard;

import com.telvorix.androidgamesdk.activities.GameConfig;

public class SpeedCardConfig implements GameConfig {

	private final String primaryToken = "PRIMARY_TOKEN_PLACEHOLDER";
	private final String secondaryToken = "SECONDARY_TOKEN_PLACEHOLDER";
	private final String tertiaryToken = "TERTIARY_TOKEN_PLACEHOLDER";	
	private boolean animationsEnabled;
	private boolean analyticsEnabled;
	private boolean crashReportingEnabled;
	
	/**
	 * Animations, crash reporting and analytics all start enabled.
	 */
	public SpeedCardConfig() {
		super();
		setAnimationsEnabled(true);
		setCrashReportingEnabled(true);
		setAnalyticsEnabled(true);
	}

	public void setAnimationsEnabled(boolean animationsEnabled) {
		this.animationsEnabled = animationsEnabled;
	}

	/**
	 * Stays true unless setAnalyticsEnabled(false) is called after construction.
	 */
	@Override
	public boolean isAnalyticsEnabled() {
		return analyticsEnabled;
	}

	public void setAnalyticsEnabled(boolean analyticsEnabled) {
		this.analyticsEnabled = analyticsEnabled;
	}

	@Override
	public boolean isCrashReportingEnabled() {
		return crashReportingEnabled;
	}

	public void setCrashReportingEnabled(boolean crashReportingEnabled) {
		this.crashReportingEnabled = crashReportingEnabled;		
	}
}
