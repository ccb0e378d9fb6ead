package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for MoPub's tracked banner view (an ad service, not rebuilt here); see MoPubView.
 */
public class MoPubTrackedView extends MoPubView {

	public MoPubTrackedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
