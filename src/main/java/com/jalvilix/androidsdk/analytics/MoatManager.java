/*
 * Reports ad playback to Moat through a ReactiveVideoTracker. Player and internal events update ad
 * state (adActive, start position, current position, duration) on the calling thread and post
 * MoatMessage codes to a main-looper Handler. The handler creates, starts and stops the tracker
 * and dispatches ad events, so every tracker call runs on the main thread in the order posted. Ad
 * position is measured from the first playhead tick after an ad starts, and a 200 ms margin
 * against the ad duration separates complete from stopped.
 */
package com.jalvilix.androidsdk.analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.player.JalvilixSurfaceView;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.moat.analytics.mobile.nbz.MoatAdEvent;
import com.moat.analytics.mobile.nbz.MoatAdEventType;
import com.moat.analytics.mobile.nbz.MoatFactory;
import com.moat.analytics.mobile.nbz.ReactiveVideoTracker;
import com.moat.analytics.mobile.nbz.ReactiveVideoTrackerPlugin;

import java.util.HashMap;

public class MoatManager extends BaseEventListener {

    private static final String TAG = "MoatManager";

    /**
     * Set by attachPlayer and passed to trackVideoAd; null until then.
     */
    private JalvilixSurfaceView surfaceView;
    /**
     * Touched only on the handler's thread; a new one is created for each ad start.
     */
    private ReactiveVideoTracker tracker;
    private final MacroManager dataMapper;

    private MappingHolder mappingHolder = new MappingHolder();
    private boolean adActive = false;
    /**
     * True once the first playhead of the current ad has fixed adStartPosition.
     */
    private boolean adStartTracked = false;
    private long adStartPosition = 0; // Defines at which position(millisecond) the ad is played within video stream
    private long adPosition = 0; // Defines at which position(millisecond) the ad is played within current ad
    /**
     * Ad length in ms, from the ad start bundle's "dur" in seconds; compared with adPosition to
     * tell completion from an early stop.
     */
    private int adDurationMs = 0;

    /**
     * Read once from config at construction and used for every tracker created.
     */
    private String partnerCode;
    private Handler handler;

    private class MappingHolder {

        private HashMap<String, String> mappingData;

        /**
         * Keeps the previous map when config has no mapping data, and guarantees a non-null map
         * for trackVideoAd.
         */
        public void loadMappingData() {
            if (JalvilixConfig.getInstance().moat.mMappingData != null) {
                mappingData = dataMapper.macrosFromJson(JalvilixConfig.getInstance().moat.mMappingData);
            }

            if (mappingData == null) {
                mappingData = new HashMap<>();
            }
        }
    }

    /**
     * Moat actions that are run through the main thread handler
     */
    private enum MoatMessage {
        InitializeTracker,
        StartAdTracking,
        AdVideoFirstQuartile,
        AdVideoMidpoint,
        AdVideoThirdQuartile,
        AdVideoComplete,
        AdPaused,
        AdPlaying,
        AdVideoStart,
        AdStopped,
        StopAdTracking,
        MuteVolume,
        UnmuteVolume,
        SetVolume;

        /**
         * msg.what carries the ordinal, so posting and matching both use ordinal() and stay
         * consistent if constants are reordered.
         */
        public boolean matches(int order) {
            return this.ordinal() == order;
        }
    }

    public MoatManager() {
        partnerCode  = JalvilixConfig.getInstance().moat.getParam(JalvilixConfig.MoatParam.partnerCode.toString());
        dataMapper = MacroManager.getInstance();
        // The handler must exist before any event posts to it.
        setupHandler();
    }

    private void resetAdState() {
        adActive = false;
        adStartPosition = 0;
        adPosition = 0;
        adStartTracked = false;
    }

    @Override
    public void attachPlayer(JalvilixPlayerUI player) {
        this.surfaceView = player.player.getSurfaceView();
    }

    private void setupHandler() {
        handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // Branches that read a bundle expect the poster to set msg.obj; InitializeTracker,
                // StopAdTracking, AdVideoStart, MuteVolume and UnmuteVolume are posted without
                // one.
                int order = msg.what;
                Bundle bundle = null;

                if (msg.obj != null) {
                    bundle = (Bundle) msg.obj;
                }

                // Create the tracker for a new ad.
                if (MoatMessage.InitializeTracker.matches(order)) {
                    // Get an instance of the MoatFactory and request a tracker for the ad.
                    MoatFactory moatFactory = MoatFactory.create();

                    // Replaces any previous tracker; the StartAdTracking and AdVideoStart messages
                    // posted right after run against it because the looper handles messages in
                    // order.
                    tracker = (ReactiveVideoTracker) moatFactory.createCustomTracker(new ReactiveVideoTrackerPlugin(partnerCode));
                } else if (MoatMessage.StartAdTracking.matches(order)) {
                    // Uses the duration carried in the message rather than the field, so it is the
                    // value from when the message was posted.
                    int adDurationMs = bundle.getInt("adDurationInMS");
                    if (tracker != null) {
                        tracker.trackVideoAd(mappingHolder.mappingData, adDurationMs, surfaceView);
                    }
                } else if (MoatMessage.StopAdTracking.matches(order)) {
                    // Stop tracking when appropriate, re-create when needed.
                    if (tracker != null) {
                        tracker.stopTracking();
                    }
                } else if (MoatMessage.AdVideoFirstQuartile.matches(order)) {
                    int currentAdPosition = bundle.getInt("adPositionMS");
                    dispatchAdEvent(currentAdPosition, MoatAdEventType.AD_EVT_FIRST_QUARTILE);
                } else if (MoatMessage.AdVideoMidpoint.matches(order)) {
                    int currentAdPosition = bundle.getInt("adPositionMS");
                    dispatchAdEvent(currentAdPosition, MoatAdEventType.AD_EVT_MID_POINT);
                } else if (MoatMessage.AdVideoThirdQuartile.matches(order)) {
                    int currentAdPosition = bundle.getInt("adPositionMS");
                    dispatchAdEvent(currentAdPosition, MoatAdEventType.AD_EVT_THIRD_QUARTILE);
                } else if (MoatMessage.AdVideoComplete.matches(order)) {
                    // When ad is prematurely stopped, dispatch AD_EVT_COMPLETE At position -1
                    int currentAdPosition = bundle.getInt("adPositionMS");
                    // A position of -1 makes dispatchAdEvent send the event without a position.
                    dispatchAdEvent(currentAdPosition, MoatAdEventType.AD_EVT_COMPLETE);
                } else if (MoatMessage.AdPaused.matches(order)) {
                    int currentAdPosition = bundle.getInt("adPositionMS");
                    dispatchAdEvent(currentAdPosition, MoatAdEventType.AD_EVT_PAUSED);
                } else if (MoatMessage.AdPlaying.matches(order)) {
                    int currentAdPosition = bundle.getInt("adPositionMS");
                    dispatchAdEvent(currentAdPosition, MoatAdEventType.AD_EVT_PLAYING);
                } else if (MoatMessage.AdVideoStart.matches(order)) {
                    dispatchAdEvent(0, MoatAdEventType.AD_EVT_START);
                } else if (MoatMessage.AdStopped.matches(order)) {
                    int currentAdPosition = bundle.getInt("adPositionMS");
                    dispatchAdEvent(currentAdPosition, MoatAdEventType.AD_EVT_STOPPED);
                } else if (MoatMessage.MuteVolume.matches(order)) {
                    if (tracker != null) {
                        tracker.setPlayerVolume(MoatAdEvent.VOLUME_MUTED);
                    }
                } else if (MoatMessage.UnmuteVolume.matches(order)) {
                    if (tracker != null) {
                        tracker.setPlayerVolume(MoatAdEvent.VOLUME_UNMUTED);
                    }
                } else if (MoatMessage.SetVolume.matches(order)) {
                    if (tracker != null) {
                        // The float from the bundle is widened to double for setPlayerVolume.
                        double volume = bundle.getFloat("volume");
                        tracker.setPlayerVolume(volume);
                    }
                }
            }
        };
    }

    /**
     * Builds the event with a position unless it is -1; with no tracker, the event is only logged.
     */
    private void dispatchAdEvent(int adPositionMs, MoatAdEventType type) {
        AnvtLog.d(TAG, "Tracking MoatAdEvent: " + type.toString() + " at " + adPositionMs + "ms");
        MoatAdEvent event;
        if (adPositionMs != -1) {
            event = new MoatAdEvent(type, adPositionMs);
        } else {
            event = new MoatAdEvent(type);
        }
        if (tracker != null) {
            tracker.dispatchEvent(event);
        }
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle eventBundle) {
        if (event == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {
            adPosition = 0;
            // dur is in seconds; for example 15 becomes 15000 ms.
            adDurationMs = eventBundle.getInt("dur") * 1000;
            adStartTracked = false;
            // Posting order is run order: create the tracker, start tracking with mapping and
            // duration, then send the start event.
            handler.obtainMessage(MoatMessage.InitializeTracker.ordinal()).sendToTarget();

            // Loaded here, before the posted StartAdTracking runs on the handler and reads
            // mappingData.
            mappingHolder.loadMappingData();
            Bundle adBundle = new Bundle();
            adBundle.putInt("adDurationInMS", adDurationMs);

            // Complete init stuff and send ad started event
            handler.obtainMessage(MoatMessage.StartAdTracking.ordinal(), adBundle).sendToTarget();
            handler.obtainMessage(MoatMessage.AdVideoStart.ordinal()).sendToTarget();
            adActive = true;
        } else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED) {
            adActive = false;
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            long currentTimestamp;

            // ots is preferred when present, otherwise ts; both are in milliseconds.
            if (eventBundle.containsKey("ots")) {
                currentTimestamp = eventBundle.getLong("ots");
            }
            else {
                currentTimestamp = eventBundle.getLong("ts");
            }

            if (adActive && !adStartTracked) {
                // Set start position when ad is being tracked for the first time
                adStartTracked = true;
                adStartPosition = currentTimestamp;
            }

            // Example: a first ad tick at 30000 fixes the start, so a tick at 32500 gives
            // adPosition 2500; with no tracked start, adStartPosition is 0 and adPosition equals
            // the timestamp.
            adPosition = currentTimestamp - adStartPosition;
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {
            if (adActive) {
                Bundle adBundle = new Bundle();
                adBundle.putInt("adPositionMS", (int) adPosition);
                handler.obtainMessage(MoatMessage.AdPaused.ordinal(), adBundle).sendToTarget();
            }
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            if (adActive) {
                Bundle adBundle = new Bundle();
                adBundle.putInt("adPositionMS", (int) adPosition);
                handler.obtainMessage(MoatMessage.AdPlaying.ordinal(), adBundle).sendToTarget();
            }
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            if (adActive) {
                Bundle adBundle = new Bundle();
                adBundle.putInt("adPositionMS", (int) adPosition);

                // Example: adDurationMs 15000 and adPosition 14850 give 150, so complete is sent;
                // adPosition 9000 gives 6000, so stopped is sent.
                long adPositionMarginInMS = Math.abs(adPosition - adDurationMs);

                // Only dispatch AdVideoComplete event if the stop signal is coming from end of ad, with 200ms allowable margins
                if (adPositionMarginInMS <= 200) {
                    handler.obtainMessage(MoatMessage.AdVideoComplete.ordinal(), adBundle).sendToTarget();
                } else {
                    handler.obtainMessage(MoatMessage.AdStopped.ordinal(), adBundle).sendToTarget();
                }
                // Tracking stops after either outcome.
                handler.obtainMessage(MoatMessage.StopAdTracking.ordinal()).sendToTarget();
            }
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_MUTED) {
            handler.obtainMessage(MoatMessage.MuteVolume.ordinal()).sendToTarget();
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_UNMUTED) {
            handler.obtainMessage(MoatMessage.UnmuteVolume.ordinal()).sendToTarget();
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_VOLUME_CHANGED) {
            // Volume change events without a volume value are ignored.
            if (eventBundle.containsKey("volume")) {
                Bundle volumeBundle = new Bundle();
                volumeBundle.putFloat("volume", eventBundle.getFloat("volume"));
                handler.obtainMessage(MoatMessage.SetVolume.ordinal(), volumeBundle).sendToTarget();
            }
        }

        return false;
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String ctx, Bundle bd) {
        if (event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            // A new video clears the ad flags and positions so the next ad's start position is
            // taken fresh.
            resetAdState();
        }

        return false;
    }

    /***
     * Ad event handler
     * @param uiElement internal event type
     * @param bundle    holding bundled values related to ad event
     * @return always false
     */
    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent uiElement, Bundle bundle) {
        if (uiElement == AdEventSource.InternalEvent.EVENT_AD_25_PERCENT) {
            Bundle adBundle = new Bundle();
            adBundle.putInt("adPositionMS", (int) adPosition);
            handler.obtainMessage(MoatMessage.AdVideoFirstQuartile.ordinal(), adBundle).sendToTarget();
        } else if (uiElement == AdEventSource.InternalEvent.EVENT_AD_50_PERCENT) {
            Bundle adBundle = new Bundle();
            adBundle.putInt("adPositionMS", (int) adPosition);
            handler.obtainMessage(MoatMessage.AdVideoMidpoint.ordinal(), adBundle).sendToTarget();
        } else if (uiElement == AdEventSource.InternalEvent.EVENT_AD_75_PERCENT) {
            Bundle adBundle = new Bundle();
            adBundle.putInt("adPositionMS", (int) adPosition);
            handler.obtainMessage(MoatMessage.AdVideoThirdQuartile.ordinal(), adBundle).sendToTarget();
        } else if (uiElement == AdEventSource.InternalEvent.EVENT_AD_COMPLETE) {
            Bundle adBundle = new Bundle();

            // Same 200 ms test as VIDEO_ENDED, but here complete is always sent, just without a
            // position when outside the margin.
            long adPositionMarginInMS = Math.abs(adPosition - adDurationMs);

            // Only send the position if it is within 200ms of the ad duration
            if (adPositionMarginInMS <= 200) {
                adBundle.putInt("adPositionMS", (int) adPosition);
            } else {
                adBundle.putInt("adPositionMS", -1); // Could be considered as ad being skipped
            }

            AnvtLog.d(TAG, "AdVideoComplete is reached, currentAdPosition is " + adPosition);

            handler.obtainMessage(MoatMessage.AdVideoComplete.ordinal(), adBundle).sendToTarget();
            // Posted after the complete message, so tracking stops once the event has been
            // dispatched.
            handler.obtainMessage(MoatMessage.StopAdTracking.ordinal()).sendToTarget();
        }

        return false;
    }
}
