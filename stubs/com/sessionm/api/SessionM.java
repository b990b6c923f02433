package com.sessionm.api;

import android.util.Log;

/**
 * Stand-in for the SessionM SDK, which no registry serves: only the members that
 * MPointsController calls. It writes each action it receives to logcat under the tag "SessionM"
 * and sends nothing over the network.
 */
public class SessionM {
    public static final String TAG = "SessionM";

    private static final SessionM instance = new SessionM();

    public static SessionM getInstance() {
        return instance;
    }

    public void logAction(String action) {
        Log.i(TAG, action);
    }
}
