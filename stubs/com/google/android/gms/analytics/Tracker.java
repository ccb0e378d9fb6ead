package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Google Analytics' tracker (an analytics service, not rebuilt here): hits are logged,
 * not sent.
 */
public class Tracker {

	private String screenName;

	/**
	 * Sets the screen that the next hits name.
	 */
	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/**
	 * Sends a hit.
	 */
	public void send(Map<String, String> hit) {
		Log.i("Analytics", screenName + " " + hit);
	}
}
