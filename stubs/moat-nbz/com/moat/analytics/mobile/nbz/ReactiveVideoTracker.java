// Stand-in for the vendor build of the Moat analytics SDK (com.moat.analytics.mobile.nbz), which is not published and was discontinued.
package com.moat.analytics.mobile.nbz;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Tracks one video ad at a time: its metadata, view, volume and last event. Nothing is sent. */
public class ReactiveVideoTracker {
    final String partnerCode;
    private Map<String, String> adIds;
    private WeakReference<View> view = new WeakReference<>(null);
    private Integer duration;
    private double volume = 1.0;
    private MoatAdEvent lastEvent;
    private boolean tracking;

    ReactiveVideoTracker(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public boolean trackVideoAd(Map<String, String> adIds, Integer duration, View view) {
        this.adIds = adIds == null ? new HashMap<String, String>() : new HashMap<>(adIds);
        this.duration = duration;
        this.view = new WeakReference<>(view);
        tracking = true;
        return true;
    }

    public void dispatchEvent(MoatAdEvent event) {
        if (tracking) lastEvent = event;
    }

    public void setPlayerVolume(Double volume) {
        this.volume = volume;
    }

    public void stopTracking() {
        tracking = false;
        view.clear();
    }
}
