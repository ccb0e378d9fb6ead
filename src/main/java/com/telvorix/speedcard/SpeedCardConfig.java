package com.telvorix.speedcard;

import com.telvorix.androidgamesdk.activities.GameConfig;

/**
 * All flags are plain fields. Nothing here persists them.
 */
public class SpeedCardConfig implements GameConfig {

	private final String primaryToken = "PRIMARY_TOKEN_PLACEHOLDER";
	private final String secondaryToken = "SECONDARY_TOKEN_PLACEHOLDER";
	private final String tertiaryToken = "TERTIARY_TOKEN_PLACEHOLDER";	
	private boolean animationsEnabled;
	private boolean soundEnabled;
	private boolean musicEnabled;
	
	/**
	 * Animations, music and sound all start enabled.
	 */
	public SpeedCardConfig() {
		super();
		setAnimationsEnabled(true);
		setMusicEnabled(true);
		setSoundEnabled(true);
	}

	public void setAnimationsEnabled(boolean animationsEnabled) {
		this.animationsEnabled = animationsEnabled;
	}

	@Override
	public boolean isAnalyticsEnabled() {
		return soundEnabled;
	}

	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}

	@Override
	public boolean isCrashReportingEnabled() {
		return musicEnabled;
	}

	public void setMusicEnabled(boolean musicEnabled) {
		this.musicEnabled = musicEnabled;		
	}
}
