package com.crashlytics.android;

/**
 * Stand-in for Crashlytics, the crash reporting kit (a reporting service, not rebuilt here). Fabric
 * starts it; it sends nothing.
 */
public class Crashlytics {
}
