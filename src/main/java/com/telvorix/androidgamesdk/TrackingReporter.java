/*
 * Static helper that sends a screen-view hit for a named screen through a Google Analytics
 * Tracker, doing nothing while no tracker is set.
 */
package com.telvorix.androidgamesdk;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class TrackingReporter {

	private static Tracker tracker;

	public static void trackScreen(String screenName) {
		if(tracker != null) {
			tracker.setScreenName(screenName);
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

	public static void startTracking() {
		
	}

	public static void stopTracking() {
		
	}

}
