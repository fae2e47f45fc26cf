/*
 * Drives media playback on a Google Cast receiver behind the SDK's generic player interface.
 * Public calls mostly package their arguments into a Bundle and post a message to a main-looper
 * Handler, keyed by a PlaybackCommand ordinal; the handler fetches the current session's
 * RemoteMediaClient and issues the receiver call there. load() builds a MediaInfo whose custom
 * data carries the SDK payload, VAST data and tracking info, then queues a Load message. A
 * progress listener registered by Load reconciles player state, counts played time and publishes
 * playhead events. Ad and caption handlers turn receiver JSON messages into SDK video events.
 */
package com.jalvilix.androidsdk.player.chromecast;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.MediaPlayerAbstraction;
import com.jalvilix.androidsdk.player.MediaPlayerAbstraction.PlaybackState;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.CastHelper;
import com.jalvilix.androidsdk.util.UtilitiyChromecastFunctions;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChromecastPlayer extends MediaPlayerAbstraction {
    private static final String LOG_TAG = "JalvilixChromecastPlayer";
    /**
     * Declared but not referenced; getDuration and fetchPosition pass their own literal 200 ms
     * timeout.
     */
    private static final int TIMEOUT_MS2 = 200;
    /**
     * Held weakly so the player does not keep the Context alive; it is read again on every handled
     * message to reach the shared CastContext.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Non-empty values are passed to the custom payload builder in load(); null or empty means no
     * override.
     */
    private String payloadOverride;
    /**
     * Assigned only inside the handler, from the current cast session, so it stays null until the
     * first message is handled while a session exists. play, pause, seek and similar methods
     * return false until then, while load, getTrackIndex and requestAvailableCaptions queue
     * without that check.
     */
    private RemoteMediaClient remoteMediaClient;
    private Handler handler;
    /**
     * Created lazily by the first Load and reused by later loads; Reset and close detach it from
     * the client.
     */
    private PlaybackProgressListener progressListener;
    private Playable currentPlayable;
    private long lastSeekPositionMs;
    /**
     * Last receiver player state seen by updatePlayerState, used to publish only on changes and to
     * detect the buffering-to-playing transition.
     */
    private int lastPlayerState = MediaStatus.PLAYER_STATE_IDLE;
    /**
     * Reset to an empty list by reset(); publishAdCuePoints reads it and treats null as no ads.
     */
    private List<CastHelper.CastAdBreak> adBreaks;
    /**
     * Extra JSON handed to the payload builder by load(); it may be null.
     */
    private JSONObject payloadExtras;

    public ChromecastPlayer(Context ctx) {
        this.contextRef = new WeakReference<>(ctx);
        // The handler must exist before anything can queue a command, so it is created before the
        // first state change.
        initHandler();
        setState(PlaybackState.Idle, "Chromecast is Ready");
    }

    @Override
    public boolean startAt(long start) {
        return false;
    }

    @Override
    public synchronized void reset() {
        AnvtLog.d(LOG_TAG, "ChromecastPlayer resetComponent fired");
        // Reset reports Ready, but load() calls reset() and then drops the state to Idle, so seeks
        // stay refused until the receiver reports playing or paused.
        setState(PlaybackState.Ready, "Chromecast is Ready");
        currentPlayable = null;
        // -1 marks that no progress has been seen yet; the progress listener overwrites it while
        // playing.
        lastSeekPositionMs = -1;
        lastPlayerState = MediaStatus.PLAYER_STATE_IDLE;
        // startPosition starts at -1, so the first counted 50 ms progress tick leaves it at 49.
        startPosition = -1;
        adBreaks = new ArrayList<>();

        // A Reset message is queued only after a load has created the progress listener. The
        // handler removes the progress listener from the current client; the receiver is untouched.
        if (remoteMediaClient != null && progressListener != null) {
            handler.obtainMessage(PlaybackCommand.Reset.ordinal(), null)
                    .sendToTarget();
        }
        // Subclass fields are cleared first, then the base class resets its own state.
        super.reset();
    }

    @Override
    public int getTrackIndex(String trackName) {
        // Track selection happens as a side effect on the main thread; the returned index is
        // always 0 whatever the receiver holds.
        Bundle b = new Bundle();
        b.putString("languageCode", trackName);

        handler.obtainMessage(PlaybackCommand.CaptionLanguage.ordinal(), b)
                .sendToTarget();
        return 0;
    }

    @Override
    public String[] getTrackNames() {
        // Only text tracks are listed, one language string per track in the receiver's order. A
        // track with no language adds a null entry, and any exception returns what was collected
        // so far.
        List<String> trackList = new ArrayList<>();
        try {
            if (remoteMediaClient == null) {
                return trackList.toArray(new String[0]);
            }
            MediaInfo mi = remoteMediaClient.getMediaInfo();
            if (mi == null) {
                return trackList.toArray(new String[0]);
            }
            List<MediaTrack> tracks = mi.getMediaTracks();
            if (tracks == null) {
                return trackList.toArray(new String[0]);
            }

            for (MediaTrack mt : tracks) {
                if (mt.getType() == MediaTrack.TYPE_TEXT) {
                    trackList.add(mt.getLanguage());
                }
            }

            return trackList.toArray(new String[0]);

        } catch (Exception e) {
            return trackList.toArray(new String[0]);
        }
    }

    @Override
    public void setSpeed(float playbackSpeed) {
        if (remoteMediaClient == null) return;

        Bundle b = new Bundle();
        // The float is widened to double; the handler falls back to 1.0 when the key is missing.
        b.putDouble("speed", playbackSpeed);
        handler.obtainMessage(PlaybackCommand.PlaybackRate.ordinal(), b)
                .sendToTarget();
    }

    @Override
    public float getBufferedFraction() {
        if (remoteMediaClient == null || remoteMediaClient.getMediaStatus() == null)
            return -1.f;
        return (float) remoteMediaClient.getMediaStatus().getPlaybackRate();
    }

    @Override
    public boolean selectTrack(String languageCode) {
        return false;
    }

    /**
     * Runs on the handler's thread. A null language clears all active tracks, an exact
     * case-insensitive match wins, and otherwise the first text track is chosen; with no text
     * track at all the active set is cleared. Any exception leaves the receiver unchanged.
     */
    private void setActiveTrackByLanguage(String language) {
        try {

            if (remoteMediaClient == null) return;

            if (language == null) {
                remoteMediaClient.setActiveMediaTracks(new long[]{});
                return;
            }

            MediaInfo mi = remoteMediaClient.getMediaInfo();
            if (mi == null) return;

            List<MediaTrack> tracks = mi.getMediaTracks();
            if (tracks == null) {
                return;
            }

            // With an audio track id 1 "en" and text tracks id 2 "en" and id 3 "es", the language
            // "ES" selects id 3, while "fr" misses the first pass and falls back to id 2.
            Long language_index = null;
            //1st pass: search for the specified language code
            for (MediaTrack track : tracks) {
                if (track.getType() == MediaTrack.TYPE_TEXT) {
                    if (track.getLanguage() != null
                            && track.getLanguage().equalsIgnoreCase(language)) {
                        language_index = track.getId();
                        break;
                    }
                }
            }

            //2nd pass: take the first available text track as long as there is one
            if (language_index == null && tracks.size() > 0) {
                for (MediaTrack track : tracks) {
                    if (track.getType() == MediaTrack.TYPE_TEXT) {
                        language_index = track.getId();
                        break;
                    }
                }
            }

            if (language_index != null) {
                remoteMediaClient.setActiveMediaTracks(new long[]{language_index});
            } else {
                remoteMediaClient.setActiveMediaTracks(new long[]{});
            }

        } catch (Exception e) {
        }
    }

    public void setPayloadOverride(String payloadOverride) {
        this.payloadOverride = payloadOverride;
    }

    public void setPayloadExtras(JSONObject payloadExtras) {
        this.payloadExtras = payloadExtras;
    }

    @Override
    public synchronized void close(boolean closeAll) {
        // Saving the last playhead under "seekTo" lets a later load() of the same VOD playable
        // resume there, since load reads that key both into the payload and into the Load message.
        if (currentPlayable != null && currentPlayable.isVod()) {
            currentPlayable.getExtraInfo().putLong("seekTo", lastSeekPositionMs);
        }

        // The client and listener are copied to locals so the posted removal uses the pair that
        // was current at close time, even if the fields change before it runs.
        final RemoteMediaClient client = remoteMediaClient;
        final PlaybackProgressListener listener = progressListener;
        if (client != null && listener != null) {
            // Posted directly rather than as a message, because handleMessage drops every message
            // once the player is closed.
            handler.post(() -> client.removeProgressListener(listener));
        }

        // Closing the base class last keeps isClosed() false while the resume position is saved
        // and the removal is scheduled.
        super.close(closeAll);
    }

    @Override
    public long getDuration() {
        if (remoteMediaClient == null) {
            return -1;
        } else {
            // The receiver is queried on the main looper and the caller waits at most 200 ms. A
            // call made from the main thread itself cannot let the posted task run before the wait
            // ends, so it times out and yields -1.
            Callable<Long> callableTask = () -> {
                return remoteMediaClient.getStreamDuration();
            };
            FutureTask<Long> futureTask = new FutureTask<Long>(callableTask);
            new Handler(Looper.getMainLooper()).post(futureTask);
            try {
                Long duration;
                duration = futureTask.get(200, TimeUnit.MILLISECONDS);
                return duration;
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                AnvtLog.e(LOG_TAG, "Error getting player duration: " + e.getLocalizedMessage());
                return -1;
            }
        }
    }

    @Override
    public long getPosition() {
        // Auto-unboxing of the Long from fetchPosition; it never returns null, so this cannot
        // throw.
        Long position = fetchPosition();
        return position;
    }

    /**
     * Same main-looper hand-off as getDuration. It returns 0 when there is no client at run time
     * and -1 on timeout, interruption or a failure inside the task.
     */
    private Long fetchPosition() {
        Long position;
        Callable<Long> callableTask = () -> {
            if (remoteMediaClient != null) {
                return remoteMediaClient.getApproximateStreamPosition();
            }
            return 0L;
        };
        FutureTask<Long> futureTask = new FutureTask<Long>(callableTask);
        new Handler(Looper.getMainLooper()).post(futureTask);
        try {
            position = futureTask.get(200, TimeUnit.MILLISECONDS);
            return position;
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            AnvtLog.e(LOG_TAG, "Error getting player position: " + e.getLocalizedMessage());
            return -1l;
        }
    }

    @Override
    public double toPosition(double ts) {
        return -1.0;
    }

    @Override
    public JSONObject getInfo() {
        return null;
    }

    @Override
    public boolean mute() {
        if (remoteMediaClient == null) return false;

        // True only means the command was queued; the mute itself and its VIDEO_MUTED event happen
        // later on the handler.
        handler.obtainMessage(PlaybackCommand.Mute.ordinal(), null)
                .sendToTarget();
        return true;
    }

    @Override
    public boolean play() {
        if (remoteMediaClient == null) return false;
        handler.obtainMessage(PlaybackCommand.Play.ordinal(), null)
                .sendToTarget();
        return true;
    }

    @Override
    public boolean resume2() {
        if (remoteMediaClient == null) return false;
        // Resuming reuses the Play command, so it behaves exactly like play().
        handler.obtainMessage(PlaybackCommand.Play.ordinal(), null)
                .sendToTarget();
        return true;
    }

    @Override
    public boolean seek(long ts) {
        if (remoteMediaClient == null) return false;
        try {
            // Seeking is accepted only in Ready, Playing or Paused. Idle, which load() sets right
            // before queuing Load, makes seek return false until the progress listener sees the
            // receiver playing or paused.
            if (EnumSet.of(PlaybackState.Ready, PlaybackState.Playing, PlaybackState.Paused).contains(playbackState)) {
                Bundle b = new Bundle();
                // The value is passed to the receiver as a position in milliseconds; the handler
                // ignores negative values.
                b.putLong("position", ts);
                handler.obtainMessage(PlaybackCommand.SeekTo.ordinal(), b)
                        .sendToTarget();
            } else {
                AnvtLog.e(LOG_TAG, "Seek video has failed. state: " + playbackState);
                return false;
            }
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void tick() {
    }

    @Override
    public boolean load(Playable playable) {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, getClass() + " is called after being closed.");
            return false;
        }

        // reset() runs first so stale seek, ad and listener state from the previous item does not
        // leak into this load, and it queues the listener removal before the Load message.
        reset();
        currentPlayable = playable;

        JSONObject customPayload;
        // The override is used only when it is non-empty; otherwise null goes to the same builder
        // with identical other arguments.
        if (payloadOverride != null && payloadOverride.length() > 0)
            customPayload = UtilitiyChromecastFunctions.getChromecastCustomPayload(
                    JalvilixConfig.getInstance().anvack,
                    playable.getExtraInfo().getString("upload_id"),
                    (int) playable.getExtraInfo().getLong("seekTo"),
                    payloadExtras,
                    payloadOverride);
        else customPayload = UtilitiyChromecastFunctions.getChromecastCustomPayload(
                JalvilixConfig.getInstance().anvack,
                playable.getExtraInfo().getString("upload_id"),
                (int) playable.getExtraInfo().getLong("seekTo"),
                payloadExtras,
                null);

        if (customPayload != null) {
            try {
                // Lets the receiver pick the sender's caption language; a failure only drops this
                // field.
                customPayload.put("senderCaptionLanguageCode", playable.senderCaptionLanguageCode);
            } catch (Exception e) {
            }
        }
        //VAST METADATA
        try {
            // For VAST ads the receiver gets the ad's play URL and the VAST JSON, extended with
            // the skip offset in seconds. Any exception, including a missing VAST object, is
            // swallowed and the load proceeds without these fields.
            if (playable.isVastAd()) {
                String url = String.valueOf(playable.getPlayURL(0));
                if (customPayload != null) {
                    customPayload.put("url", url);

                    JSONObject vast_json_object;
                    vast_json_object = playable.getVast().getVastJson();
                    vast_json_object.put("skipOffsetSec", (playable.getVast()).skipOffsetSec);
                    customPayload.put("vastJson", vast_json_object);
                }
            }
        } catch (Exception e) {
        }

        // Idle until the receiver reports playing, which makes seek() refuse requests in the
        // meantime.
        setState(PlaybackState.Idle, "prepare()");
        MediaMetadata mMetaData = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
        /**
         * Set custom data for 'MediaInfo' , pass this object to MediaInfo.Builder
         */
        if (customPayload != null && MacroManager.getInstance() != null) {
            try {
                JSONObject customInfoObj = new JSONObject();
                customInfoObj.put("X-AKTA-CONVIVA-SESSION-ID", MacroManager.getInstance().lastExpanded);
                customInfoObj.put("X-AKTA-CASTING-PLATFORM", "Android");
                customPayload.put("convivaInfo", customInfoObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The content ID is a fixed string; what the receiver plays is described by the custom
        // data payload. VOD items load as buffered streams and anything else as live.
        MediaInfo media_info_object = new MediaInfo.Builder("http://127.0.0.1/index.html")
                .setStreamType(currentPlayable.isVod() ?
                        MediaInfo.STREAM_TYPE_BUFFERED : MediaInfo.STREAM_TYPE_LIVE)
                .setContentType(currentPlayable.getFormat().getMimeType())
                .setMetadata(mMetaData)
                .setCustomData(customPayload)
                .build();

        Bundle b = new Bundle();
        b.putParcelable("mediaInfo", media_info_object);
        // Defaults to 0 when absent; the handler applies it only for VOD items.
        b.putLong("seekTo", playable.getExtraInfo().getLong("seekTo", 0));
        handler.obtainMessage(PlaybackCommand.Load.ordinal(), b)
                .sendToTarget();
        return true;

    }

    public void requestAvailableCaptions() {
        // A null bundle is fine because the handler substitutes an empty one; the caption list is
        // published later as VIDEO_WVTT_CC_AVAILABLE.
        Bundle b = null;
        handler.obtainMessage(PlaybackCommand.AvailableCaption.ordinal(), b)
                .sendToTarget();
    }

    @Override
    public boolean pause2() {
        if (remoteMediaClient == null) return false;

        handler.obtainMessage(PlaybackCommand.Pause.ordinal(), null)
                .sendToTarget();
        return true;
    }

    @Override
    public String getName() {
        // Reads the receiver's active track language through ChromecastManager, passing the
        // current client, which may still be null.
        return ChromecastManager.getActiveTrackLanguage(this.remoteMediaClient);
    }

    /**
     * Expects a JSON string under "message" shaped as an object whose "args" array holds the ad
     * list as its first element. For "args":[[0,30.5,120]] it publishes [0.0, 30.5, 120.0].
     * Missing args, a bad message or any exception publishes an empty list, so listeners always
     * receive an event.
     */
    public void handleAdListMessage(Bundle b) {
        try {
            JSONObject jsonObject = new JSONObject(b.getString("message"));
            JSONArray args = jsonObject.optJSONArray("args");
            double[] adListDouble;
            if (args != null) {
                JSONArray adList = args.optJSONArray(0);
                if (adList == null) adList = new JSONArray();

                adListDouble = new double[adList.length()];
                for (int i = 0; i < adList.length(); i++) {
                    // optDouble yields NaN for entries that are not numbers, so such entries
                    // become NaN rather than failing the whole list.
                    adListDouble[i] = adList.optDouble(i);
                }
                publishAdList(adListDouble);

            } else {
                publishAdList(new double[0]);
            }
        } catch (Exception e) {
            AnvtLog.e(LOG_TAG, e.getMessage());
            publishAdList(new double[0]);
        }
    }

    private void publishAdList(double[] adList) {
        Bundle b = new Bundle();
        b.putDoubleArray("adlist", adList);
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_LIST, b);
    }

    public void onAdBreakStarted(Bundle b) {
        try {
            JSONObject jsonObject = new JSONObject(b.getString("message"));
            JSONArray args = jsonObject.optJSONArray("args");
            if (args != null) {
                // getJSONObject throws when the first arg is not an object, and the outer catch
                // then swallows it, so no ADPOD_STARTED event is published.
                JSONObject adBreakJson = args.getJSONObject(0); //index 0 is where adBreak is stored
                if (adBreakJson != null) {
                    CastHelper.CastAdBreak adBreak = CastHelper.CastAdBreak.fromJSON(adBreakJson);
                    Bundle adBundle = adBreak.toBundle();
                    JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_STARTED, adBundle);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Publishes AD_STARTED whenever "args" is present, using a default ad bundle when the first
     * arg cannot be parsed; malformed message JSON publishes nothing.
     */
    public void onAdStarted(Bundle b) {
        try {
            JSONObject jsonObject = new JSONObject(b.getString("message"));
            JSONArray args = jsonObject.optJSONArray("args");
            if (args != null) {
                Bundle adBreakBundle;
                try {
                    adBreakBundle = CastHelper.CastAd.fromJSON(args.getJSONObject(0)).toBundle();
                } catch (Exception e) {
                    adBreakBundle = CastHelper.defaultAdBundle();
                }

                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED, adBreakBundle);
            }
        } catch (Exception e) {
        }
    }

    public void onAdBreakCompleted(Bundle b) {
        try {
            // Reset before parsing, so the played-time counter restarts at 0 even when the message
            // cannot be parsed.
            startPosition = 0; //Sets start position back to 0
            JSONObject jsonObject = new JSONObject(b.getString("message"));
            JSONArray args = jsonObject.optJSONArray("args");
            if (args != null) {
                JSONObject adBreak = args.getJSONObject(0);
                if (adBreak != null) {
                    AnvtLog.d(LOG_TAG, "Ad Break Completed: " + CastHelper.CastAdBreak.fromJSON(adBreak));
                    // The end of an ad break is reported as content resuming, with an empty
                    // bundle.
                    JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED, new Bundle());
                }
            }
        } catch (Exception e) {
        }
    }

    public void publishAdCuePoints() {
        Bundle b = new Bundle();

        if (adBreaks != null) {
            // Both arrays use the same filter over the same list, so index i in each refers to the
            // same unwatched, non-empty ad break and the log loop can pair them.
            double[] adCuePointsContent = adBreaks.stream()
                    .filter(adBreak -> adBreak != null && adBreak.duration > 0 && !adBreak.isWatched)
                    .mapToDouble(adBreak -> adBreak.adContentTimes).toArray();

            double[] adCuePoints = adBreaks.stream()
                    .filter(adBreak -> adBreak != null && adBreak.duration > 0 && !adBreak.isWatched)
                    .mapToDouble(adBreak -> adBreak.adPercentTimes).toArray();

            AnvtLog.d(LOG_TAG, "Ad List: ");
            for (int i = 0; i < adCuePoints.length; i++) {
                AnvtLog.d(LOG_TAG, "\t " + adCuePoints[i] + "\t " + adCuePointsContent[i]);
            }

            // Only the percent-based cue points are published; the content-time array is used for
            // logging.
            b.putDoubleArray("adlist", adCuePoints);
        } else {
            b.putDoubleArray("adlist", new double[0]);
        }

        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_LIST, b);
    }

    @Override
    public boolean stop2() {
        return false;
    }

    @Override
    public boolean unmute() {
        if (remoteMediaClient == null) return false;

        // Mute and unmute act on the session through setMute, unlike setVolume, which sets the
        // stream volume on the media client.
        handler.obtainMessage(PlaybackCommand.Unmute.ordinal(), null)
                .sendToTarget();
        return true;
    }

    @Override
    public void setOptions(Map<String, String> options) {

    }

    @Override
    public boolean setVolume(float volume) {
        if (remoteMediaClient == null) return false;

        Bundle b = new Bundle();
        // The handler accepts only 0.0 to 1.0; outside that range the message is dropped without
        // any call.
        b.putDouble("volume", volume);
        handler.obtainMessage(PlaybackCommand.Volume.ordinal(), b)
                .sendToTarget();
        return true;
    }

    private void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages already queued when the player closes are discarded here.
                if (isClosed()) {
                    AnvtLog.e(LOG_TAG, getClass() + " is called after being closed.");
                    return;
                }

                int code = msg.what;
                // The message code is the command's ordinal, so every sender must use
                // PlaybackCommand ordinals and nothing else for what.
                PlaybackCommand command = PlaybackCommand.values()[code];
                Bundle b = new Bundle();
                if (msg.obj != null) {
                    b = (Bundle) msg.obj;
                }

                // Any missing link in the cast chain drops the command silently; callers that
                // already returned true are not told.
                if (isCastUnavailable())
                    return;

                CastSession sess = CastContext.getSharedInstance(contextRef.get()).getSessionManager().getCurrentCastSession();
                if (sess != null) {
                    // The client is refreshed from the live session on each command, so calls
                    // after a session change go to the new receiver.
                    remoteMediaClient = sess.getRemoteMediaClient();
                    if (remoteMediaClient == null) return;

                    switch (command) {
                        case Load: {
                            // A new status callback is registered on each Load; it detaches itself
                            // after its first status update.
                            remoteMediaClient.registerCallback(new MediaStatusCallback());
                            if (progressListener == null)
                                progressListener = new PlaybackProgressListener();

                            // 50 ms is the progress interval the listener's played-time counter
                            // assumes.
                            remoteMediaClient.addProgressListener(progressListener, 50);
                            MediaLoadOptions.Builder mediaLoadOptionsBuilder = new MediaLoadOptions.Builder();
                            mediaLoadOptionsBuilder.setAutoplay(true);
                            if (currentPlayable != null && currentPlayable.isVod()) {
                                // The start position applies only to VOD; live items start
                                // wherever the receiver places them.
                                mediaLoadOptionsBuilder.setPlayPosition(b.getLong("seekTo"));
                            }
                            MediaLoadOptions mediaLoadOptions = mediaLoadOptionsBuilder.build();

                            MediaInfo mediaInfo = b.getParcelable("mediaInfo");
                            remoteMediaClient.load(mediaInfo, mediaLoadOptions);
                            break;
                        }
                        case Reset: {
                            // Only the listener is detached; the receiver keeps playing and no
                            // stop is sent.
                            if (progressListener != null)
                                remoteMediaClient.removeProgressListener(progressListener);
                            break;
                        }
                        case CaptionLanguage: {
                            String lang = b.getString("languageCode");
                            setActiveTrackByLanguage(lang);
                            break;
                        }
                        case PlaybackRate: {
                            double rate = b.getDouble("speed", 1.0);
                            remoteMediaClient.setPlaybackRate(rate);
                            // After changing the rate, the caption list is published again,
                            // mapping track id to language for text tracks in the same form as
                            // AvailableCaption.
                            HashMap<Long, String> availableCCs = new HashMap<>();
                            if (remoteMediaClient != null) {
                                MediaInfo mi = remoteMediaClient.getMediaInfo();
                                if (mi != null) {
                                    List<MediaTrack> tracks = mi.getMediaTracks();
                                    if (tracks != null) {
                                        for (MediaTrack mt : tracks) {
                                            if (mt.getType() == MediaTrack.TYPE_TEXT) {
                                                availableCCs.put(mt.getId(), mt.getLanguage());
                                            }
                                        }
                                        Bundle mb = new Bundle();
                                        mb.putSerializable("ccListMap", availableCCs);
                                        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_WVTT_CC_AVAILABLE, mb);
                                    }
                                }
                            }
                            break;
                        }
                        case AvailableCaption: {
                            HashMap<Long, String> availableCCs = new HashMap<>();
                            if (remoteMediaClient != null) {
                                MediaInfo mi = remoteMediaClient.getMediaInfo();
                                if (mi != null) {
                                    List<MediaTrack> tracks = mi.getMediaTracks();
                                    if (tracks != null) {
                                        for (MediaTrack mt : tracks) {
                                            if (mt.getType() == MediaTrack.TYPE_TEXT) {
                                                availableCCs.put(mt.getId(), mt.getLanguage());
                                            }
                                        }
                                        Bundle mb = new Bundle();
                                        mb.putSerializable("ccListMap", availableCCs);
                                        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_WVTT_CC_AVAILABLE, mb);
                                    }
                                }
                            }
                            break;
                        }
                        case SeekTo: {
                            // -1 is the default for a missing key, so a message without a position
                            // does nothing.
                            long position = b.getLong("position", -1);
                            if (position > -1) {
                                MediaSeekOptions seekOptions = new MediaSeekOptions.Builder()
                                        .setPosition(position).build();
                                remoteMediaClient.seek(seekOptions);
                            }
                            break;
                        }

                        case Play: {
                            // The local state changes before the receiver confirms;
                            // updatePlayerState later reconciles it with the reported player
                            // state.
                            setState(PlaybackState.Playing, "Chromecast played");
                            remoteMediaClient.play();
                            break;
                        }
                        case Pause: {
                            setState(PlaybackState.Paused, "Chromecast paused");
                            remoteMediaClient.pause();
                            break;
                        }
                        case Stop: {
                            // stop2() returns false without queuing anything, so in this class
                            // Stop is reached only if some other sender posts it.
                            setState(PlaybackState.Idle, "Chromecast Stop");
                            remoteMediaClient.stop();
                            break;
                        }
                        case Mute: {
                            try {
                                sess.setMute(true);
                                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_MUTED, null);
                            } catch (Exception e) {
                            }
                            break;
                        }
                        case Unmute: {
                            try {
                                sess.setMute(false);
                                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_UNMUTED, null);
                            } catch (Exception e) {
                            }
                            break;
                        }
                        case Volume: {
                            double volume = b.getDouble("volume", -1);
                            // Returns from handleMessage rather than breaking, which has the same
                            // effect here because Volume is the last case.
                            if (volume < 0 || volume > 1) return;

                            remoteMediaClient.setStreamVolume(volume);
                            break;
                        }
                    }
                }
            }
        };
    }

    /**
     * Returns true when any part of the cast chain (context, session manager,
     * session, remote media client) is missing.
     */
    private boolean isCastUnavailable() {
        // Each check fetches the shared CastContext again, so the log names the first missing link
        // in the chain.
        if (CastContext.getSharedInstance(contextRef.get()) == null) {
            AnvtLog.e(LOG_TAG, "CastContext is not available");
            return true;
        } else if (CastContext.getSharedInstance(contextRef.get()).getSessionManager() == null) {
            AnvtLog.e(LOG_TAG, "SessionManager is not available");
            return true;
        } else if (CastContext.getSharedInstance(contextRef.get()).getSessionManager().getCurrentCastSession() == null) {
            AnvtLog.e(LOG_TAG, "CastSession is not available");
            return true;
        } else if (CastContext.getSharedInstance(contextRef.get())
                .getSessionManager().getCurrentCastSession().getRemoteMediaClient() == null) {
            AnvtLog.e(LOG_TAG, "RemoteMediaClient is not available");
            return true;
        }
        return false;
    }

    /**
     * Called on every progress tick but acts only when the receiver's player state differs from
     * the last one seen. BUFFERING publishes BUFFERING_STARTED, and PLAYING publishes
     * BUFFERING_COMPLETED when it follows buffering, then sets Playing. PAUSED and IDLE map to
     * local states, and the remaining states are only logged.
     */
    private synchronized void updatePlayerState() {
        if (remoteMediaClient == null) return;
        MediaStatus s = remoteMediaClient.getMediaStatus();
        if (s == null) return;

        int state = s.getPlayerState();

        // Without this check, every 50 ms tick would republish buffering events and repeat
        // setState calls.
        if (lastPlayerState == state) {
            return;
        }

        if (state == MediaStatus.PLAYER_STATE_BUFFERING) {
            AnvtLog.d(LOG_TAG, "PLAYER_STATE_BUFFERING");
            Bundle b = new Bundle();
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_BUFFERING_STARTED, b);
        } else if (state == MediaStatus.PLAYER_STATE_PLAYING) {
            if (lastPlayerState == MediaStatus.PLAYER_STATE_BUFFERING) {
                Bundle b = new Bundle();
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_BUFFERING_COMPLETED, b);
            }
            AnvtLog.d(LOG_TAG, "PLAYER_STATE_PLAYING");
            setState(PlaybackState.Playing, "playing");
        } else if (state == MediaStatus.PLAYER_STATE_PAUSED) {
            setState(PlaybackState.Paused, "paused");
            AnvtLog.d(LOG_TAG, "PLAYER_STATE_PAUSED");
        } else if (state == MediaStatus.PLAYER_STATE_IDLE) {
            setState(PlaybackState.Idle, "idle");
            AnvtLog.d(LOG_TAG, "PLAYER_STATE_IDLE");
        } else if (state == MediaStatus.PLAYER_STATE_UNKNOWN) {
            AnvtLog.d(LOG_TAG, "PLAYER_STATE_UNKNOWN");
        } else if (state == 5) {
            AnvtLog.d(LOG_TAG, "PLAYER_STATE_LOADING");
        }

        // Recorded for every state, including the ones that are only logged, so the next change is
        // measured from the true last state.
        lastPlayerState = state;
    }

    public void notifyVideoEnded() {
        Bundle b = new Bundle();
        // false marks a natural end, as opposed to a stopped playback.
        b.putBoolean("isStopped", false);
        setState(PlaybackState.Idle, "stop()");
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_ENDED, b);
    }

    /**
     * The incoming bundle is ignored. The seek is reported from the last playhead seen while
     * playing, with both block indexes fixed at 0.
     */
    public void notifySeekStarted(Bundle b) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromBlockIndex", 0);
        bundle.putInt("toBlockIndex", 0);
        bundle.putDouble("seekPos", lastSeekPositionMs);
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_SEEK_STARTED, bundle);
    }

    public void onStatusMessage(Bundle b) {
    }

    /**
     * Message codes for the handler; the ordinal is the wire value, and adding values keeps the
     * existing mapping as long as senders and handler use the same enum.
     */
    private enum PlaybackCommand {
        Load,
        Mute,
        Unmute,
        SeekTo,
        Play,
        Pause,
        Stop,
        Volume,
        CaptionLanguage,
        AvailableCaption,
        PlaybackRate,
        Reset;

        /**
         * Compares a raw message code against this command's ordinal.
         */
        public boolean matchesOrdinal(int otherValue) {
            return (this.ordinal() == otherValue);
        }
    }

    private class PlaybackProgressListener implements RemoteMediaClient.ProgressListener {

        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            // -1 from the receiver means no position or duration yet, and such ticks are skipped
            // entirely, including the state update.
            if (progressMs == -1 || durationMs == -1) {
                return;
            }

            if (remoteMediaClient == null) return;

            // Read before updatePlayerState so the playhead event reports the ad flag for this
            // same tick.
            boolean isAdBreak = remoteMediaClient.isPlayingAd();
            updatePlayerState();

            // Playhead events and played-time counting happen only while the local state is
            // Playing, so buffering, paused and idle ticks publish nothing.
            if (playbackState == PlaybackState.Playing) {
                // Counts ticks where the playhead moved. Twenty moving ticks add 1000 ms, while a
                // stalled playhead adds nothing.
                if (progressMs != lastSeekPositionMs)
                    startPosition += 50; //50 ms is the interval this listener is registered with
                // Kept as the resume point that close() saves for VOD items and as the position
                // notifySeekStarted reports.
                lastSeekPositionMs = progressMs;

                Bundle b = new Bundle();
                b.putBoolean("curIsAd", isAdBreak);
                b.putLong("ts", progressMs);
                // "ts" and "position" carry the same millisecond value for consumers that read
                // either key.
                b.putLong("position", progressMs);
                b.putLong("duration", durationMs);
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD, b);
            }
        }
    }

    /**
     * Does nothing except detach itself on its first status update, so each callback registered by
     * Load lives for one update only.
     */
    private class MediaStatusCallback extends RemoteMediaClient.Callback {

        @Override
        public void onStatusUpdated() {
            remoteMediaClient.unregisterCallback(this);
        }
    }
}
