package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Fabric, which starts reporting kits such as Crashlytics (a reporting service, not
 * rebuilt here). It logs each kit it starts.
 */
public class Fabric {

	public static void with(Context context, Object... kits) {
		for (Object kit : kits) {
			Log.i("Fabric", "started " + kit.getClass().getSimpleName());
		}
	}
}
