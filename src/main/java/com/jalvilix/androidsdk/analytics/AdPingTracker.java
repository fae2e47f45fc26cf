/*
 * Sends periodic view pings during content playback. onInternalEvent stores the ping base URL from
 * a smart-XML "videoView" entry. onVideoEvent adds up content playhead time and publishes a ping
 * request each time the current interval is reached. onDataEvent clears all state when a new video
 * loads. Pings go out only while ad tracking is enabled, the playhead is not in an ad and a base
 * URL is known.
 */
package com.jalvilix.androidsdk.analytics;

import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;

public class AdPingTracker extends BaseEventListener {
    private static final String LOG_TAG = AdPingTracker.class.getSimpleName();

    private long lastPlayheadMs;
    private String videoUrl;

    private long accumulatedMs;
    private int pingCount;

    /**
     * Seconds to wait before each successive ping; once past the last entry, every further ping
     * waits 300 seconds.
     */
    private int[] pingIntervals = {0,5,10,15,30,60,120,180,300};

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent ev, Bundle bun) {
        if (ev == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            if (!JalvilixConfig.getInstance().video.isAdTrackingEnabled) {
                return false;
            }
//            get params from playhead event
            if (!bun.getBoolean("curIsAd") && videoUrl != null) {
                long ts = bun.getLong("ts");
                // Gaps over 500 ms only move the baseline and add no time; this covers seeks and
                // the first tick after a reset, when lastPlayheadMs is 0.
                if (Math.abs(ts - lastPlayheadMs) > 500) { // skipping playhead jumps
                    lastPlayheadMs = ts;
                    return false;
                }
                accumulatedMs += ts - lastPlayheadMs;

                // Example: the first interval is 0, so the second close tick after the URL arrives
                // sends init=1&ct=0. The next ping needs 5 accumulated seconds and sends
                // init=0&ct=5, and from the ninth ping onward the index stays on the 300 entry.
                int index = Math.min(pingCount, pingIntervals.length - 1);
                long accumulated = accumulatedMs / 1000L;
                int pingInterval = pingIntervals[index];
                if (accumulated >= pingInterval) {
                    int init = pingCount == 0 ? 1 : 0;
                    String url = videoUrl + "&init=" + init + "&ct=" + pingInterval;
                    accumulatedMs = 0;
                    pingCount++;
                    // The incoming playhead bundle itself is reused as the ping request payload.
                    bun.putString("reason", "videoView");
                    bun.putString("url", url);
                    JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_PING_REQUEST, bun);
                }
                lastPlayheadMs = ts;
            }
        }
        return false;
    }
//    get params from smart xml
    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent ev, Bundle bun) {
        if (ev == AdEventSource.InternalEvent.EVENT_SMART_XML) {
            String type = bun.getString("type", "");
            if (type.equalsIgnoreCase("videoView")) {
                // Other types leave videoUrl unchanged; a videoView entry with no url sets it to
                // null, which stops pings.
                videoUrl = bun.getString("url", null);
            }
            AnvtLog.d(LOG_TAG, "SS Param " + type + "\t" + "url" + bun.getString("url", null));
        }
        return false;
    }
//    reset state when a new video has loaded
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent ev, String fyi, Bundle bun) {
        if (ev == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            resetState();
        }
        return super.onDataEvent(ev, fyi, bun);
    }

    public void resetState() {
        lastPlayheadMs = 0;
        videoUrl = null;

        accumulatedMs = 0;
        pingCount = 0;
    }

}
