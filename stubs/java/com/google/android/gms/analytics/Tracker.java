// Stand-in for Google Analytics' tracker: each hit is logged (tag GAv4) instead of sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String mTrackingId;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.i("GAv4", "Hit for " + mTrackingId + ": " + hit);
    }
}
