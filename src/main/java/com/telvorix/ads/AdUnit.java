package com.telvorix.ads;

import android.view.View;

/**
 * A banner ad: a view that fetches ads and reports them to its listener.
 */
public interface AdUnit {
	void getAd();
	View getView();
	void setAdListener(AdListener adListener);
	AdListener getAdListener();
}
