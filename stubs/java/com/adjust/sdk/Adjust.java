// Stand-in for Adjust SDK (com.adjust.sdk): not served by the registry; only the members this app calls.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

/** Keeps the configuration and the tracked events in memory; nothing is sent. */
public final class Adjust {
    private static AdjustConfig config;
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private static boolean resumed;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        // Like the SDK, events before onCreate are dropped.
        if (config != null && event != null) {
            trackedEvents.add(event);
        }
    }

    /** The app tells the SDK each activity resume and pause (its session is open while resumed). */
    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }
}
