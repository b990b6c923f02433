package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the Google Analytics client (its Android archives are not served here and its
 * collection service is shut down): only the members that GAHelper calls.
 */
public class GoogleAnalytics {
    private static final GoogleAnalytics instance = new GoogleAnalytics();

    /**
     * Ignores the context, which the library uses to build its singleton.
     */
    public static GoogleAnalytics getInstance(Context context) {
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
