/*
 * Builds one event hit per call and passes it to a single process-wide Tracker. The tracker is
 * created on the first call from that call's context and tracking-id string resource; later calls'
 * contexts are not used.
 */
package com.lorvevex.brow.tools;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lorvevex.brow.R;

/**
 * Sends the game's analytics events through the Google Analytics tracker.
 */
public class GAHelper {

    private static Tracker tracker;

    public static synchronized void SendEvent(Context context, String category, String action, String label) {
        // The method is synchronized, so two concurrent first calls cannot both see null and build
        // two trackers.
        if (tracker == null)
            tracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_tracking_id));
        tracker.send(new HitBuilders.EventBuilder(category, action).setLabel(label).build());
    }
}
