package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' hit builders (an analytics service, not rebuilt here).
 */
public class HitBuilders {

	/**
	 * Builds a screen view hit.
	 */
	public static class ScreenViewBuilder {
		public Map<String, String> build() {
			final Map<String, String> hit = new HashMap<String, String>();
			hit.put("hitType", "screenview");
			return hit;
		}
	}
}
