package com.jalvilix.androidsdk.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Measures how long a named step takes: start and stop tracking by name, and the time between is
 * logged.
 */
public class AnvtProfiler {
    private static final String TAG = "AnvtProfiler";
    private static final ConcurrentHashMap<String, Long> started = new ConcurrentHashMap<>();

    public static void startMethodTracking(String name) {
        // Starting a name again restarts its clock, so steps running at the same time need
        // distinct names.
        started.put(name, System.nanoTime());
    }

    public static void stopMethodTracking(String name) {
        final Long t0 = started.remove(name);
        if (t0 == null) {
            AnvtLog.w(TAG, name + " was not being tracked");
            return;
        }
        // Nanoseconds are cut to whole ms: 1,999,999 ns logs 1 ms.
        AnvtLog.d(TAG, name + " took " + (System.nanoTime() - t0) / 1000000 + " ms");
    }
}
