package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Google Analytics client's tracker: it writes each hit's category, action and
 * label to logcat under the tag "GoogleAnalytics" and sends nothing over the network.
 */
public class Tracker {
    public static final String TAG = "GoogleAnalytics";

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, trackingId + " event category=" + hit.get("category") + " action=" + hit.get("action")
                + " label=" + hit.get("label"));
    }
}
