/*
 * Plays a video through a VR video view and maps its load, click and completion callbacks and the
 * shared tick loop onto the Idle, Ready, Playing and Paused states, publishing video events
 * through the SDK. load() resets the player and starts loading. The view's load-success callback
 * moves Idle to Ready and applies any seek stored in the meantime. play() starts the view, and
 * tick() later moves Ready to Playing once the position reaches 40 ms. tick() runs on the event
 * thread started by the constructor and shares the instance lock with the synchronized
 * state-changing methods. It also detects buffering and stalls from an unchanged position and
 * reports errors through fireError2(), which acts only once until the next reset.
 */
package com.jalvilix.androidsdk.player;

import android.net.Uri;
import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoEvent;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.io.IOException;
import java.util.EnumSet;
import java.util.Map;

import org.json.JSONObject;

public class VrVideoPlayer extends MediaPlayerAbstraction {
    private static final String TAG = VrVideoPlayer.class.getSimpleName();

    /**
     * Assigned only in the constructor.
     */
    private VrVideoView videoView;

    /**
     * Position in ms to seek to once the view is loaded; -1 means none. tick() will not move Ready
     * to Playing while it holds a value.
     */
    private long pendingSeek;
    private Playable playable;
    /**
     * Position seen on the previous tick; 0 is treated as no sample yet.
     */
    private long lastPosition;

    /**
     * The tick thread starts here, before any load, and tick() returns at once while the state is
     * Idle.
     */
    public VrVideoPlayer(VrVideoView videoView) {
        this.videoView = videoView;

        // Hide the info button.
        this.videoView.setInfoButtonEnabled(false);
        // The listener is an inner class, so its callbacks read and change this player's state
        // directly.
        this.videoView.setEventListener(new VideoListener());
        startEventThread();
    }

    @Override
    public void setOptions(Map<String, String> options) {
        // no-op
    }

    @Override
    public boolean startAt(long time) {
        // Not supported by this player
        return false;
    }

    @Override
    public synchronized boolean load(Playable playable) {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }

        // Clears error, buffering and stall counters and returns to Idle before the new item is
        // stored. The session asks for a VOD's resume seek before it loads the playable: the seek
        // waits for the player to be ready, past the reset.
        long seek = pendingSeek;
        reset();
        pendingSeek = seek;
        this.playable = playable;
        final String uriString = playable.getCurrentPlayURL().toString();
        Playable.Format2 format = playable.getFormat();
        if (format == null || format == Playable.Format2.NULL) {
            AnvtLog.e(TAG, "Unsupported video format at " + uriString);
            return false;
        }

        VrVideoView.Options options = new VrVideoView.Options();
        // Only M3U8 sets the HLS input format; other formats keep the options' default.
        if (format == Playable.Format2.M3U8) {
            options.inputFormat = VrVideoView.Options.FORMAT_HLS;
        }

        final Uri uri = Uri.parse(uriString);
        AnvtLog.d(TAG, "lastRequestedPlayURL: " + uriString);
        try {
            videoView.loadVideo(uri, options);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // Stays Idle so that onLoadSuccess() passes its Idle check when loading finishes.
        setState(PlaybackState.Idle, "prepare()");
        return true;
    }

    @Override
    public synchronized void reset() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }

        playable = null;
        pendingSeek = -1;
        super.reset();
    }

    private class VideoListener extends VrVideoEventListener {

        @Override
        public void onLoadSuccess() {
            if (isClosed()) {
                AnvtLog.e(TAG, getClass() + " is called after being closed.");
                return;
            }

            // A success callback that arrives outside Idle, for example a repeated one, is ignored
            // and does not publish VIDEO_PREPARED again.
            if (playbackState != PlaybackState.Idle) {
                AnvtLog.w(TAG, "MediaPlayerAbstraction::onLoadSuccess() but state is not MediaPlayerState.Idle! It was " + playbackState);
                return;
            }

            setState(PlaybackState.Ready, "onLoadSuccess()");
            if (pendingSeek >= 0) {
                // seek() succeeds now that the state is Ready and clears pendingSeek itself. The
                // next line clears it even if seekTo threw and seek() returned false.
                seek(pendingSeek);
                pendingSeek = -1;
            }

            JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PREPARED, null);
        }

        @Override
        public void onLoadError(String errorMessage) {
            // The ordinal of LoadError is what listeners receive as err_what.
            fireError2(errorMessage, ExoPlayerManager.ErrorCode.LoadError.ordinal());
        }

        @Override
        public void onClick() {
            if (isClosed()) {
                AnvtLog.e(TAG, "onClick is called after being closed.");
                return;
            }

            JalvilixSDK.publishVideoEvent(VideoEvent.VIDEOVIEW_TABBED, null);
        }

        @Override
        public void onNewFrame() {
        }

        @Override
        public void onCompletion() {
            if (isClosed()) {
                AnvtLog.e(TAG, getClass() + " is called after being closed.");
                return;
            }

            // stop2() and fireError2() already set Idle, and stop2() publishes its own
            // VIDEO_ENDED, so dropping completion here avoids a second end event.
            if (playbackState == PlaybackState.Idle) {
                AnvtLog.e(TAG, "onCompletion() is ignored since we are in Idle state.");
                return;
            }

            setState(PlaybackState.Idle, "onCompletion()");
            JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_ENDED, null);
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
        }
    }

    @Override
    public double toPosition(double time) {
        return -1;
    }

    @Override
    public synchronized long getDuration() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return 0;
        }

        if (videoView == null || playable == null) {
            return 0;
        }

        // The view's duration is read only in the three loaded states; otherwise, and when closed
        // or with no view or item, it is 0.
        if (EnumSet.of(PlaybackState.Ready, PlaybackState.Playing, PlaybackState.Paused).contains(playbackState)) {
            return videoView.getDuration();
        }
        return 0;
    }

    @Override
    public synchronized long getPosition() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return 0;
        }

        // Idle reports 0 rather than whatever position the view still holds.
        if (playbackState == PlaybackState.Idle) {
            return 0;
        }
        return videoView.getCurrentPosition();
    }

    @Override
    public float getBufferedFraction() {
        return -1;
    }

    @Override
    public int getTrackIndex(String track) {
        return 0;
    }

    @Override
    public boolean selectTrack(String track) {
        return false;
    }

    @Override
    public void setSpeed(float speed) {
        // no-op
    }

    @Override
    public JSONObject getInfo() {
        return new JSONObject();
    }

    @Override
    public synchronized boolean setVolume(float volume) {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }

        this.volume = volume;
        videoView.setVolume(this.volume);
        return true;
    }

    @Override
    public synchronized boolean seek(long positionMillis) {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }

        // Stored first so that a seek made before loading survives. For example, seek(30000) in
        // Idle logs, returns false and leaves pendingSeek at 30000, and onLoadSuccess() then calls
        // seek(30000) again. If seekTo throws, the value also stays pending.
        pendingSeek = positionMillis;

        try {
            if (EnumSet.of(PlaybackState.Ready, PlaybackState.Playing, PlaybackState.Paused).contains(playbackState)) {
                videoView.seekTo(positionMillis);
                pendingSeek = -1L;
                return true;
            }
        } catch (IllegalStateException ex) {
            return false;
        }

        AnvtLog.e(TAG, "Seek video has failed. state: " + playbackState);
        return false;
    }

    @Override
    public synchronized boolean play() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }

        // Starting is allowed only from Ready; the switch to Playing happens later, in tick().
        if (playbackState != PlaybackState.Ready) {
            AnvtLog.e(TAG, "Start video has failed for the current state: " + playbackState);
            return false;
        }

        videoView.playVideo();

        // If a seek is still pending, a black-screen event is published and the seek is issued
        // after starting. pendingSeek stays set, which keeps tick() from moving Ready to Playing.
        if (pendingSeek != -1) {
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.SHOW_BLACK_SCREEN, new Bundle());
            videoView.seekTo(pendingSeek);
        }

        return true;
    }

    @Override
    public synchronized boolean stop2() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }

        if (!EnumSet.of(PlaybackState.Ready, PlaybackState.Playing, PlaybackState.Paused).contains(playbackState)) {
            AnvtLog.d(TAG, "Stop is ignored. Current state: " + playbackState);
            return false;
        }

        // The view is only paused, not unloaded. The new Idle state makes play() fail until a new
        // load reaches Ready.
        videoView.pauseVideo();
        setState(PlaybackState.Idle, "stop()");
        Bundle bundle = new Bundle();
        // The isStopped flag sets this end apart from natural completion, which publishes
        // VIDEO_ENDED with no bundle.
        bundle.putBoolean("isStopped", true);
        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_ENDED, bundle);
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);

        return true;
    }

    @Override
    public synchronized boolean unmute() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }

        // Reapplies the stored volume, because mute() sets only the view to 0 and leaves
        // this.volume as it was.
        videoView.setVolume(this.volume);
        return true;
    }

    @Override
    public synchronized boolean mute() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }

        videoView.setVolume(0);
        return true;
    }

    @Override
    public synchronized boolean pause2() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }

        // Pausing is allowed only from Playing.
        if (playbackState != PlaybackState.Playing) {
            AnvtLog.e(TAG, "Pause video has failed for the current state: " + playbackState);
            return false;
        }

        videoView.pauseVideo();
        setState(PlaybackState.Paused, "pause()");
        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PAUSED, null);
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
        return true;
    }

    @Override
    public synchronized boolean resume2() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }

        // Resuming is allowed only from Paused.
        if (playbackState != PlaybackState.Paused) {
            AnvtLog.e(TAG, "Resume video has failed for the current state: " + playbackState);
            return false;
        }

        videoView.playVideo();
        setState(PlaybackState.Playing, "resume()");
        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_RESUMED, null);
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);

        return true;
    }

    @Override
    public synchronized void onPause()
    {
        super.onPause();
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }

        // Only rendering is paused here; playbackState and the video position are not changed.
        videoView.pauseRendering();


    }

    @Override
    public synchronized void onResume()
    {
        super.onResume();
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }
        videoView.resumeRendering();
    }

    @Override
    public synchronized void tick()
    {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }

        // Idle covers both before loading and after stop, completion or an error, so no detection
        // or events run then.
        if (playbackState == PlaybackState.Idle) {
            return;
        }

        long position = videoView.getCurrentPosition();
        // The view reports -1 before it has a position.
        if (position == -1) {
            // Not ready yet
            return;
        }

        if (lastPosition == 0) {
            // The first sample is only recorded. Comparisons start once lastPosition is nonzero.
            lastPosition = position;
            frozenTicks = 0;
        } else {
            // Detect buffering events
            if (playbackState != PlaybackState.Paused && lastPosition == position && !buffering && (playbackState == PlaybackState.Playing || playbackState == PlaybackState.Paused)) {
                // Reached only while Playing and not already buffering, with the same position as
                // last tick. Five such ticks in a row, about one second at 200 ms, publish
                // buffering start and restart the count.
                frozenTicks++;
                if (frozenTicks >= 5) { // 5 ticks
                    buffering = true;
                    frozenTicks = 0;
                    JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_BUFFERING_STARTED, new Bundle());
                }
            } else if (buffering && lastPosition != position) {
                // Any movement while buffering ends it.
                frozenTicks = 0;
                buffering = false;
                JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_BUFFERING_COMPLETED, new Bundle());
            } else {
                frozenTicks = 0;
            }

            // Detect stall
            if (playbackState == PlaybackState.Playing && lastPosition == position) {
                // Unlike frozenTicks, this keeps counting while buffering and is cleared only when
                // the position moves or on reset. For example, a 10000 ms threshold divided by 200
                // gives 50, so the error fires on the 51st frozen tick, about 10.2 seconds.
                stallCount++;
                // One tick is 200ms, compare against configured stall threshold in ms
                if (stallCount > JalvilixConfig.getInstance().video.playerStallThresholdMs / PERIOD_MS) {
                    // fireError2() has set Idle. The return skips the lastPosition update and the
                    // state and playhead step below.
                    fireError2("Stalled too long", -4);
                    return;
                }
            } else if (lastPosition != position && stallCount > 0) {
                AnvtLog.e(TAG, "Err count reset");
                stallCount = 0;
            }

            lastPosition = position;
        }

        // A position of at least 40 ms in Ready is taken as playback having begun. The move to
        // Playing waits while a seek is pending.
        if (playbackState == PlaybackState.Ready && position >= 40) {
            // Ready again
            if (pendingSeek < 0) {
                setState(PlaybackState.Playing, "start()");
                JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
            }
        } else if (playbackState == PlaybackState.Playing && !buffering) {
            // Published on every tick while Playing and not buffering, about five per second. ts
            // and position carry the same value.
            Bundle b = new Bundle();
            b.putLong("ts", position);
            b.putLong("position", position);
            b.putLong("duration", videoView.getDuration());
            JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PLAYHEAD, b);
        }
    }

    private void fireError2(String err, int err_what) {
        // Only the first error is reported until reset() clears inError; load() calls reset(), so
        // loading a new item allows errors again.
        if (inError) {
            AnvtLog.e(TAG, "Ignoring error as we are already in error state!");
            return;
        }
        inError = true;
        if (videoView != null) {
            videoView.pauseVideo();
        }
        setState(PlaybackState.Idle, "fireError()");

        Bundle b = new Bundle();
        b.putInt("err_what", err_what);
        b.putInt("err_extra", -1);
        b.putString("message", err);
        // Every error from this player is marked retryable, and err_extra is always -1.
        b.putBoolean("canRetry", true);

        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PLAYBACK_ERROR, b);
    }
}
