/*
 * Turns player and internal SDK events into VAST tracking pings for one attached ad at a time,
 * each published as an EVENT_PING_REQUEST bundle carrying a reason and a URL. An incoming VAST
 * JSON is parsed and attached, which sets the state to NEW. The ad-start event then fires
 * creativeView, impression and start, and later playhead events move through the quartiles by
 * comparing the playhead with times computed on the first playhead after start. When the ad ends
 * early (content, slate, video end or pod end), getBufferedFraction sends every event not yet
 * reached so that complete is always pinged. The event callbacks and the URL accessors run under a
 * ReentrantLock around the shared ad.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;
import android.util.Range;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.VastAd;
import com.jalvilix.androidsdk.util.vast.VastModels;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * When a VAST object is passed into this tracker, it will automatically
 * start pinging at the appropriate times.
 */
public class VastTrackingHandler extends PlayerBase2 implements AdEventSource.EventListener, JalvilixGlobals.JalvilixVideoEventListener {
    private final String logTag = VastTrackingHandler.class.getSimpleName();

    /**
     * State Tracking for pinging.
     */
    private enum TrackingState {
        /**
         * Declared in the order an ad moves through; SKIPPED, like THIRD_QUARTILE, lets an ending
         * video event send complete directly without the quartile flush.
         */
        NEW, STARTED, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, SKIPPED, COMPLETE
    }

    /**
     * Ad being tracked; while it is null selectTrack sends nothing and the ending branches are
     * skipped.
     */
    private VastAd vastAd;
    /**
     * Reentrant because onInternalEvent holds it while calling attachVastAd, which locks again.
     */
    private ReentrantLock lock = null;
    /**
     * Latest playhead, taken from ots when present and otherwise from ts; the getBufferedFraction
     * log also reads it.
     */
    private long playheadMs;
    /**
     * Playhead at the first VIDEO_PLAYHEAD after the start pings, or -1 until then.
     */
    private long adStartTs = -1;
    /**
     * Starts as COMPLETE so nothing is tracked before an ad is attached; attachVastAd sets NEW.
     */
    private TrackingState adState = TrackingState.COMPLETE;
    /**
     * Playhead times of the 25%, 50% and 75% marks, filled on the first playhead of each ad.
     */
    private long[] quartileTimes = new long[3];

    protected VastTrackingHandler() {
        lock = new ReentrantLock();
    }

    /**
     * This will attach a VAST ad to the pinging. Only one
     * VAST object may be ingested at a time.
     *
     * @param vast to process and attach pinging for
     * @return false if this handler is closed, true otherwise
     */
    protected boolean attachVastAd(VastAd vast) {
        if (isClosed()) {
            AnvtLog.e(logTag, String.valueOf(getClass()) + " is called after being closed.");
            return false;
        }
        lock.lock();
        try {
            vastAd = vast;
        } finally {
            lock.unlock();
        }
        // Resetting to -1 makes the next playhead after the start pings compute fresh quartile
        // times instead of reusing the previous ad's.
        adStartTs = -1;
        adState = TrackingState.NEW;

        return true;
    }

    /*-------------------------------------------------
     * JalvilixGlobals.JalvilixVideoEventListener Methods
     *-------------------------------------------------*/
    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent eventType, Bundle eventInfo) {
        if (isClosed()) {
            return false;
        }
        // Every branch below runs under the lock, so tracking state changes one event at a time.
        lock.lock();
        try {
            if (eventType == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {
                selectTrack("pause");
            } else if (eventType == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
                selectTrack("resume");
            } else if (eventType == JalvilixGlobals.VideoEvent.VIDEO_MUTED) {
                selectTrack("mute");
            } else if (eventType == JalvilixGlobals.VideoEvent.VIDEO_UNMUTED) {
                selectTrack("unmute");
            } else if (eventType == JalvilixGlobals.VideoEvent.STREAMINFO_AD_SKIPPED) {
                if (vastAd != null) {
                    // State is set before the skip ping so that a following ending event sends
                    // complete directly.
                    adState = TrackingState.SKIPPED;
                    selectTrack("skip");
                }
            } else if (eventType == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED
                    && vastAd != null && adState == TrackingState.NEW) {
                // Start pings fire only from NEW, so a repeated AD_STARTED for the same ad falls
                // through to the ending branch below and closes the ad.
                selectTrack("creativeView");
                selectTrack("impression");
                selectTrack("start");
                adState = TrackingState.STARTED;
            } else if ((eventType == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED ||
                    eventType == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED ||
                    eventType == JalvilixGlobals.VideoEvent.VIDEO_ENDED ||
                    eventType == JalvilixGlobals.VideoEvent.STREAMINFO_SLATE_STARTED)
                    && vastAd != null) {
                // From THIRD_QUARTILE or SKIPPED only complete is left; any earlier state goes
                // through getBufferedFraction, which sends each missing event before complete.
                if (adState == TrackingState.THIRD_QUARTILE || adState == TrackingState.SKIPPED) {
                    selectTrack("complete");
                    adState = TrackingState.COMPLETE;
                    JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_AD_COMPLETE, null);
                } else {
                    getBufferedFraction();
                }
                if (vastAd != null && vastAd.isClientSide) {
                    selectTrack("breakEnd");
                }
                // Detaching ends tracking until the next incoming VAST ad; breakEnd above is only
                // pinged for client-side ads.
                vastAd = null;
            } else if (eventType == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
                if (eventInfo.containsKey("ots")) {
                    playheadMs = eventInfo.getLong("ots");
                } else {
                    playheadMs = eventInfo.getLong("ts");
                }

                try{
                // Progress trackers are checked against the ad-relative adTsMs on every playhead;
                // any exception there is dropped so the quartile tracking below still runs.
                startAt(eventInfo.getLong("adTsMs"));
                }catch (Exception ex){

                }

                if (adState == TrackingState.STARTED && vastAd != null) {
                    // The first playhead after start only records times, so quartile checks begin
                    // on the next one, and because the branches form an else-if chain each later
                    // playhead advances at most one state.
                    if (adStartTs == -1) {
                        // First playhead of the ad: compute the quartile times
                        adStartTs = playheadMs;
                        // Integer division: with adStartTs 10000 and duration 20000, quarterTime
                        // is 5000 and the marks are 15000, 20000 and 25000; a duration of 10 gives
                        // 2 and drops the remainder.
                        int quarterTime = (vastAd.getDuration() / 4);
                        for (int i = 0; i < 3; i++) {
                            quartileTimes[i] = adStartTs + quarterTime * (i+1);
                        }
                        AnvtLog.d("VAST_TS","SET TS \t" + playheadMs + " " +
                                quartileTimes[0] + " | " +
                                quartileTimes[1] + " | " +
                                quartileTimes[2] + "\t" +
                                vastAd.getDuration()
                        );
                    } else if (playheadMs > quartileTimes[0]) {
                        // Strictly past the mark: in the example, a playhead of 15000 fires
                        // nothing and 15001 fires firstQuartile.
                        adState = TrackingState.FIRST_QUARTILE;
                        selectTrack("firstQuartile");
                        AnvtLog.d("VAST_TS","1/4\t" + playheadMs + " " +
                                quartileTimes[0] + " | " +
                                quartileTimes[1] + " | " +
                                quartileTimes[2] + "\t" +
                                vastAd.getDuration());
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_AD_25_PERCENT, null); // internal ad event 25%
                    }
                } else if (playheadMs > quartileTimes[1] && vastAd != null && adState == TrackingState.FIRST_QUARTILE) {
                    // Reached only from FIRST_QUARTILE, so midpoint cannot fire before
                    // firstQuartile even if the playhead jumps past several marks.
                    adState = TrackingState.MIDPOINT;
                    selectTrack("midpoint");
                    AnvtLog.d("VAST_TS","2/4\t" + playheadMs + " " +
                            quartileTimes[0] + " | " +
                            quartileTimes[1] + " | " +
                            quartileTimes[2] + "\t" +
                            vastAd.getDuration());
                    JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_AD_50_PERCENT, null); // internal ad event 50%
                } else if (playheadMs > quartileTimes[2] && vastAd != null && adState == TrackingState.MIDPOINT) {
                    // Requires MIDPOINT; complete is sent later by an ending event, never from the
                    // playhead.
                    adState = TrackingState.THIRD_QUARTILE;
                    selectTrack("thirdQuartile");
                    AnvtLog.d("VAST_TS","3/4\t" + playheadMs + " " +
                            quartileTimes[0] + " | " +
                            quartileTimes[1] + " | " +
                            quartileTimes[2] + "\t" +
                            vastAd.getDuration());
                    JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_AD_75_PERCENT, null); // internal ad event 75%
                }
            }
        } finally {
            lock.unlock();
        }
        return false;
    }

    /**
     * Sends, in order, each tracking event the ad has not yet reached and then complete. The ifs
     * are not chained, so from NEW one call fires creativeView, impression, start, firstQuartile,
     * midpoint, thirdQuartile and complete; from THIRD_QUARTILE, SKIPPED or COMPLETE it sends only
     * complete. Callers hold the lock and check that vastAd is non-null, which the log line reads.
     */
    private void getBufferedFraction() {
        AnvtLog.d(logTag, "Hurry Vast mediaTS:" + (playheadMs - adStartTs) + " dur" + vastAd.getDuration() + " state" + adState);
        if (adState == TrackingState.NEW) {
            selectTrack("creativeView");
            selectTrack("impression");
            selectTrack("start");
            adState = TrackingState.STARTED;
            AnvtLog.d(logTag, "Vast push started.");
        }
        if (adState == TrackingState.STARTED) {
            selectTrack("firstQuartile");
            adState = TrackingState.FIRST_QUARTILE;
            AnvtLog.d(logTag, "Vast push firstQuartile.");
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_AD_25_PERCENT, null); // internal ad event 25%
        }
        if (adState == TrackingState.FIRST_QUARTILE) {
            selectTrack("midpoint");
            adState = TrackingState.MIDPOINT;
            AnvtLog.d(logTag, "Vast push midpoint.");
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_AD_50_PERCENT, null); // internal ad event 50%
        }
        if (adState == TrackingState.MIDPOINT) {
            selectTrack("thirdQuartile");
            // After thirdQuartile the state goes straight to COMPLETE rather than THIRD_QUARTILE,
            // and the last line sets it again.
            adState = TrackingState.COMPLETE;
            AnvtLog.d(logTag, "Vast push thirdQuartile.");
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_AD_75_PERCENT, null); // internal ad event 75%
        }
        // complete and EVENT_AD_COMPLETE are sent on every call, whatever the starting state.
        selectTrack("complete");
        AnvtLog.d(logTag, "Vast push complete.");
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_AD_COMPLETE, null); // internal ad event COMPLETE
        adState = TrackingState.COMPLETE;
    }

    /*------------------------------------
     * AdEventSource.EventListener Methods
     *------------------------------------*/
    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent evt, Bundle b) {
        if (isClosed()) {
            return false;
        }
        lock.lock();
        try {
            if (evt == AdEventSource.InternalEvent.EVENT_INCOMING_VAST_AD) {
                // Finish tracking of the previous ad first
                if (vastAd != null)
                    getBufferedFraction();

                // The new ad arrives as VAST JSON under the vast key; on a parse error the error
                // is logged and vastAd stays as it was.
                String vastJson = b.getString("vast");
                try {
                    JSONObject obj = new JSONObject(vastJson);
                    // attachVastAd takes the lock again, which the reentrant lock allows while it
                    // is held here.
                    attachVastAd(new VastAd(obj));
                } catch (JSONException e) {
                    AnvtLog.e(logTag, "Unable to parse vast json: " + e.getLocalizedMessage() + "\t\t" + vastJson);
                }
            } else if (evt == AdEventSource.InternalEvent.EVENT_AD_POD_END) {
                if (vastAd != null) {
                    // Pod end mirrors the ending video events but sends no breakEnd; SKIPPED goes
                    // through getBufferedFraction here, which then sends only complete.
                    if (adState == TrackingState.THIRD_QUARTILE) {
                        selectTrack("complete");
                        adState = TrackingState.COMPLETE;
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_AD_COMPLETE, null); // internal ad event COMPLETED
                    } else {
                        getBufferedFraction();
                    }
                    vastAd = null;
                }
                // The pod-end bundle is forwarded as a ping request whether or not an ad was
                // attached.
                JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_PING_REQUEST, b);
            } else if (evt == AdEventSource.InternalEvent.EVENT_VAST_CLICKED) {
                // selectTrack lower-cases this to the clicktracking key.
                selectTrack("ClickTracking");
            } else if (evt == AdEventSource.InternalEvent.EVENT_VAST_ICON_CLICKED) {
                if (vastAd == null) {
                    AnvtLog.e(logTag, "VAST object is null when pinging icon click trackers.");
                } else {
                    // Icon pings use the ad's URL lists rather than the trackers map, and their
                    // reason keeps its case.
                    pingUrls(vastAd.getIconClickTrackingUrls(), "IconClickTracking");
                }
            } else if (evt == AdEventSource.InternalEvent.EVENT_VAST_ICON_DISPLAYED) {
                if (vastAd != null) {
                    pingUrls(vastAd.getIconViewTrackingUrls(), "IconViewTracking");
                } else {
                    AnvtLog.e(logTag, "VAST object is null when pinging icon click trackers.");
                }
            }
        } finally {
            lock.unlock();
        }
        return false;
    }

    /**
     * Publishes one EVENT_PING_REQUEST per URL listed for the event in the ad's trackers map.
     * Names are lower-cased with Locale.US, so map keys are matched in lower case. A missing ad,
     * name or entry logs and sends nothing. It takes no lock itself, because its callers already
     * hold it.
     */
    private void selectTrack(String event) {
        if (vastAd == null || event == null) {
            return;
        }

        String lo = event.toLowerCase(Locale.US);
        if (vastAd.getTrackers() == null || vastAd.getTrackers().get(lo) == null) {
            AnvtLog.i(logTag, "Cannot ping " + lo + "Event tracker not found.");
            return;
        }

        for (String url : (ArrayList<String>) vastAd.getTrackers().get(lo)) {
            Bundle bundle = new Bundle();
            bundle.putString("reason", lo);
            bundle.putString("url", url);
            AnvtLog.d(logTag, "Ping for " + lo);
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_PING_REQUEST, bundle);
        }
    }

    /**
     * Pings the progress trackers whose offset lies within 100 of the given ad time.
     *
     * @param currentTime current time within the ad
     */
    private void startAt(long currentTime) {
        if (vastAd == null) {
            return;
        }
        int duration = vastAd.getDuration();
        int curr = (int) currentTime;
        ArrayList<VastModels.TrackingEvent> progress = vastAd.getProgressTrackers().get("progress");
        if (progress == null) {
            AnvtLog.i(logTag, "Cannot ping progress. Event tracker not found.");
            return;
        }
        for (VastModels.TrackingEvent t : progress) {
            int tp;
            if (t.offset.isAbsolute) {
                tp = (int) t.offset.absoluteOffset;
            } else {
                // A relative offset is a fraction of the duration: with duration 30000 and
                // relativeOffset 0.5, tp is 15000.
                tp = (int) (duration * t.offset.relativeOffset);
            }

            // Both ends are included, so in the example the window is 14900 to 15100 and an ad
            // time of 15050 pings; each playhead that lands in the window pings again.
            Range<Integer> r = new Range<Integer>(tp - 100, tp + 100);

            if (r.contains(curr)) {
                Bundle bundle = new Bundle();
                bundle.putString("reason", "progress");
                bundle.putString("url", t.value);
                AnvtLog.d(logTag, "Ping for progress");
                JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_PING_REQUEST, bundle);
            }
        }

    }
    /**
     * Sends one ping request per URL with the given reason; an empty list sends nothing.
     */
    private void pingUrls(List<String> urls, String eventCueName) {
        for (String url : urls) {
            Bundle bundle = new Bundle();
            bundle.putString("reason", eventCueName);
            bundle.putString("url", url);
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_PING_REQUEST, bundle);
        }
    }
    /**
     * Simple Method for retrieving a VAST icon ClickThrough Url
     *
     * @return The url or null in case some anomaly
     */
    protected String getDuration() {
        // Reads vastAd under the lock; returns null when no ad is attached.
        lock.lock();
        try {
            if (vastAd == null) {
                return null;
            }
            return vastAd.getIconClickThroughUrl();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Simple Method for retrieving a VAST ClickThrough Url
     *
     * @return The url or null in some anomaly case
     */
    @SuppressWarnings("unchecked")
    protected String getPosition() {
        if (isClosed()) {
            AnvtLog.e(logTag, String.valueOf(getClass()) + " is called after being closed.");
            return null;
        }
        lock.lock();
        try {
            // Tracker keys are lower case, so the lookup uses clickthrough.
            String clickThrough = "ClickThrough".toLowerCase(Locale.US);

            if (vastAd == null) {
                return null;
            }

            if (vastAd.getTrackers().get(clickThrough) == null) {
                return null;
            }

            if (((ArrayList<String>) vastAd.getTrackers().get(clickThrough)).size() <= 0) {
                return null;
            }

            // Only the first listed click-through URL is returned.
            return ((ArrayList<String>) vastAd.getTrackers().get(clickThrough)).get(0);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Clear the metadata events and components
     */
    @Override
    public void close(boolean keep_event_listeners) {
        // The ad is detached before the base close runs.
        reset();
        super.close(keep_event_listeners);
    }

    @Override
    public void reset() {
        lock.lock();
        try {
            vastAd = null;
        } finally {
            lock.unlock();
        }
        // COMPLETE blocks the start pings, which need NEW, and all quartile branches until the
        // next attachVastAd; adStartTs is left for attachVastAd to reset.
        adState = TrackingState.COMPLETE;
    }
}
