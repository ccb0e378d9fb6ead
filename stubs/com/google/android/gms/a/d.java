package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' hit builders (an analytics service, not rebuilt here).
 */
public class d {

	/**
	 * Builds a screen view hit.
	 */
	public static class a {
		public Map<String, String> a() {
			final Map<String, String> hit = new HashMap<String, String>();
			hit.put("hitType", "screenview");
			return hit;
		}
	}
}
