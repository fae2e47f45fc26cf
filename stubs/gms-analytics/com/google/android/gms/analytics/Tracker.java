// Stand-in for Google Analytics for Android (com.google.android.gms.analytics), which no served package provides.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the parameters set on it and the hits sent (each with those parameters); nothing leaves the device. */
public class Tracker {
    final String trackingId;
    private final Map<String, String> params = new HashMap<>();
    final List<Map<String, String>> sent = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** A null value removes the parameter. */
    public void set(String key, String value) {
        if (value == null) params.remove(key);
        else params.put(key, value);
    }

    public void send(Map<String, String> hit) {
        final Map<String, String> h = new HashMap<>(params);
        h.putAll(hit);
        // Hits stay in this list and are never dispatched, unlike the library.
        sent.add(h);
    }
}
