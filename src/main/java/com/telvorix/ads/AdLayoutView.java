/*
 * Moves an ad banner and its close button to the top or bottom of this layout. setAdLocation finds
 * the children with ids adview and btnCloseAd, which must exist and use FrameLayout parameters,
 * then pins the content to the chosen edge and puts the close button on the ad's opposite side.
 */
package com.telvorix.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mopub.mobileads.MoPubTrackedView;

public class AdLayoutView extends LinearLayout {

	
	public enum AdLocation {
		TOP, BOTTOM
	};

	
	public AdLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public AdLayoutView(Context context) {
		super(context);
	}
	
	public void setAdLocation(AdLocation adLocation) {
		MoPubTrackedView adView = (MoPubTrackedView) this.findViewById(R.id.adview);
		FrameLayout.LayoutParams adParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
		ImageView imageView = (ImageView) this.findViewById(R.id.btnCloseAd);
		FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
		// Any value other than TOP, null included, takes the bottom branch.
		if (adLocation == AdLocation.TOP) {
			this.setGravity(Gravity.TOP);
			adParams.gravity = Gravity.LEFT | Gravity.TOP;
			imageParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			
		} else {
			this.setGravity(Gravity.BOTTOM);
			adParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
			imageParams.gravity = Gravity.RIGHT | Gravity.TOP;
		}		
	}
}
