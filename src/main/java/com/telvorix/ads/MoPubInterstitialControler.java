/*
 * Tracks through listener callbacks whether an interstitial ad can be shown. Only a load that the
 * interstitial itself reports as ready sets the flag. A click, show, dismissal or failure clears
 * it, and a dismissal or failure also starts the next load on the held interstitial.
 */
package com.telvorix.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialControler  implements MoPubInterstitial.InterstitialAdListener {
	private MoPubInterstitial mopubInterstitial;
	private boolean interstitialReady;

	// Interstitial Ad Listeners
	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		interstitialReady = false;
		
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		// reload
		interstitialReady = false;
		mopubInterstitial.load();
		
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
		interstitialReady = false;
		mopubInterstitial.load();
		
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		if (interstitial.isReady()) {
			interstitialReady = true;
		}

	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		interstitialReady = false;
		
	}

}
