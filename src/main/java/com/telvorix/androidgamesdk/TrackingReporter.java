package com.telvorix.androidgamesdk;

import com.google.android.gms.a.d;
import com.google.android.gms.a.f;

public class TrackingReporter {

	private static f tracker;

	/**
	 * Does nothing while tracker is null.
	 */
	public static void trackScreen(String screenName) {
		if(tracker != null) {
			tracker.a(screenName);
			tracker.a(new d.a().a());
		}
	}

	public static void startTracking() {
		
	}

	public static void stopTracking() {
		
	}

}
