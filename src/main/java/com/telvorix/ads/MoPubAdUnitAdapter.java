/*
 * Wraps a banner view from the ad library as an AdUnit. setAdListener stores the caller's
 * AdListener and makes this object the banner's own listener, so loads and failures are forwarded
 * to it. It must run before getAd, which turns on auto-refresh and starts a load. A failed load,
 * or a layout under 2 pixels wide, turns auto-refresh off again.
 */
package com.telvorix.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubAdUnitAdapter extends MoPubView implements MoPubView.BannerAdListener, AdUnit {

	private AdListener adListener;
	
	@Override
	protected void onLayout (boolean changed, int l, int t, int r, int b) {
		// watch for layout size below 2 pixels
		if (((r-l) < 2)) {
			// A too-narrow layout goes down the same failure path as a load error, so the listener
			// sees onAdFailed with a null view and code 0.
			this.onBannerFailed(this, null);
			Log.e("MoPubAdUnitAdapter", "Layout too small.");
		}
		super.onLayout (changed, l, t, r, b);
	}
	
	public void getAd() {
		this.setAutorefreshEnabled(true);
		this.loadAd();
	}
	
	public View getView() {
		return this;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
		this.setBannerAdListener(this);
		
	}
	
	public AdListener getAdListener() {
		return this.adListener;
	}

	@Override
	public void onBannerClicked(MoPubView view) {	}
	

	@Override
	public void onBannerCollapsed(MoPubView view) {}

	@Override
	public void onBannerExpanded(MoPubView view) {}

	@Override
	public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
		this.setAutorefreshEnabled(false);
		adListener.onAdFailed(null, 0);
	}

	@Override
	public void onBannerLoaded(MoPubView view) {
		adListener.onAdLoaded(view);
		
	}

	protected MoPubAdUnitAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


}
