/*
 * Holds the playback state shared by player back ends and drives them from a background thread
 * that calls tick() every PERIOD_MS milliseconds until the player is closed. Subclasses implement
 * the abstract transport, track and query methods and move playbackState through setState(), which
 * logs each transition. reset() puts the shared error flag, buffering and stall counters and track
 * names back to their start values and returns to Idle. close() waits briefly for the tick thread,
 * then marks the lifecycle closed, which is what ends the loop. Ad objects are held through weak
 * references.
 */
package com.jalvilix.androidsdk.player;

import android.view.ViewGroup;

import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.ui.AdViewProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Basic interface for all media player abstraction.
 */
public abstract class MediaPlayerAbstraction extends PlayerBase2 {
    private static final String TAG = MediaPlayerAbstraction.class.getSimpleName();

    /**
     * Tick interval of the event thread in milliseconds, so the loop runs about five times per
     * second; subclasses turn millisecond thresholds into tick counts by dividing by it.
     */
    public static final int PERIOD_MS = 200;

    protected static final int TIMEOUT_MS = 60000;

    /**
     * True from a detected buffering start until playback moves again; subclasses set and clear it
     * in tick().
     */
    protected boolean buffering;
    protected int frozenTicks = 0; // Used to detect buffering
    protected int stallCount = 0; // Used to detect player stall event

    public enum PlaybackState {
        Idle,
        Ready, // loaded
        Playing,
        Paused
    }
    protected PlaybackState playbackState = PlaybackState.Idle;
    protected long startPosition = -1;

    /**
     * Marks that an error has already been reported; reset() clears it.
     */
    protected boolean inError;
    protected Thread eventThread;
    /**
     * Volume kept apart from the view, so unmute() can restore it after mute() sets the view to 0;
     * starts at 1.
     */
    protected float volume = 1;
    protected List<String> trackNames = new ArrayList<>();
    /**
     * These fields are null until their setter runs, and get() may return null once the referenced
     * object has been collected, so readers must check both.
     */
    protected WeakReference<ViewGroup> adContainer;
    protected WeakReference<AdsLoader> adsLoader;

    protected WeakReference<AdViewProvider> adViewProvider;

    protected boolean loopEnabled;


    /**
     * Only logs and assigns; it does not check whether the transition is allowed, so callers guard
     * the current state themselves.
     */
    protected void setState(PlaybackState playbackState, String reason) {
        AnvtLog.d(TAG, "Set state: " + this.playbackState + " -> " + playbackState + "\t " + reason);
        this.playbackState = playbackState;
    }

    /**
     * Each call starts a new thread. The loop ends only when isClosed() is true; an interrupt just
     * cuts one sleep short.
     */
    protected void startEventThread() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long waitingTicks = 0;
                while (!isClosed()) {
                    try {
                        Thread.sleep(PERIOD_MS);
                    } catch (InterruptedException e) {
                    }
                    // Checked again after sleeping, so no tick() runs once close() has happened
                    // during the sleep.
                    if (isClosed()) {
                        AnvtLog.d(TAG, "Stopping periodic event handler.");
                        break;
                    }

                    if (playbackState == PlaybackState.Idle) {
                        // Before preparing, this function is getting called 5 times per second before preparing
                        if (waitingTicks % 100 == 0) {
                            AnvtLog.d(TAG, "Waiting in state: " + playbackState);
                        }
                        waitingTicks++;
                    }
                    tick();
                }
                AnvtLog.d(TAG, "Stopped periodic event handler.");
            }
        };
        eventThread = new Thread(runnable);
        eventThread.setName("MediaPlayerAbstraction");
        eventThread.start();
    }

    protected PlaybackState getState() {
        return playbackState;
    }

    @Override
    protected void close(boolean graceful) {
        try {
            if(eventThread != null) {
                eventThread.join(10);
            }
        } catch (InterruptedException e) {
           e.printStackTrace();
        }
        super.close(graceful);
    }

    @Override
    public void reset() {
        // Once closed, reset() logs and leaves all state untouched.
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }

        inError = false;
        buffering = false;
        stallCount = 0;
        frozenTicks = 0;
        trackNames.clear();
        setState(PlaybackState.Idle, "resetComponent()");
    }

    public String[] getTrackNames() {
        // Returns a copy as an array, empty when no tracks are known.
        return trackNames.toArray(new String[trackNames.size()]);
    }

    public String getName() {
        return "";
    }

    public void setLoopEnabled(boolean value) {
        this.loopEnabled = value;
    }

    public boolean getLoopEnabled() {
        return loopEnabled;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void attachMedia(MediaItem mediaItem, Playable playable) { }

    public abstract double toPosition(double time);
    public abstract boolean selectTrack(String track);
    public abstract int getTrackIndex(String track);
    public abstract void setSpeed(float speed);
    public abstract JSONObject getInfo();
    public abstract void setOptions(Map<String, String> options);
    public abstract boolean startAt(long time);
    public abstract boolean load(Playable playable);
    public abstract boolean setVolume(float volume);
    public abstract boolean seek(long positionMillis);
    public abstract boolean play();
    public abstract boolean stop2();
    public abstract boolean unmute();
    public abstract boolean mute();
    public abstract boolean pause2();
    public abstract boolean resume2();
    public abstract void tick();
    public abstract long getDuration();
    public abstract long getPosition();
    public abstract float getBufferedFraction();

    /**
     * Each setter replaces the previous reference, and passing null stores a reference to null.
     */
    public void setAdsLoader(AdsLoader value) {
        this.adsLoader = new WeakReference<>(value);
    }

    public void setAdViewProvider(AdViewProvider value) {
        this.adViewProvider = new WeakReference<>(value);
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = new WeakReference<>(adContainer);
    }
}
