// Stand-in for the Kochava tracker's entry point (com.kochava.tracker:tracker), which no served
// package provides: the calls the app makes, answered on the device with no attribution server.
package com.kochava.tracker;

import android.content.Context;
import android.util.Log;

import com.kochava.tracker.deeplinks.DeeplinkApi;
import com.kochava.tracker.deeplinks.ProcessedDeeplinkListener;

import java.util.UUID;

public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    // One id for the life of the process, as the tracker keeps one per install
    private final String deviceId = "KA" + UUID.randomUUID().toString().replace("-", "");

    private Tracker() {
    }

    /**
     * Starts the tracker for the app's GUID. With no attribution server there is no install to
     * report: the start is logged with the device id the app's events carry.
     */
    public void startWithAppGuid(Context context, String appGuid) {
        Log.i("Kochava", "tracker started for app " + appGuid + " on " + context.getPackageName() + ", device " + deviceId);
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * With no attribution server to enhance or defer the link, the link given is the destination,
     * handed back at once (an empty link stays empty: there is no deferred link to wait for).
     */
    public void processDeeplink(String path, double timeout, ProcessedDeeplinkListener listener) {
        // The timeout is ignored and the listener is called before this returns.
        listener.onProcessedDeeplink(new DeeplinkApi(path == null ? "" : path));
    }
}
