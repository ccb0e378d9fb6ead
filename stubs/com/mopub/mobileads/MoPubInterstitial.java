package com.mopub.mobileads;

/**
 * Stand-in for MoPub's interstitial ad (an ad service, not rebuilt here): with no ad network,
 * nothing loads and it is never ready.
 */
public class MoPubInterstitial {

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
		void onInterstitialShown(MoPubInterstitial interstitial);
		void onInterstitialClicked(MoPubInterstitial interstitial);
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	public void load() {
	}

	public boolean isReady() {
		return false;
	}
}
