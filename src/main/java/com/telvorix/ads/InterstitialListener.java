/*
 * Callback interface with two no-argument, void methods for interstitial events.
 */
package com.telvorix.ads;

public interface InterstitialListener {
    void onInterstitialLoaded();
    void onInterstitialClosed();
}
