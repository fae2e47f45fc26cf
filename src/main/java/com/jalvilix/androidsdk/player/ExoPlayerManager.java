package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoEvent;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.impl.BundleCodec;
import com.jalvilix.androidsdk.media.MediaItemFactory;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's local renderer: plays a playable (or a downloaded media item) with ExoPlayer on the
 * player's surface and turns ExoPlayer's callbacks into the SDK's video events, the same way the
 * other MediaPlayerAbstraction renderers do. A GAM pod-serving stream is requested through the
 * IMA stream controller first; a client-side ad tag plays through the ads loader the session sets.
 */
public class ExoPlayerManager extends MediaPlayerAbstraction implements Player.Listener {
    private static final String TAG = ExoPlayerManager.class.getSimpleName();

    /** Kinds of player error, reported as err_what by their ordinal. */
    public enum ErrorCode {
        /**
         * err_what carries the ordinal (LoadError 0, RendererInitError 1, PlaybackError 2), so
         * reordering these constants changes the reported codes.
         */
        LoadError,
        RendererInitError,
        PlaybackError
    }

    /** Follows the redirects of a URL on a worker thread and gives the URL it ends at. */
    public static class RedirectResolver extends AsyncTask<URL, Void, URL[]> {
        private static final int MAX_REDIRECTS = 5;

        @Override
        protected URL[] doInBackground(URL... urls) {
            final URL[] out = new URL[urls.length];
            for (int i = 0; i < urls.length; i++) {
                URL url = urls[i];
                try {
                    // At most MAX_REDIRECTS hops are followed. If the chain is longer, the URL
                    // reached after the fifth hop is returned even though it may still redirect.
                    for (int hop = 0; hop < MAX_REDIRECTS; hop++) {
                        final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setInstanceFollowRedirects(false);
                        conn.setRequestMethod("HEAD");
                        final int code = conn.getResponseCode();
                        final String location = conn.getHeaderField("Location");
                        conn.disconnect();
                        // A non-3xx answer, or a 3xx without a Location header, ends the chain at
                        // the current URL.
                        if (code < 300 || code >= 400 || location == null) break;
                        // A relative Location is resolved against the URL that answered with it.
                        url = new URL(url, location);
                    }
                } catch (IOException | ClassCastException e) {
                    AnvtLog.w(TAG, "Unable to resolve redirects of " + url + ": " + e.getMessage());
                }
                // The output has the same length and order as the input, one resolved URL per
                // given URL.
                out[i] = url;
            }
            return out;
        }
    }

    public final WeakReference<Context> contextRef;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DefaultTrackSelector trackSelector;
    public ExoPlayer exoPlayer;
    /** True while an ad of the ads loader is playing instead of the content. */
    public boolean adPlaying;

    private Playable playable;
    private MediaItem mediaItem;
    private boolean offlineItem;
    private String streamUrl;
    private ImaStreamController imaStreamController;
    private ImaStreamController.MetadataListener metadataListener;
    /**
     * -1 means no seek is waiting for the player to become ready.
     */
    private long pendingSeek = -1;
    private boolean started;

    // Read from other threads; written on the main thread.
    private volatile long positionMs;
    private volatile long durationMs;
    private volatile int bufferedPercent;
    /**
     * Stays TIME_UNSET for content whose window has no wall-clock start, which makes toPosition
     * return -1.
     */
    private volatile long windowStartTimeMs = C.TIME_UNSET;
    private volatile int videoWidth;
    private volatile int videoHeight;
    private long lastPosition = -1;

    public ExoPlayerManager(Context context, JalvilixSurfaceView surfaceView) {
        this.contextRef = new WeakReference<>(context);
        this.trackSelector = new DefaultTrackSelector(context);
        // With the main looper, every Player.Listener callback below arrives on the main thread,
        // where exoPlayer is also nulled by close().
        exoPlayer = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setLooper(Looper.getMainLooper())
                .build();
        exoPlayer.addListener(this);
        if (surfaceView != null) exoPlayer.setVideoSurfaceView(surfaceView);
        startEventThread();
    }

    /** ExoPlayer may only be used on the main thread; calls from elsewhere are posted there. */
    private void runOnMain(Runnable r) {
        // On the main thread the call runs inline and in order with the caller. From any other
        // thread it runs later, after the synchronized method has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mainHandler.post(r);
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    public void setMetadataListener(ImaStreamController.MetadataListener listener) {
        this.metadataListener = listener;
    }

    public void setStreamUrl(String url) {
        this.streamUrl = url;
    }

    @Override
    public void setOptions(Map<String, String> options) {
        // The options are the ad tag parameters of the current IMA stream.
        if (imaStreamController != null) imaStreamController.updateAdTagParameters(options);
    }

    @Override
    public boolean startAt(long time) {
        startPosition = time;
        return true;
    }

    @Override
    public synchronized boolean load(Playable playable) {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        // The session asks for a VOD's resume seek before it loads the playable: the seek waits
        // for the player to be ready, past the reset.
        long seek = pendingSeek;
        reset();
        pendingSeek = seek;
        this.playable = playable;
        this.mediaItem = null;
        this.offlineItem = false;
        final URL url = playable.getCurrentPlayURL();
        if (url == null) {
            AnvtLog.e(TAG, "No play URL to load");
            return false;
        }
        streamUrl = url.toString();
        final ViewGroup container = adContainer == null ? null : adContainer.get();
        // Evaluated on the calling thread so that the container resolved from the weak reference
        // is the one captured for initialize(). Ads themselves never go through pod serving.
        final boolean pod = JalvilixConfig.getInstance().gam.hasRequiredParamsAndActivate()
                && playable.getGamCustomAssetKey() != null && container != null && !playable.isAd();
        runOnMain(() -> {
            if (pod) {
                // The stream URL is known once IMA answers; the controller then calls prepare().
                if (imaStreamController == null) {
                    imaStreamController = new ImaStreamController(this);
                    imaStreamController.initialize(container);
                }
                imaStreamController.requestStream(streamUrl, playable.getFormat(), playable.getGamCustomAssetKey());
            } else {
                prepare();
            }
        });
        // The state is set to Idle synchronously, before the posted prepare runs. The first
        // STATE_READY then moves Idle to Ready.
        setState(PlaybackState.Idle, "load()");
        return true;
    }

    @Override
    public synchronized void attachMedia(MediaItem mediaItem, Playable playable) {
        if (isClosed()) return;
        reset();
        this.playable = playable;
        this.mediaItem = mediaItem;
        this.offlineItem = true;
        runOnMain(this::prepare);
    }

    /** Builds the media source of the current item and prepares the player. Main thread only. */
    public void prepare() {
        final Context context = contextRef.get();
        // Once the context is collected or the manager is closed, a posted prepare does nothing.
        if (context == null || exoPlayer == null || isClosed()) return;
        MediaItem item = mediaItem;
        if (item == null) {
            // The stream URL (the playable's, or the one IMA gave) with the playable's format and
            // DRM license.
            final Playable.Format2 format = playable.getFormat();
            item = new MediaItem.Builder()
                    .setUri(Uri.parse(streamUrl))
                    .setMimeType(format == null ? null : format.getMimeType())
                    .setDrmConfiguration(MediaItemFactory.createDrmConfiguration(playable))
                    .build();
        }
        // A downloaded item is read through the download cache. A null write sink factory makes
        // that cache read-only during playback.
        final DefaultMediaSourceFactory factory = offlineItem
                ? new DefaultMediaSourceFactory(new CacheDataSource.Factory()
                        .setCache(BundleCodec.getOrCreateCache(context))
                        .setUpstreamDataSourceFactory(BundleCodec.getHttpDataSourceFactory())
                        .setCacheWriteDataSinkFactory(null))
                : new DefaultMediaSourceFactory(context);
        final String adTag = JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp)
                ? JalvilixConfig.getInstance().dfp.getDFPClientParam(JalvilixConfig.DFPClientParam.adTagUrl) : null;
        // Client-side ads need both weak references still alive, a non-empty ad tag, and content
        // that is not itself an ad.
        if (adsLoader != null && adsLoader.get() != null && adViewProvider != null && adViewProvider.get() != null
                && adTag != null && !adTag.isEmpty() && playable != null && !playable.isAd()) {
            factory.setLocalAdInsertionComponents(unused -> adsLoader.get(), adViewProvider.get());
            adsLoader.get().setPlayer(exoPlayer);
            item = item.buildUpon().setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(adTag)).build()).build();
        }
        exoPlayer.setMediaSource(factory.createMediaSource(item));
        // Loop mode is applied again here because setLoopEnabled may have been called before any
        // item was prepared.
        exoPlayer.setRepeatMode(loopEnabled ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        exoPlayer.prepare();
    }

    @Override
    public synchronized void reset() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }
        // This clears a seek requested before load; load() saves and restores it around this call.
        pendingSeek = -1;
        started = false;
        adPlaying = false;
        lastPosition = -1;
        positionMs = 0;
        durationMs = 0;
        runOnMain(() -> {
            if (exoPlayer != null) exoPlayer.stop();
        });
        super.reset();
    }

    @Override
    protected void close(boolean graceful) {
        super.close(graceful);
        // Release happens on the main thread. Every posted lambda checks exoPlayer for null
        // because it may run after this one.
        runOnMain(() -> {
            if (imaStreamController != null) {
                imaStreamController.destroy();
                imaStreamController = null;
            }
            if (exoPlayer != null) {
                exoPlayer.removeListener(this);
                exoPlayer.release();
                exoPlayer = null;
            }
        });
    }

    // ---- Player.Listener (main thread) ------------------------------------------------------

    @Override
    public void onPlaybackStateChanged(int state) {
        if (isClosed() || exoPlayer == null) return;
        switch (state) {
            case Player.STATE_READY:
                // getDuration() is negative (TIME_UNSET) while the duration is unknown, so it is
                // reported as 0.
                durationMs = Math.max(0, exoPlayer.getDuration());
                if (buffering) {
                    buffering = false;
                    JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_BUFFERING_COMPLETED, new Bundle());
                }
                // Only the first READY after a load, while still Idle, is reported as prepared.
                // READY after a rebuffer or seek is not.
                if (playbackState == PlaybackState.Idle) {
                    setState(PlaybackState.Ready, "STATE_READY");
                    // A seek asked for before the player was ready, or the start position, is
                    // applied now.
                    if (pendingSeek >= 0) {
                        // A pending seek takes precedence over the start position. The start
                        // position is not cleared, so it applies to every Idle-to-Ready
                        // transition.
                        exoPlayer.seekTo(pendingSeek);
                        pendingSeek = -1;
                    } else if (startPosition > 0) {
                        exoPlayer.seekTo(startPosition);
                    }
                    JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PREPARED, null);
                }
                break;
            case Player.STATE_BUFFERING:
                // Buffering during the initial load, while Idle, is not reported as a buffering
                // event.
                if (playbackState != PlaybackState.Idle && !buffering) {
                    buffering = true;
                    JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_BUFFERING_STARTED, new Bundle());
                }
                break;
            case Player.STATE_ENDED:
                // A player already set to Idle (by stop2 or an error) does not report a second
                // VIDEO_ENDED.
                if (playbackState == PlaybackState.Idle) return;
                setState(PlaybackState.Idle, "STATE_ENDED");
                JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_ENDED, null);
                JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isClosed() || exoPlayer == null) return;
        adPlaying = exoPlayer.isPlayingAd();
        // Playing is entered only from Ready. Paused-to-Playing goes through resume2.
        // VIDEO_STARTED fires once per load, because reset() clears started.
        if (isPlaying && playbackState == PlaybackState.Ready) {
            setState(PlaybackState.Playing, "playing");
            if (!started) {
                started = true;
                JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_STARTED, null);
            }
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // This relies on the order of the ExoPlayer error-code constants. IO and parsing codes,
        // from IO_UNSPECIFIED up to decoder init, map to LoadError (0). Decoder codes, up to audio
        // track init, map to RendererInitError (1). Anything else, such as audio track, DRM or
        // unspecified errors, maps to PlaybackError (2).
        final int code = error.errorCode >= PlaybackException.ERROR_CODE_DECODER_INIT_FAILED
                && error.errorCode < PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED
                ? ErrorCode.RendererInitError.ordinal()
                : error.errorCode >= PlaybackException.ERROR_CODE_IO_UNSPECIFIED
                && error.errorCode < PlaybackException.ERROR_CODE_DECODER_INIT_FAILED
                ? ErrorCode.LoadError.ordinal() : ErrorCode.PlaybackError.ordinal();
        fireError(error.getMessage(), code);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // The list is rebuilt on each change from text tracks only. It holds unique languages in
        // the order found, and getTrackIndex and selectTrack rely on that order.
        trackNames.clear();
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != C.TRACK_TYPE_TEXT) continue;
            for (int i = 0; i < group.length; i++) {
                final String language = group.getTrackFormat(i).language;
                if (language != null && !trackNames.contains(language)) trackNames.add(language);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        videoWidth = videoSize.width;
        videoHeight = videoSize.height;
    }

    @Override
    public void onMetadata(Metadata metadata) {
        if (metadataListener == null) return;
        // IMA reads its stream events from the ID3 text frames of the stream.
        for (int i = 0; i < metadata.length(); i++) {
            final Metadata.Entry entry = metadata.get(i);
            if (entry instanceof TextInformationFrame && "TXXX".equals(((TextInformationFrame) entry).id)) {
                // Only the first value of each TXXX frame is passed on.
                metadataListener.onMetadata(((TextInformationFrame) entry).values.get(0));
            }
        }
    }

    private void fireError(String err, int errWhat) {
        // Only the first error is published; later ones, including a stall, are logged and dropped
        // while inError is set.
        if (inError) {
            AnvtLog.e(TAG, "Ignoring error as we are already in error state!");
            return;
        }
        inError = true;
        if (exoPlayer != null) exoPlayer.pause();
        setState(PlaybackState.Idle, "fireError()");
        final Bundle b = new Bundle();
        b.putInt("err_what", errWhat);
        b.putInt("err_extra", -1);
        b.putString("message", err);
        b.putBoolean("canRetry", true);
        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PLAYBACK_ERROR, b);
    }

    // ---- controls -------------------------------------------------------------------------

    @Override
    public synchronized boolean play() {
        if (isClosed() || playbackState != PlaybackState.Ready) {
            AnvtLog.e(TAG, "Start video has failed for the current state: " + playbackState);
            return false;
        }
        runOnMain(() -> {
            if (exoPlayer != null) exoPlayer.play();
        });
        return true;
    }

    /** Resumes playback for the IMA stream player. */
    public void resume() {
        resume2();
    }

    /** Pauses playback for the IMA stream player. */
    public void pause() {
        pause2();
    }

    /** Seeks for the IMA stream player. */
    public void seekTo(long positionMs) {
        seek(positionMs);
    }

    @Override
    public synchronized boolean stop2() {
        // VIDEO_ENDED is published with isStopped=true so listeners can tell a stop from reaching
        // the end of the media.
        if (isClosed() || !EnumSet.of(PlaybackState.Ready, PlaybackState.Playing, PlaybackState.Paused).contains(playbackState)) {
            AnvtLog.d(TAG, "Stop is ignored. Current state: " + playbackState);
            return false;
        }
        runOnMain(() -> {
            if (exoPlayer != null) exoPlayer.stop();
        });
        setState(PlaybackState.Idle, "stop()");
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isStopped", true);
        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_ENDED, bundle);
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
        return true;
    }

    @Override
    public synchronized boolean pause2() {
        if (isClosed() || playbackState != PlaybackState.Playing) {
            AnvtLog.e(TAG, "Pause video has failed for the current state: " + playbackState);
            return false;
        }
        runOnMain(() -> {
            if (exoPlayer != null) exoPlayer.pause();
        });
        setState(PlaybackState.Paused, "pause()");
        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PAUSED, null);
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
        return true;
    }

    @Override
    public synchronized boolean resume2() {
        if (isClosed() || playbackState != PlaybackState.Paused) {
            AnvtLog.e(TAG, "Resume video has failed for the current state: " + playbackState);
            return false;
        }
        runOnMain(() -> {
            if (exoPlayer != null) exoPlayer.play();
        });
        setState(PlaybackState.Playing, "resume()");
        JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_RESUMED, null);
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
        return true;
    }

    @Override
    public synchronized boolean seek(long positionMillis) {
        if (isClosed()) return false;
        if (!EnumSet.of(PlaybackState.Ready, PlaybackState.Playing, PlaybackState.Paused).contains(playbackState)) {
            // Applied once the player is ready.
            pendingSeek = positionMillis;
            return false;
        }
        runOnMain(() -> {
            if (exoPlayer != null) exoPlayer.seekTo(positionMillis);
        });
        return true;
    }

    @Override
    public synchronized boolean setVolume(float volume) {
        if (isClosed()) return false;
        this.volume = volume;
        runOnMain(() -> {
            if (exoPlayer != null) exoPlayer.setVolume(volume);
        });
        return true;
    }

    @Override
    public synchronized boolean mute() {
        if (isClosed()) return false;
        runOnMain(() -> {
            // The stored volume is left unchanged, so unmute returns to the level last passed to
            // setVolume.
            if (exoPlayer != null) exoPlayer.setVolume(0f);
        });
        return true;
    }

    @Override
    public synchronized boolean unmute() {
        if (isClosed()) return false;
        runOnMain(() -> {
            if (exoPlayer != null) exoPlayer.setVolume(volume);
        });
        return true;
    }

    @Override
    public void setSpeed(float speed) {
        runOnMain(() -> {
            if (exoPlayer != null) exoPlayer.setPlaybackSpeed(speed);
        });
    }

    @Override
    public void setLoopEnabled(boolean value) {
        super.setLoopEnabled(value);
        runOnMain(() -> {
            if (exoPlayer != null) exoPlayer.setRepeatMode(value ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        });
    }

    /** Chooses the caption language; null, "" or "off" switch captions off. */
    @Override
    public boolean selectTrack(String track) {
        final boolean off = track == null || track.isEmpty() || track.equalsIgnoreCase("off");
        runOnMain(() -> trackSelector.setParameters(trackSelector.buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, off)
                .setPreferredTextLanguage(off ? null : track)));
        // A language not among the known caption tracks still becomes the preference, but the call
        // reports false.
        return off || trackNames.contains(track);
    }

    @Override
    public int getTrackIndex(String track) {
        return trackNames.indexOf(track);
    }

    /** The caption language chosen, or "" when captions are off. */
    @Override
    public String getName() {
        // Captions switched off leave no preferred language, which reads as "".
        final String lang = trackSelector.getParameters().preferredTextLanguages.isEmpty()
                ? null : trackSelector.getParameters().preferredTextLanguages.get(0);
        return lang == null ? "" : lang;
    }

    @Override
    public JSONObject getInfo() {
        final JSONObject json = new JSONObject();
        try {
            json.put("width", videoWidth);
            json.put("height", videoHeight);
        } catch (JSONException ignored) {
            // fixed keys: put cannot fail
        }
        return json;
    }

    /**
     * The position in the live window of a wall-clock time in seconds; -1 for on-demand content,
     * whose window has no start time.
     */
    @Override
    public double toPosition(double time) {
        if (windowStartTimeMs == C.TIME_UNSET) return -1;
        // The result is in milliseconds. Example: time 100.5 s with a window start of 100000 ms
        // gives 500.
        return time * 1000 - windowStartTimeMs;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getPosition() {
        // Idle reports 0 whatever the last sampled position was.
        return playbackState == PlaybackState.Idle ? 0 : positionMs;
    }

    @Override
    public float getBufferedFraction() {
        return bufferedPercent / 100f;
    }

    @Override
    public void tick() {
        if (isClosed()) return;
        runOnMain(this::tickOnMain);
    }

    /** Samples the player and reports the playhead; detects a stalled player. */
    private void tickOnMain() {
        if (isClosed() || exoPlayer == null) return;
        final long position = exoPlayer.getCurrentPosition();
        // These volatile fields are written only here and in the listener, on the main thread, and
        // read by the getters from any thread.
        positionMs = position;
        bufferedPercent = exoPlayer.getBufferedPercentage();
        adPlaying = exoPlayer.isPlayingAd();
        final Timeline timeline = exoPlayer.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            final Timeline.Window window = timeline.getWindow(exoPlayer.getCurrentMediaItemIndex(), new Timeline.Window());
            windowStartTimeMs = window.windowStartTimeMs;
            // An unknown duration leaves the previous value in place instead of overwriting it.
            if (exoPlayer.getDuration() != C.TIME_UNSET) durationMs = exoPlayer.getDuration();
        }
        if (playbackState == PlaybackState.Playing) {
            // A stall is the same position on consecutive ticks while Playing and not buffering.
            // Any movement or buffering resets the count.
            if (position == lastPosition && !buffering) {
                stallCount++;
                // The threshold is converted to ticks. For example, a 10000 ms threshold with a
                // 1000 ms period errors on the 11th stalled tick, reported as err_what -4.
                if (stallCount > JalvilixConfig.getInstance().video.playerStallThresholdMs / PERIOD_MS) {
                    fireError("Stalled too long", -4);
                    return;
                }
            } else {
                stallCount = 0;
            }
            if (!buffering) {
                final Bundle b = new Bundle();
                b.putLong("ts", position);
                b.putLong("position", position);
                b.putLong("duration", durationMs);
                b.putBoolean("curIsAd", adPlaying);
                JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PLAYHEAD, b);
            }
        }
        // Updated on every tick, even when not Playing, so the first Playing tick compares against
        // a fresh sample.
        lastPosition = position;
    }
}
