package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for MoPub's banner view (an ad service, not rebuilt here). It is a view that layouts
 * can hold; there is no ad network, so a load only logs its request and shows nothing.
 */
public class MoPubView extends FrameLayout {

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView view);
		void onBannerFailed(MoPubView view, MoPubErrorCode errorCode);
		void onBannerClicked(MoPubView view);
		void onBannerExpanded(MoPubView view);
		void onBannerCollapsed(MoPubView view);
	}

	private String adUnitId;
	private boolean autorefreshEnabled = true;
	private BannerAdListener bannerAdListener;

	public MoPubView(Context context) {
		super(context);
	}

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd() {
		Log.i("MoPubView", "loadAd " + adUnitId + " (autorefresh " + autorefreshEnabled + ")");
	}

	public void setAutorefreshEnabled(boolean enabled) {
		autorefreshEnabled = enabled;
	}

	public void setBannerAdListener(BannerAdListener listener) {
		bannerAdListener = listener;
	}

	public void destroy() {
		bannerAdListener = null;
	}
}
