package com.mopub.mobileads;

/**
 * Stand-in for MoPub's error codes (an ad service, not rebuilt here). The stand-in reports no
 * errors, so it names none.
 */
public enum MoPubErrorCode {
}
