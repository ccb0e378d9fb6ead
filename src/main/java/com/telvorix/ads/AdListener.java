package com.telvorix.ads;

import android.view.View;

/**
 * Told when an AdUnit's ad has loaded or failed.
 */
public interface AdListener {
	void onAdLoaded(View adView);
	void onAdFailed(View adView, int errorCode);
}
