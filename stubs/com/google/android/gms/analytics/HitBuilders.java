package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics client's hit builders: only the event builder that GAHelper
 * uses. A hit is a map of its values, which Tracker.send reads.
 */
public class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder(String category, String action) {
            hit.put("category", category);
            hit.put("action", action);
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        /**
         * The library keys this map by Measurement Protocol parameters, not by these plain words.
         */
        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
