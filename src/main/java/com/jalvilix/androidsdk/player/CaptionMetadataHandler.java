package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.TimedEvent;

import java.util.ArrayList;

/**
 * This class is a model for a heterogeneous list of metadata that continuously dispatches
 * timed metadata, broadcast ad events, and 608 captioning events.
 * <p>
 * This queue also manages the "nad", "lad" and "ret" events.
 */
public class CaptionMetadataHandler
        extends PlayerBase2
        implements AdEventSource.EventListener, JalvilixGlobals.JalvilixVideoEventListener {

    private static final String logTag = CaptionMetadataHandler.class.getSimpleName();
    private boolean cc608Started = false;
    private String lastCaptionText = null;

    private final ArrayList<TimedEvent> metadataEvents = new ArrayList<>();
    private final ArrayList<TimedEvent> cc608Events = new ArrayList<>();

    protected CaptionMetadataHandler() {
    }

    /**
     * Dispatches every queued metadata and broadcast ad event whose time is at or before the
     * playhead, oldest first. The queue is only popped under its lock, but events are published
     * outside it, so a listener may queue new events without deadlocking.
     */
    private void startAt(long start) {
        while (true) {
            TimedEvent event;

            // Find something to dispatch
            synchronized (metadataEvents) {
                // An empty queue and an event not yet due both end the loop, leaving later events
                // for a later playhead.
                event = metadataEvents.size() <= 0 ? null : metadataEvents.get(0);
                if (event != null && start >= event.getTime()) {
                    event = metadataEvents.remove(0);
                } else {
                    break;
                }
            }

            TimedEvent.MetadataType type = event.getType();
            if (type == TimedEvent.MetadataType.EVENT_METADATA) {
                JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_NEW_METADATA, event.getBundle());
            } else if (type == TimedEvent.MetadataType.EVENT_AD) {
                // A broadcast ad is reported as a pod of exactly one in-stream ad, so the pod and
                // the ad both carry the same "dur".
                Bundle podInfo = new Bundle();
                podInfo.putInt("podDur", event.getInteger("dur"));
                podInfo.putInt("numAds", 1);
                podInfo.putBoolean("isInStream", true);
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_STARTED, podInfo);

                Bundle adInfo = new Bundle();
                adInfo.putInt("seq", 1);
                // The ad duration is sent as a double although it is read as an int; consumers
                // that read "duration" with getDouble depend on that type.
                adInfo.putDouble("duration", event.getInteger("dur"));
                adInfo.putInt("podDur", event.getInteger("dur"));
                adInfo.putInt("numAds", 1);
                adInfo.putBoolean("isInStream", true);
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED, adInfo);
            } else if (type == TimedEvent.MetadataType.EVENT_AD_FINISHED) {
                // The "ret" marker becomes a content-started event with an empty bundle.
                Bundle contentInfo = new Bundle();
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED, contentInfo);
            }
        } // END while
    }

    /**
     * Dispatches the 608 captions and TTML cues that are due at the given playhead.
     * TTML cues are only shown for VOD content that is not an ad.
     *
     * @param start      playhead timestamp
     * @param cur_is_vod whether the current content is VOD
     * @param cur_is_ad  whether the current content is an ad
     */
    private void dispatchCaptions(long start, boolean cur_is_vod, boolean cur_is_ad) {
        // c indexes the first event not yet consumed. 608 events are removed at c, so c stays put;
        // TTML cues stay in the list and c steps past them, so every due cue is gathered into one
        // caption.
        int c = 0;
        String capStr = "";
        TimedEvent event;
        long adjusted_ts = 0;
        while (true) {

            // Find something to dispatch
            synchronized (cc608Events) {
                event = cc608Events.size() <= c ? null : cc608Events.get(c);

                // TODO: Local video? (Don't want an offset for local playback)
                if (JalvilixConfig.getInstance().ui.isExternalCCActive) {
                    // With external captions the playhead is shifted by the configured offset in
                    // seconds, converted to ms; for example 1.5 becomes 1500, so cues show 1.5 s
                    // earlier.
                    adjusted_ts = (long) (JalvilixConfig.getInstance().ui.externalCCDisplayOffset * 1000);
                }

                // Events are taken in queue order, so the first cue not yet due stops dispatch
                // even when a later cue in the list is due.
                if (event == null || (start + adjusted_ts) < event.getTime()) break;
            }

            TimedEvent.MetadataType type = event.getType();
            if (type == TimedEvent.MetadataType.EVENT_608) {
                Bundle bndl = new Bundle();
                Bundle org = event.getBundle();
                bndl.putByteArray("caption", org.getByteArray("metadata"));
                bndl.putLong("time", event.getTime());
                bndl.putBoolean("is608", true);
                JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_CC_PRINT_TO_TEXTBOX, bndl);

                synchronized (cc608Events) {
                    // The size check covers the list being cleared or shortened by another thread
                    // while the caption was being published.
                    if (cc608Events.size() > c) {
                        cc608Events.remove(c);
                    }
                }
            } else if (type == TimedEvent.MetadataType.EVENT_TTML) {
                // Outside VOD, or during an ad, TTML cues stop the whole loop and stay queued, and
                // nothing is gathered this tick.
                if (!cur_is_vod || cur_is_ad) break;

                // only print captions that start at the timestamp, or are "active" at that timestamp
                long end_time = event.getBundle().getLong("endTime");

                // A cue that has already ended is skipped but kept in the list; only cues still
                // showing add their text.
                if (end_time > (start + adjusted_ts)) {
                    capStr += event.getBundle().getString("text") + "\n";
                }
                c++;
            }

        } // while(true)

        if (capStr.length() > 0) {
            Bundle rec = new Bundle();
            // Drops the trailing newline added after the last cue.
            String clean = capStr.substring(0, capStr.length() - 1);
            // The same text, ignoring case, is not published again, so the text box is only
            // updated when the active cues change.
            if ((lastCaptionText == null) || (!lastCaptionText.equalsIgnoreCase(clean))) {
                lastCaptionText = clean;
                rec.putString("caption", lastCaptionText);
                rec.putBoolean("is608", false);
                JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_CC_PRINT_TO_TEXTBOX, rec);
            }
        }
    }

    /**
     * Queues a 608 caption. The first 608 caption clears everything queued so far, including TTML
     * cues, and an event older than the head of the queue also clears it, which handles seeking
     * back or a timestamp reset.
     */
    private void addCc608Event(TimedEvent timedEvent) {
        if (JalvilixConfig.getInstance().ui.isExternalCCActive) return; // Do nothing for sideloaded subtitles.
        if (!cc608Started) {
            synchronized (cc608Events) {
                getPosition();
            }
        }

        // One time call, to clear out ttml captions when we get the first 608 caption.
        cc608Started = true;

        synchronized (cc608Events) {
            try {
                if (cc608Events.size() > 0 && cc608Events.get(0).getTime() > timedEvent.getTime()) {
                    getPosition();
                }
            } catch (NullPointerException e) {
                // This log line calls get(0) again and can itself throw.
                AnvtLog.d(logTag, "addCC608Data: buffer" + cc608Events.get(0) + " timedEvent" + timedEvent);
            }

            cc608Events.add(timedEvent);
        }
    }

    /**
     * TTML cues are dropped once 608 captions have started, unless external captions are active,
     * in which case they are always queued.
     */
    private void addTtmlEvent(TimedEvent timedEvent) {
        if (!JalvilixConfig.getInstance().ui.isExternalCCActive) {
            if (cc608Started) return; // Ignore ttml metadata once 608 captions have started.
        }

        synchronized (cc608Events) {
            cc608Events.add(timedEvent);
        }
    }

    /**
     * Queues a metadata or broadcast ad event. An event older than the head of the queue
     * clears the queue first.
     *
     * @param timedEvent event to queue
     */
    private void addMetadataEvent(TimedEvent timedEvent) {
        synchronized (metadataEvents) {
            if (metadataEvents.size() > 0 && metadataEvents.get(0).getTime() > timedEvent.getTime()) {
                getDuration();
            }

            metadataEvents.add(timedEvent);
        }
    }

    /**
     * Despite its name, this only empties the metadata queue.
     */
    private void getDuration() {
        synchronized (metadataEvents) {
            metadataEvents.clear();
        }
    }

    /**
     * Drops all queued caption events and clears the caption display.
     */
    private void getPosition() {
        synchronized (cc608Events) {
            cc608Events.clear();
        }

        // Clear out the UI
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_CC_CLEAR_FROM_TEXTBOX, null);
    }

    /**
     * Clear the metadata events and components
     */
    @Override
    protected synchronized void close(boolean keep_event_listeners) {
        // reset must run before super.close, because reset does nothing once isClosed reports
        // true.
        reset();

        super.close(keep_event_listeners);
    }

    @Override
    protected void reset() {
        if (isClosed()) {
            AnvtLog.e(logTag, String.valueOf(getClass()) + " is called after being closed.");
            return;
        }
        // Clearing cc608Started lets TTML cues be queued again until the next 608 caption arrives.
        cc608Started = false;
        getDuration();
        getPosition();
    }

    /*-------------------------------------------------
     * JalvilixGlobals.JalvilixVideoEventListener Methods
     *-------------------------------------------------*/
    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent eventType, Bundle eventInfo) {
        if (isClosed()) {
            AnvtLog.e(logTag, String.valueOf(getClass()) + " is called after being closed.");
            return false;
        }
        if (eventType == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            // stop delivering metadata
            getDuration();
        } else if (eventType == JalvilixGlobals.VideoEvent.VIDEO_PLAYLIST_COMPLETED) {
            // clean up captions now that the whole thing is over
            getPosition();
        } else if (eventType == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            boolean cur_is_vod = eventInfo.getBoolean("curIsVod");
            boolean cur_is_ad = eventInfo.getBoolean("curIsAd");
            // For VOD the "ots" playhead is used when present; otherwise "ts". Metadata and
            // captions are always driven by the same timestamp.
            if (cur_is_vod && eventInfo.containsKey("ots")) {
                startAt(eventInfo.getLong("ots"));
                dispatchCaptions(eventInfo.getLong("ots"), cur_is_vod, cur_is_ad);
            } else {
                startAt(eventInfo.getLong("ts"));
                dispatchCaptions(eventInfo.getLong("ts"), cur_is_vod, cur_is_ad);
            }
        }
        return false;
    }

    /*------------------------------------
     * AdEventSource.EventListener Methods
     *------------------------------------*/
    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent evt, Bundle b) {
        if (isClosed()) {
            AnvtLog.e(logTag, String.valueOf(getClass()) + " is called after being closed.");
            return false;
        }
        if (evt == AdEventSource.InternalEvent.EVENT_NEW_TIMED_METADATA) {
            // basic delta metadata
            addMetadataEvent(new TimedEvent(b.getLong("timestamp"),
                    TimedEvent.MetadataType.EVENT_METADATA, b));
        } else if (evt == AdEventSource.InternalEvent.EVENT_NEW_METADATA_608) {
            // 608 captions
            addCc608Event(new TimedEvent(b.getLong("timestamp"),
                    TimedEvent.MetadataType.EVENT_608, b));
        } else if (evt == AdEventSource.InternalEvent.EVENT_NEW_BROADCAST_AD) {
            // "nad" and "lad" both start an ad and "ret" ends it. Other types are ignored, and a
            // missing "type" throws.
            if (b.getString("type").equalsIgnoreCase("nad") || b.getString("type").equalsIgnoreCase("lad")) {
                addMetadataEvent(new TimedEvent(b.getLong("ts"),
                        TimedEvent.MetadataType.EVENT_AD, b));
            } else if (b.getString("type").equalsIgnoreCase("ret")) {
                addMetadataEvent(new TimedEvent(b.getLong("ts"),
                        TimedEvent.MetadataType.EVENT_AD_FINISHED, b));
            }
        } else if (evt == AdEventSource.InternalEvent.EVENT_NEW_METADATA_TTML) {
            // imsc1 captions.
            addTtmlEvent(new TimedEvent(b.getLong("beginTime"),
                    TimedEvent.MetadataType.EVENT_TTML, b));
        }
        return false;
    }
}
