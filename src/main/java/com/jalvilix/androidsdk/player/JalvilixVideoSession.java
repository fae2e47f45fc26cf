/*
 * Runs one playback session: the constructor builds the UI manager, ad tracking, VPAID, SIMID,
 * media player, pinger, metadata and caption components, registers them as video and internal
 * event listeners, and sets up an IMA ads loader when configured. Playback starts through
 * playPlaylist or loadMediaItem. playNextItemInPlaylist advances playlistIndex and picks the next
 * Playable, and playNextBlock2 loads it into the current media player. Events come back through
 * onVideoEvent and onInternalEvent, which copy the current playable's facts into the bundle, offer
 * the event to listeners in registration order, and handle it here only when no listener claims
 * it. Public methods synchronize on the session, and close releases every component and nulls the
 * managers.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.JalvilixSDKException;
import com.jalvilix.androidsdk.player.metadata.TtmlMetadataLoader;
import com.jalvilix.androidsdk.player.chromecast.ChromecastManager;
import com.jalvilix.androidsdk.player.chromecast.ChromecastPlayer;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.UtilitiyChromecastFunctions;
import com.jalvilix.androidsdk.util.UtilityFunctions;
import com.jalvilix.androidsdk.util.VastAd;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.google.android.exoplayer2.ui.AdViewProvider;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a top level player component that communicates with other player components.
 * Uses internally created media player.
 */
final public class JalvilixVideoSession extends PlayerBase2 implements AdEventSource.EventListener, JalvilixGlobals.JalvilixVideoEventListener {
    /**
     * Set from the "jalvilixSessionID" entry of EVENT_JALVILIX_STREAM_METADATA_CHANGED, and reset
     * back to null whenever a new playlist or media item starts.
     */
    private String jalvilixSessionId = null;

    private static final String TAG = JalvilixVideoSession.class.getSimpleName();
    /**
     * Held weakly so the session does not keep the context alive; openUrlInBrowser and the cast
     * player creation read it with get() and may receive null once it is released.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<JalvilixPlayerUI> playerUiRef;
    /**
     * Dispatch order is registration order, and dispatch stops at the first listener that returns
     * true, so a listener earlier in the list can hide an event from later ones.
     */
    private ArrayList<JalvilixGlobals.JalvilixVideoEventListener> videoEventListeners;
    private ArrayList<AdEventSource.EventListener> internalEventListeners;
    /**
     * Not cleared by reset, so it survives between items and is passed again when VIDEO_ENDED
     * restarts the playlist or REQUEST_TOGGLE_PP replays after an error.
     */
    private Playable playlistStartItem;
    /**
     * Every entry receives reset, close, onPause and onResume from the session; switchMediaPlayer
     * removes the outgoing player from this list and adds the new one, so the list holds one media
     * player at a time.
     */
    private ArrayList<PlayerBase2> sessionComponents;

    private PlayerUIManager playerUiManager;
    /**
     * Starts as a VR or ExoPlayer renderer, is replaced by a cast player and back again in
     * switchMediaPlayer, and is set to null by close, which is why public methods check it for
     * null first.
     */
    private MediaPlayerAbstraction mediaPlayerManager;
    private VpaidAdLoader vpaidManager;
    private SimidEventHandler adManager;
    private VastTrackingHandler vastManager;

    private ChromecastManager castManager;

    /**
     * The content rate last set through setPlaybackRate; ad playback forces speed 1 and
     * STREAMINFO_CONTENT_STARTED restores this value. reset puts it back to 1.0.
     */
    private float playbackRate = 1.0f;
    /**
     * Wall-clock milliseconds when playNextBlock2 last started a load; VIDEO_PREPARED subtracts it
     * to report loadingDelay, and reset sets it to -1.
     */
    private long playStartTime = -1;
    /**
     * While true, resume and STREAMINFO_AD_STARTED turn off looping, and onResume leaves the
     * content paused while still resuming the components.
     */
    private boolean waitingForAds = false;
    /**
     * Filled from STREAMINFO_AD_STARTED (numAds, seq, podDur) and reported under adInfo by
     * getVideoStatus; reset replaces it with a zeroed instance.
     */
    private AdPodState adPodState;

    private Playable currentPlayable;

    private ArrayList<Playable> playlist;
    /**
     * reset sets this to -1 so the first increment in playNextItemInPlaylist reads index 0.
     */
    private int playlistIndex;
    /**
     * Set only after a successful pause, cleared by resume and by playPlaylist under IMA;
     * otherwise it is only written to the log at VIDEO_PREPARED.
     */
    private boolean pausedByUser;
    /**
     * Taken from LOAD_REQUESTED; when non-empty it replaces the configured secret key in the cast
     * verification payload and becomes the cast player's payload override.
     */
    private String videoToken;

    // DFP Ad related fields.
    private AdsLoader imaAdsLoader = null;
    /**
     * Built only on the IMA path and handed to the media player with the loader; it stays null
     * when IMA is off.
     */
    AdViewProvider adViewProvider2 = null;

    // constructor
    public JalvilixVideoSession(Context context, JalvilixPlayerUI playerUi) throws JalvilixSDKException {
        // The UI is checked first because every component below reads views from it, and without
        // this check the failure would surface as a bare NullPointerException partway through
        // construction.
        if (playerUi == null) {
            throw new JalvilixSDKException("JalvilixSDK NPE: JalvilixPlayerUI element cannot be null.");
        }

        this.contextRef = new WeakReference<>(context);
        this.playerUiRef = new WeakReference<>(playerUi);
        sessionComponents = new ArrayList<>();

        videoEventListeners = new ArrayList<>();
        internalEventListeners = new ArrayList<>();


        // Each component goes into sessionComponents right after creation so that resetComponents,
        // close, onPause and onResume reach it.
        playerUiManager = new PlayerUIManager(context, playerUi);
        sessionComponents.add(playerUiManager);

        vastManager = new VastTrackingHandler();
        sessionComponents.add(vastManager);

        vpaidManager = new VpaidAdLoader(playerUi.vpaidView);
        sessionComponents.add(vpaidManager);

        adManager = new SimidEventHandler(playerUi.simidView, new PlayerControlCallback());
        sessionComponents.add(adManager);

        // The renderer is chosen once from config at construction; only the cast switch in
        // switchMediaPlayer replaces it later, and switching back always creates an
        // ExoPlayerManager.
        if (JalvilixConfig.getInstance().ui.isVrPlayerActive ) {
            // Renderer for VR player!
            mediaPlayerManager = new VrVideoPlayer(playerUi.player.getVrView());
        }  else  { // Renderer for non-VR player or as default.
            mediaPlayerManager = new ExoPlayerManager(context, playerUi.player.getSurfaceView());
        }

        sessionComponents.add(mediaPlayerManager);

        HttpPinger httpPinger = new HttpPinger();
        sessionComponents.add(httpPinger);

        MetadataManager metadataManager = new MetadataManager();
        sessionComponents.add(metadataManager);

        CaptionMetadataHandler captionMetadataManager = new CaptionMetadataHandler();
        sessionComponents.add(captionMetadataManager);

        // The player UI manager is registered first in both lists, so it sees every dispatched
        // event before the caption, metadata, pinger, SIMID and VAST handlers.
        videoEventListeners.add(playerUiManager);
        internalEventListeners.add(playerUiManager);
        internalEventListeners.add(captionMetadataManager);
        videoEventListeners.add(captionMetadataManager);
        internalEventListeners.add(metadataManager);
        internalEventListeners.add(httpPinger);

        internalEventListeners.add(adManager);
        videoEventListeners.add(adManager);

        videoEventListeners.add(vastManager);
        internalEventListeners.add(vastManager);

        // Initializes the playback fields (index -1, fresh AdPodState) before any playback call,
        // then the ad container is attached, which needs mediaPlayerManager to exist because it
        // calls setAdContainer on it.
        reset();

        // Attach adContainer.
        attachAdContainer(playerUi);

        // The IMA loader is built only when both the dfp plugin and isImaSdkEnabled are on;
        // otherwise imaAdsLoader stays null and playPlaylist skips its IMA branch.
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp) && JalvilixConfig.getInstance().video.isImaSdkEnabled) {
            // Setup the IMA SDK

            ImaAdsLoader.Builder imaLoaderBuilder = new ImaAdsLoader.Builder(context);

            // Both timeouts are optional config values; when null the builder keeps its own
            // default instead of receiving a value.
            if ( JalvilixConfig.getInstance().dfp.clientSide.vastLoadTimeout !=null ) {
                imaLoaderBuilder.setVastLoadTimeoutMs(JalvilixConfig.getInstance().dfp.clientSide.vastLoadTimeout);
            }

            if ( JalvilixConfig.getInstance().dfp.clientSide.loadVideoTimeout != null ) {
                imaLoaderBuilder.setMediaLoadTimeoutMs(JalvilixConfig.getInstance().dfp.clientSide.loadVideoTimeout);
            }

            // IMA ad events go to an AdEventListener instance and ad errors to onAdError, which
            // turns them into an AD_FAILURE data event.
            imaLoaderBuilder.setAdEventListener(new AdEventListener(true));
            imaLoaderBuilder.setAdErrorListener(this::onAdError);

            ImaSdkSettings imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
            // With auto-play on, IMA starts each ad break itself instead of waiting for the player
            // to ask.
            imaSdkSettings.setAutoPlayAdBreaks(true);
            imaSdkSettings.setPlayerType("jalvilix-android");
            imaSdkSettings.setPlayerVersion("6.6.8");
            imaSdkSettings.setDebugMode(JalvilixConfig.getInstance().dfp.clientSide.isDebugMode);

            imaLoaderBuilder.setImaSdkSettings(imaSdkSettings);
            imaAdsLoader = imaLoaderBuilder.build();

            // The friendly-obstruction views are read from config here, and the provider below
            // reports each of them to IMA as an overlay with purpose OTHER.
            ArrayList<View> views = JalvilixConfig
                    .getInstance().ui.friendlyObstructionViews;
            adViewProvider2 =
                    new AdViewProvider() {
                        @Override
                        public ViewGroup getAdViewGroup() {
                            // The container is looked up on each call through the UI captured by
                            // the constructor, not through playerUiRef.
                            return (FrameLayout) playerUi.findViewById(R.id.dfpAdContainer);
                        }

                        @Override
                        public List<AdOverlayInfo> getAdOverlayInfos() {
                            ArrayList<AdOverlayInfo> adOverlayInfos = new ArrayList<>();
                            // Any exception while building overlays is swallowed, so IMA receives
                            // whatever was built so far; a null view list, for example, yields an
                            // empty list instead of a crash.
                            try {
                                for (View view : views) {
                                    adOverlayInfos.add(
                                            new AdOverlayInfo.Builder(view, AdOverlayInfo.PURPOSE_OTHER).build());
                                }
                            } catch (Exception e) {
                                // ignore!
                            }
                            return adOverlayInfos;
                        }
                    };

            // Limits the IMA loader to content of type C.TYPE_OTHER, the ExoPlayer constant for
            // media that is not DASH, HLS or SmoothStreaming.
            imaAdsLoader.setSupportedContentTypes(C.TYPE_OTHER);

            // The provider and loader are handed to the media player rather than used here; the
            // player is expected to combine them with the media it attaches.
            mediaPlayerManager.setAdViewProvider(adViewProvider2);
            mediaPlayerManager.setAdsLoader(imaAdsLoader);

        }
    }

    /**
     * Must be called by the owner after construction; the cast manager exists only when the
     * chromecast plugin is active, and sendCustomMessage, sendCustomMessageWithOptions and the
     * cast events all depend on it.
     */
    public void setupCastManager() {
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.chromecast)) {
            castManager = new ChromecastManager(contextRef.get());
            sessionComponents.add(castManager);
        }

        // The cast manager is appended last, so it sees internal events only after every listener
        // registered in the constructor declines them.
        if (castManager != null) {
            internalEventListeners.add(castManager);
        }
    }

    /**
     * Converts an IMA error into an AD_FAILURE data event; when the event carries no error nothing
     * is published. Ad id and title are unknown at this point, so both are sent as "NA" with
     * duration 0.
     */
    private void onAdError(AdErrorEvent adErrorEvent) {
        Bundle adErrorData = new Bundle();
        AdError error = adErrorEvent.getError();

        if (error != null) {
            adErrorData.putString("message", error.getMessage());
            // errorType is the enum's ordinal and errorCode its numeric error number, so receivers
            // compare integers rather than names.
            adErrorData.putInt("errorType", error.getErrorType().ordinal());
            adErrorData.putInt("errorCode", error.getErrorCode().getErrorNumber());
            adErrorData.putString("adTitle", "NA");
            adErrorData.putString("adId", "NA");
            adErrorData.putBoolean("curIsAd", true);

            // curIsVod and extra are added only while a playable is current; otherwise the bundle
            // carries just the error fields.
            if (currentPlayable != null) {
                adErrorData.putBoolean("curIsVod", currentPlayable.isVod());
                adErrorData.putBundle("extra", currentPlayable.getExtraInfo());
            }

            adErrorData.putDouble("duration", 0.0D);
            JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.AD_FAILURE, "", adErrorData);
        }
    }

    /**
     * Returns true as soon as one listener handles the event, skipping the rest; an empty list or
     * no taker yields false, and onVideoEvent then handles the event itself.
     */
    private synchronized boolean dispatchVideoEvent(JalvilixGlobals.VideoEvent event, Bundle data) {
        for (JalvilixGlobals.JalvilixVideoEventListener listener : videoEventListeners) {
            if (listener.onVideoEvent(event, data)) {
                AnvtLog.d(TAG, listener.getClass() + " handled event: " + event);
                return true;
            }
        }
        return false;
    }

    /**
     * The first loop only logs the listener roster; the second applies the same first-taker rule
     * as dispatchVideoEvent.
     */
    private synchronized boolean dispatchInternalEvent(AdEventSource.InternalEvent event, Bundle data) {
        for (int i = 0; i < internalEventListeners.size(); i++) {
            AnvtLog.d(TAG, "Listeners : " + (i + 1) + "/" + internalEventListeners.size() + " : " + internalEventListeners.get(i).getClass().getSimpleName());
        }
        for (AdEventSource.EventListener listener : internalEventListeners) {
            AnvtLog.d(TAG, listener.getClass().getSimpleName() + " onInternalEvent for : " + event);
            if (listener.onInternalEvent(event, data)) {
                AnvtLog.d(TAG, listener.getClass() + " handled event: " + event);
                return true;
            }
        }
        return false;
    }

    /**
     * Resets every component without closing it, so components drop per-item state before a new
     * item or media item is loaded.
     */
    private synchronized void resetComponents() {
        // Reset all player components.
        for (PlayerBase2 component : sessionComponents) {
            component.reset();
        }
    }


    // timestamp is in seconds, convert it to milliseconds.
    private void updateStreamTime(String timestamp) {
        // The timestamp string is in seconds, so "12" becomes 12000 ms. A null or non-numeric
        // value throws NumberFormatException to the caller.
        mediaPlayerManager.startAt(Long.parseLong(timestamp) * 1000L);
    }

    // =============================
    // MediaPlayer related methods
    // =============================

    public synchronized boolean mute() {
        // The player is null only after close, so the call fails quietly with false instead of
        // throwing.
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::mute has failed. mediaPlayerManager not created");
            return false;
        }
        return mediaPlayerManager.mute();
    }


    public synchronized boolean pause() {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::pause has failed. Media Player is not created");
            return false;
        }

        // pausedByUser changes only when the player reports that the pause took effect.
        if (!mediaPlayerManager.pause2()) {
            return false;
        }

        pausedByUser = true;
        return true;
    }

    /**
     * Plays a single MediaItem outside the playlist path. reset leaves playlist null, so a later
     * VIDEO_ENDED finds no further item and publishes playlist completion.
     */
    public void loadMediaItem(MediaItem mediaItem) {
        if (mediaItem == null) {
            return;
        }
        // Components are reset before the session fields so they drop state tied to the previous
        // item first.
        resetComponents();

        JalvilixPlaybackOptions jalvilixPlaybackOptions = JalvilixPlaybackOptions.getInstance();
        reset();

        // Start playback and show spinning wheel
        playerUiManager.play();
        playerUiManager.showSpinningWheel();
        playerUiManager.setPlaybackMode(JalvilixControlBarUI.Mode.VOD);

        // Without localConfiguration both values stay empty strings and are passed to
        // Playable.createNew as they are.
        String url = "";
        String mimeType = "";
        if (mediaItem.localConfiguration != null) {
            url = mediaItem.localConfiguration.uri.toString();
            if (mediaItem.localConfiguration.mimeType != null) {
                mimeType = mediaItem.localConfiguration.mimeType;
            }
        }
        // A media item is always treated as VOD, so seek and seekToPercent are allowed for it.
        boolean isVod = true;
        currentPlayable = Playable.createNew(url, mimeType, isVod, jalvilixPlaybackOptions);
        // If no Playable can be made, nothing is attached, although the UI has already been
        // switched to play with the spinner showing.
        if (currentPlayable == null) {
            return;
        }

        mediaPlayerManager.attachMedia(mediaItem, currentPlayable);
    }

    /**
     * This is initial method which provides playlist of video items to be played.
     *
     * @param playlist  Contains List of Playable objects.
     * @param startItem start item of the playlist.
     * @return true if playback of the next playlist item was started.
     */
    public synchronized boolean playPlaylist(ArrayList<Playable> playlist, Playable startItem) {
        // reset sets the index to -1 so the first playNextItemInPlaylist reads item 0. The
        // caller's list is stored as is, so EVENT_AD_FREE_POD later removes items from that same
        // list.
        reset();
        this.playlist = playlist;
        this.playlistStartItem = startItem;

        // On the IMA path the session starts neither waiting for ads nor marked as user-paused.
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp) && JalvilixConfig.getInstance().video.isImaSdkEnabled && imaAdsLoader != null) {
            waitingForAds = false;
            pausedByUser = false;
        }
        // proceed playPlaylist.
        return playNextItemInPlaylist();
    }

    /**
     * Forwards the caption track string to the UI manager; it returns without action only when the
     * UI manager is already gone.
     */
    public synchronized void selectTrack(String ccTracks) {
        if (playerUiManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::printDebug has failed. playerUIManager not created");
            return;
        }
        playerUiManager.selectTrack(ccTracks);
    }

    /**
     * Disables looping before resuming while waiting for ads, then clears pausedByUser only if the
     * player confirms the resume.
     */
    public synchronized boolean resume() {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::resumeVideo has failed. Media Player is not created");
            return false;
        }

        // if waiting for ads, disable video looping.
        if (waitingForAds && mediaPlayerManager.getLoopEnabled()) {
            mediaPlayerManager.setLoopEnabled(false);
        }

        if (!mediaPlayerManager.resume2()) {
            return false;
        }

        pausedByUser = false;
        return true;
    }


    /**
     * Seeks to a percentage of the duration.
     *
     * @param per - percentage between 0 and 100
     */
    public synchronized boolean seekToPercent(int per) {
        // The target is the duration scaled by per/100, for example a 120000 ms duration at 25
        // gives 30000 ms. It is published as REQUEST_SEEK, which onInternalEvent bounds-checks
        // after listeners decline; per is not clamped, so 150 gives a position past the end and
        // that handler moves to the next item.
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::seekVideoPercent has failed. Media Player is not created");
            return false;
        }

        if (currentPlayable == null || currentPlayable.isVod() == false || currentPlayable.isAd()) {
            // ignore this call for after player is closed or not vod or when ad is playing.
            AnvtLog.e(TAG, "Invalid playable for seek operation.");
            return false;
        }

        // The cast to long truncates, for example 10001 ms at 33 gives 3300 ms.
        Bundle seekData = new Bundle();
        seekData.putLong("seekPosition",
                (long) (mediaPlayerManager.getDuration() * (per / 100.0f)));
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_SEEK, seekData);
        return true;
    }

    /**
     * Valid for LIVE context only.
     *
     * @param pos positionMs to start at.
     */

    public synchronized boolean startAt(long pos) {
        // For live content, the window check receives pos multiplied by 1000, and then the player
        // seeks directly to pos without going through the REQUEST_SEEK event.
        if (currentPlayable == null || currentPlayable.canSeekInLiveWindow(pos * 1000) == false) {
            AnvtLog.e(TAG, "Invalid playable for seek operation.");
            return false;
        }

        mediaPlayerManager.seek(pos);
        return true;
    }

    /**
     * Shares the guard of seekToPercent: no playable, live content or an ad refuses the call.
     * positionMs is not bounds-checked here; the REQUEST_SEEK handler does that.
     */
    public synchronized boolean seek(long positionMs) {
        if (currentPlayable == null || currentPlayable.isVod() == false || currentPlayable.isAd()) {
            // ignore this call for after player is closed or not vod or when ad is playing.
            AnvtLog.e(TAG, "Invalid playable for seek operation.");
            return false;
        }

        Bundle seekData = new Bundle();
        seekData.putLong("seekPosition", positionMs);
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_SEEK, seekData);
        return true;
    }

    public synchronized boolean setVolume(float volume) {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::setVolume has failed. mediaPlayerManager not created");
            return false;
        }
        return mediaPlayerManager.setVolume(volume);
    }


    /**
     * A missing player counts as a successful stop. Clearing replaces the playlist with an empty
     * list rather than null, so the next playNextItemInPlaylist finds index 0 >= size 0 and
     * publishes playlist completion.
     */
    public synchronized boolean stop(boolean clearPlaylist) {
        // Stop the video.

        if (this.mediaPlayerManager != null && !this.mediaPlayerManager.stop2()) {
            AnvtLog.e(TAG, "Stop video has failed");
            return false;
        }

        if (clearPlaylist) {
            playlist = new ArrayList<Playable>();
        }

        return true;
    }

    // =============================
    // End of MediaPlayer related methods
    // =============================

    @Override
    public synchronized void close(boolean force) {
        // Closes every component, drops all listeners, closes the base, then resets the session
        // fields and nulls the managers, after which the null-checked public methods return false,
        // null or -1.
        AnvtLog.d(TAG, "Starting to close session. ThreadID: " + Thread.currentThread().getId());
        if (sessionComponents != null) {
            for (PlayerBase2 component : sessionComponents) {
                component.close(force);
            }
            // Clearing the list keeps a later onPause, onResume or resetComponents from reaching
            // closed components.
            sessionComponents.clear();
        }
        videoEventListeners.clear();
        internalEventListeners.clear();

        super.close(force);
        reset();

        playerUiManager = null;
        mediaPlayerManager = null;
        vpaidManager = null;
        adManager = null;
        vastManager = null;
    }

    /**
     * The local pause runs first, then every component gets onPause; while the cast player is
     * active nothing happens because playback is on the receiver.
     */
    @Override
    public synchronized void onPause() {
        // In chromecast, Android's player is not in play state. All control functions are ignored.
        if (mediaPlayerManager instanceof ChromecastPlayer) {
            return;
        }

        pause();

        for (PlayerBase2 component : sessionComponents) {
            component.onPause();
        }
    }

    @Override
    public synchronized void onResume() {
        // In chromecast, Android's player is not in play state. All control functions are ignored.
        if (mediaPlayerManager instanceof ChromecastPlayer) {
            return;
        }

        // Content stays paused while waitingForAds, but every component still receives onResume.
        if (!waitingForAds) { // if ads are playing, resuming from pause will be the ads only. content shouldn't play now.
            resume();
        }

        for (PlayerBase2 component : sessionComponents) {
            component.onResume();
        }
    }


    /**
     * Clears per-item state only; playlistStartItem, videoToken, pausedByUser and waitingForAds
     * survive, which lets restarts reuse the start item and token.
     */
    @Override
    public synchronized void reset() {
        AnvtLog.d(TAG, "VideoSession resetComponent fired");

        currentPlayable = null;
        playStartTime = -1;
        playlistIndex = -1;
        playlist = null;

        playbackRate = 1.0f;
        adPodState = new AdPodState();
        jalvilixSessionId = null;
    }

    // =============================
    // Methods delegated to Components.
    // =============================

public synchronized boolean unmute() {
    // Mirrors mute: false when the player has been released, otherwise the player's own result.
    if (mediaPlayerManager == null) {
        AnvtLog.e(TAG, "JalvilixVideoSession::unmute has failed. mediaPlayerManager not created");
        return false;
    }
    return mediaPlayerManager.unmute();
}

    /**
     * Needs setupCastManager to have run with the chromecast plugin active; otherwise it logs and
     * returns false.
     */
    public synchronized boolean sendCustomMessage(String message) {
        if (castManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::sendCustomMessage has failed. CastManager not created");
            return false;
        }

        return castManager.sendCustomMessage(message);
    }


    /**
     * Same precondition as sendCustomMessage, but the string goes out through sendCustomData.
     */
    public synchronized boolean sendCustomMessageWithOptions(String cfgOptions) {
        if (castManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::sendCustomMessage has failed. CastManager not created");
            return false;
        }
        return castManager.sendCustomData(cfgOptions);
    }

    /**
     * Returns the start item passed to the last playPlaylist call; reset does not clear it.
     */
    public synchronized Playable getPlaylistStartItem() {
        return playlistStartItem;
    }


    /**
     * Null until the first stream metadata change event after the last reset.
     */
    public synchronized String getJalvilixSessionId() {
        return jalvilixSessionId;
    }


    /**
     * Returns the player's track names, or null after close.
     */
    public synchronized String[] getClosedCaptionLanguageList() {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::getClosedCaptionLanguageList has failed. mediaPlayerManager not created");
            return null;
        }

        return mediaPlayerManager.getTrackNames();
    }

    /**
     * Returns an empty string and touches no session or player state.
     */
    public synchronized String resume2() {
        return "";
    }


    /**
     * Builds a status snapshot: player type and name, state and size always; videoType and isAd
     * when a playable is current; playheadTime and duration only for VOD; and adInfo with the pod
     * fields only during an ad. A JSONException yields null.
     */
    public synchronized JSONObject getVideoStatus() {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::getVideoStatus has failed. mediaPlayerManager not created");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            String playerName = JalvilixSDK.getSDKVersionLong();
            jsonObject.put("playerType", "nativePlayer");
            jsonObject.put("playerName", playerName);
            // The media player is known to exist here; it was checked above.
            jsonObject.put("state", mediaPlayerManager.getState());
            jsonObject.put("videoSize", mediaPlayerManager.getInfo());
            if (currentPlayable != null) {
                jsonObject.put("videoType", (currentPlayable.isVod()) ? "vod" : "live");
                jsonObject.put("isAd", currentPlayable.isAd());

                if (currentPlayable.isVod()) {
                    jsonObject.put("playheadTime", mediaPlayerManager.getPosition());
                    jsonObject.put("duration", mediaPlayerManager.getDuration());
                }

                if (currentPlayable.isAd()) {
                    JSONObject adInfo = new JSONObject();
                    adInfo.put("numAds", adPodState.numAds);
                    adInfo.put("adIndex", adPodState.adIndex);
                    adInfo.put("adPodDur", adPodState.adPodDur);
                    jsonObject.put("adInfo", adInfo);
                }
            }
            return jsonObject;
        } catch (JSONException e) {
            AnvtLog.e(TAG, "getVideoStatus() has failed due to " + e.getMessage());
        }
        return null;
    }

    /**
     * Delegates the timestamp conversion to the player and returns -1 once the session is closed.
     */
    public synchronized double toPosition(double timestampS) {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::getStreamTimeFromContentTime has failed. mediaPlayerManager not created");
            return -1;
        }

        return mediaPlayerManager.toPosition(timestampS);
    }


    /**
     * -1.0 signals a released player, since a real volume is never negative.
     */
    public synchronized float getVolume() {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::getVolume has failed. mediaPlayerManager not created");
            return -1.0f;
        }
        return mediaPlayerManager.getVolume();
    }


    /**
     * Only a live playable qualifies; the request goes out as REQUEST_GO_LIVE for whichever
     * listener handles it, rather than moving the player here.
     */
    public synchronized boolean goLive() {
        if (currentPlayable == null || currentPlayable.isVod()) {
            AnvtLog.e(TAG, "Invalid playable for goLive operation.");
            return false;
        }
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_GO_LIVE, new Bundle());
        return true;
    }

    // =============================
    // End of methods delegated to Components.
    // =============================

    // Private method
    private boolean playNextItemInPlaylist() {
        // Advances to the next playlist item and starts it. A closed session refuses, and every
        // advance resets the components before the index moves.
        if (isClosed()) {
            AnvtLog.e(TAG, "playNextItemInPlaylist() is called after being closed.");
            return false;
        }
        AnvtLog.d(TAG, "playNextItemInPlaylist()");

        resetComponents();

        // Get next item from playlist
        playlistIndex++;

        // The index stays past the end after completion, so repeated calls keep publishing
        // VIDEO_PLAYLIST_COMPLETED until playPlaylist or reset starts again.
        if (playlist == null || playlistIndex >= playlist.size()) {
            Bundle playlistCompleted = new Bundle();
            playlistCompleted.putString("message", "Playlist is completed.");
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYLIST_COMPLETED, playlistCompleted);
            AnvtLog.d(TAG, "Playlist finished.");
            return false;
        }

        // The read is synchronized on the list object itself, the same object a caller may hold.
        synchronized (playlist) {
            currentPlayable = playlist.get(playlistIndex);
        }

        // Null entries are skipped by recursion: for [A, null, B], advancing from A lands on index
        // 1, recurses, and plays B at index 2.
        if (currentPlayable == null) {
            return playNextItemInPlaylist();
        }

        // With a single URL, the primary is added again as its own backup, so failover has a
        // second attempt; one URL becomes two entries.
        if (currentPlayable.getNumPlayURLs() == 1) {
            currentPlayable.addBackupPlayURL(currentPlayable.getCurrentPlayURL());
            AnvtLog.d(TAG, "No backup URL. Adding primary URL as backup.");
        }


        //Set the Play URL for current Playable
        URL currentPlayableUrl = currentPlayable.getCurrentPlayURL();

        // Handle error for invalid playback urls
        if (currentPlayableUrl == null) {
            // send failure message.
            Bundle failureInfo = new Bundle();
            // The failure event goes out without further attempts, and false tells the caller
            // nothing started.
            failureInfo.putString("message", "[SDK] Failover: All backup URLs has failed.");
            // publish failure event.
            failureInfo.getBoolean("canRetry", false);
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR, failureInfo);
            return false;
        }

        // The URL read above is set as the current play URL before the UI is switched to play.
        currentPlayable.setCurrentPlayUrl(currentPlayableUrl);

        // Start playback and show spinning wheel
        playerUiManager.play();

        // External TTML captions are loaded only for VOD content that is not an ad, and only when
        // external captions are enabled.
        if (currentPlayable.isVod() && currentPlayable.isAd() == false && JalvilixConfig.getInstance().ui.isExternalCCActive) {
            TtmlMetadataLoader.loadMetadata(currentPlayable.getCaptionUrl());
        }

        // currentPlayable is not played via MediaPlayer instance. Use vpaid url to start ad.
        if (currentPlayable.isVpaidAd()) {
            // VPAID ads never reach the media player; the VPAID loader renders the VAST instead.
            vpaidManager.loadAd(currentPlayable.getVast());
        } else if (currentPlayable.isVod() && currentPlayable.getExtraInfo().getLong("seekTo", 0) > 0) {
            // For VOD with a positive "seekTo", for example one stored when casting started, the
            // surface is blanked and the player seeks first. Only a failed seek loads the item
            // here; after a successful seek this method does not load it.
            playerUiManager.blackenSurface();
            if (!mediaPlayerManager.seek(currentPlayable.getExtraInfo().getLong("seekTo", 0))) {
                // seek failed.
                playNextBlock2(null);
            }
        } else {
            // Plain items go straight to loading.
            playNextBlock2(null);
        }

        // True means an item was picked, even when loading was deferred or handed to VPAID.
        return true;
    }

    /**
     * Moves the playable to its next play URL and loads it into the current player. errorData from
     * a failover is reused, so the original error fields travel with any new failure event.
     */
    private boolean playNextBlock2(Bundle errorData) {
        AnvtLog.d(TAG, "playNextBlock()");

        if (currentPlayable == null) {
            AnvtLog.d(TAG, "playNextBlock fails, session closed. Cannot play next segment." + (currentPlayable == null) + " Thread ID " + Thread.currentThread().getId());
            return false;
        }

        AnvtLog.d(TAG, "playNextBlock: Is Ad: " + currentPlayable.isAd() + " isVOD: " + currentPlayable.isVod());
        // updatePlayURLIndex runs on every call, so each failover pass can move to another backup
        // URL.
        currentPlayable.updatePlayURLIndex();
        //Set the Play URL for current Playable
        URL currentPlayableUrl = currentPlayable.getCurrentPlayURL();

        // Handle error for invalid playback urls
        if (currentPlayableUrl == null) {
            // Runs out of URLs: the error is published with canRetry false so onVideoEvent does
            // not loop; this path returns true, unlike a load failure.
            if (errorData == null) {
                errorData = new Bundle();
                errorData.putString("message", "[SDK] Play URL is null");
            }
            errorData.putBoolean("canRetry", false);
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR, errorData);
            return true;
        }

        // Recorded just before loading so VIDEO_PREPARED can report how long preparation took.
        playStartTime = System.currentTimeMillis();

        // Display spinning wheel
        playerUiManager.showSpinningWheel();

        AnvtLog.d(TAG, "Playing next video: " + currentPlayableUrl + " ");

        // The return value covers only whether loading started; readiness arrives later as
        // VIDEO_PREPARED.
        boolean load_ok = mediaPlayerManager.load(currentPlayable);


        // A failed load overwrites any earlier message with "Video preparation failed" and marks
        // the error as not retryable.
        if (!load_ok) {
            if (errorData == null) {
                errorData = new Bundle();
            }
            errorData.putBoolean("canRetry", false);
            errorData.putString("message", "[SDK] Video preparation failed");
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR, errorData);
            return false;
        }

        // Update UI
        if (currentPlayable == null) {
            // session may have been closed.
            return false;
        }

        // The control bar mode follows the playable type, VOD or live.
        if (currentPlayable.isVod()) {
            playerUiManager.setPlaybackMode(JalvilixControlBarUI.Mode.VOD);
        } else {
            playerUiManager.setPlaybackMode(JalvilixControlBarUI.Mode.LIVE);
        }

        return true;
    }


    /**
     * Swaps in another media player (cast or local) and replays the current item on it. Caption
     * language and start position are carried over, the old player is paused and closed, and the
     * index is stepped back so the replay reads the same item.
     */
    private void switchMediaPlayer(MediaPlayerAbstraction mediaPlayer) {
        // Capture failures, including a null current playable, are ignored; the only effect is
        // that no caption language is carried to the new player.
        try {
            if (mediaPlayerManager instanceof ExoPlayerManager) {
                currentPlayable.senderCaptionLanguageCode = mediaPlayerManager.getName();
            } else if (mediaPlayerManager instanceof ChromecastPlayer && castManager != null) {
                currentPlayable.senderCaptionLanguageCode = castManager.activeLanguage;
            }
        } catch (Throwable t) {
            // ignore
        }
        // The start position is copied before the old player is closed, so the new player knows
        // where to begin.
        mediaPlayer.startPosition = mediaPlayerManager.startPosition;
        // The outgoing player is paused before being closed for good.
        mediaPlayerManager.pause2();
        mediaPlayerManager.close(true);

        // Remove the old one.
        sessionComponents.remove(mediaPlayerManager);
        // From here on every delegated call reaches the new player.
        mediaPlayerManager = mediaPlayer;

        // Reattach the ad container when switching back to the local player.
        try {
            // Only the local ExoPlayer gets the ad container; an exception, for example from a
            // released UI reference, is ignored and the switch continues.
            if (mediaPlayer instanceof ExoPlayerManager) {
                attachAdContainer(playerUiRef.get());
            }
        } catch (Exception ignored) {
            // ignore this exception!
        }
        // The new player joins sessionComponents so it receives reset, close and lifecycle calls
        // like the one it replaced.
        sessionComponents.add(mediaPlayerManager);

        // playNextItemInPlaylist() increments playlistIndex before reading, so stepping back one makes the
        // new player reload the same item instead of the next one. For example, index 2 becomes 1
        // here and 2 again inside playNextItemInPlaylist().
        playlistIndex--;

        // Start new media player!
        if (playlist != null) {
            // With no playlist, such as after loadMediaItem, the new player is installed but
            // nothing is reloaded on it.
            playNextItemInPlaylist();
        }
    }

    /**
     * The container comes from the given UI; a null UI throws, which switchMediaPlayer catches.
     */
    private void attachAdContainer(JalvilixPlayerUI playerUi) {
        ViewGroup adContainer = playerUi.findViewById(R.id.dfpAdContainer);
        mediaPlayerManager.setAdContainer(adContainer);
    }

    /**
     * Maps SIMID creative commands onto session playback calls: load resumes, pause pauses, resume
     * and progress stop and advance, and start runs the skip logic.
     */
    private class PlayerControlCallback implements SimidEventHandler.SimidAdListener {

        /**
         * Loading a creative resumes the session player, and its result is the resume result.
         */
        @Override
        public boolean loadCreative() {
            return resume();
        }

        @Override
        public boolean pauseCreative() {
            return pause();
        }

        /**
         * Stops without clearing the playlist, then advances; the result reports the stop, not
         * whether a next item started.
         */
        @Override
        public boolean resumeCreative() {
            boolean rc = stop(false);
            playNextItemInPlaylist();
            return rc;
        }

        /**
         * Starting a creative runs the ad-skip logic of startEventThread and returns its result.
         */
        @Override
        public boolean startCreative() {
            return startEventThread();
        }

        @Override
        public boolean setVolume(float volume, boolean hardMuted) {
            // The volume goes to the player through setVolume(), then mute state follows hardMuted.
            JalvilixVideoSession.this.setVolume(volume);
            if (hardMuted) {
                return mute();
            } else {
                return unmute();
            }
        }

        /**
         * durationMs and adId are not read; any progress report stops the player and advances to
         * the next item.
         */
        @Override
        public void onCreativeProgress(long durationMs, String adId) {
            stop(false);
            playNextItemInPlaylist();
        }
    }


    /*
    * Player UI event handler.
    * */

    @Override
    public synchronized boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle data) {
        // Player UI and media player events enter here. A closed session rejects them, otherwise
        // the bundle is enriched, offered to listeners, and handled below if nobody claims it.
        // data must be non-null whenever a playable is current.
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed. " + event);
            return false;
        }

        // curIsAd is filled only when the sender did not set it: VAST or flagged ads use the
        // playable flag, the ExoPlayer manager reports its own adPlaying flag for IMA ads, and
        // other players leave the key absent.
        if (currentPlayable != null) {
            // this method requires curIsAd
            if (data.containsKey("curIsAd") == false) {
                if (currentPlayable.isVastAd() || currentPlayable.isAd()) {
                    data.putBoolean("curIsAd", currentPlayable.isAd());
                } else if (mediaPlayerManager instanceof ExoPlayerManager) {
                    data.putBoolean("curIsAd", ((ExoPlayerManager) mediaPlayerManager).adPlaying);
                }
            }
            // curIsVod, extra and uuid are always overwritten from the current playable; uuid lets
            // the VIDEO_PLAYHEAD branch compare the event's item with the current one.
            data.putBoolean("curIsVod", currentPlayable.isVod());
            data.putBundle("extra", currentPlayable.getExtraInfo());
            data.putSerializable("uuid", currentPlayable.getID());


            if (currentPlayable.getVast() != null) {
                data.putString("adID", currentPlayable.getVast().getAdID());
                data.putString("system", currentPlayable.getVast().getAdSystem());
                data.putString("creativeId", currentPlayable.getVast().getCreativeId());
            }
        }

        // A listener that handles the event stops all local handling below.
        if (dispatchVideoEvent(event, data)) {
            // if event handled successfully, ignore.
            return true;
        }

        // On prepare, duration and loadingDelay are added to the bundle, for example a start at
        // 1000 and a prepare at 1850 give 850 ms. Mute and autoplay follow the playable's options,
        // and VAST ad reporting runs last.
        if (event == JalvilixGlobals.VideoEvent.VIDEO_PREPARED) {
            // Start actual video playback

            data.putLong("duration", mediaPlayerManager.getDuration());
            data.putLong("loadingDelay", System.currentTimeMillis() - playStartTime);

            // Mute is applied before autoplay starts, so a muted item never plays a moment of
            // sound.
            if ((currentPlayable != null) && (currentPlayable.getJalvilixPlaybackOptions().videoInfo.isMute)) {
                mediaPlayerManager.mute();
            } else {
                mediaPlayerManager.unmute();
            }
            // AutoPlay
            if ((currentPlayable != null) && (currentPlayable.getJalvilixPlaybackOptions().videoInfo.autoplay)) {
                mediaPlayerManager.play();
            } else {
                // Without autoplay the player is not started and the UI is shown as paused.
                if (currentPlayable != null) {
                    AnvtLog.e(TAG, "AutoPlay: " + currentPlayable.getJalvilixPlaybackOptions().videoInfo.autoplay);
                }
                AnvtLog.e(TAG, "Pause state:" + pausedByUser);
                playerUiManager.setPaused(true);
            }

            onVastAdPrepared();
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {
            AnvtLog.d(TAG, "Video paused");
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_STARTED) {
            // A successful start clears the failure mark on the current URL, so later failover
            // begins from a clean state.
            if (currentPlayable != null) {
                currentPlayable.setPlayURLFailed(false);
            }
            AnvtLog.d(TAG, "Video started");
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            AnvtLog.d(TAG, "Video resumed");
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            // update seekTo value for a different playable.
            if (currentPlayable != null && currentPlayable.isVod()) {
                // When the playhead belongs to a different item than the current one, its
                // timestamp becomes the current item's "seekTo", which playNextItemInPlaylist uses
                // to start at that position.
                if (data.getSerializable("uuid") != null && currentPlayable.getID().compareTo((UUID) data.getSerializable("uuid")) != 0) {
                    currentPlayable.getExtraInfo().putLong("seekTo", data.getLong("ts"));
                }
            }

        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR) {

            // Errors with no current playable are left for other handling, with false.
            if (currentPlayable == null) {
                return false;
            }

            String message = data.getString("message");
            AnvtLog.e(TAG, "Media player error has occurred: " + message);

            AnvtLog.i(TAG, "Media player error has occurred: " + message);

            // A missing canRetry reads as false. Non-retryable errors stop here for live and for
            // VOD content; only VOD ads fall through, so a broken ad is skipped instead of halting
            // playback.
            if (!data.getBoolean("canRetry")) {
                if (!currentPlayable.isVod()) {
                    playerUiManager.getInfo();
                    return false;
                }
                if (!currentPlayable.isAd()) {
                    playerUiManager.getInfo();
                    return false;
                }
            }

            // The current URL is marked failed before any retry, so the playable can steer the
            // next attempt.
            currentPlayable.setPlayURLFailed(true);

            // Waits briefly on the calling thread, still holding the session lock, before
            // attempting failover.
            UtilityFunctions.sleep(750);

            // Start video failover process
            AnvtLog.d(TAG, "Invoking failover scenario!!!");

            // Live failover is delegated through REQUEST_VIDEO_FAILOVER; a VOD ad skips to the
            // next playlist item; VOD content reloads on the next URL, so with a primary and one
            // backup the backup is tried.
            if (!currentPlayable.isVod()) {
                AnvtLog.d(TAG, "Invoking failover scenario for Live.");
                JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_VIDEO_FAILOVER, data);
                return true;
            } else if (currentPlayable.isAd() && currentPlayable.isVod()) {
                return playNextItemInPlaylist();
            } else {
                return playNextBlock2(data);
            }

        } else if (event == JalvilixGlobals.VideoEvent.CHROMECAST_CONNECTED ) {

            // Sends the verification payload on connect, built from the video token when one was
            // loaded and from the configured secret key otherwise; castManager must exist, so
            // setupCastManager has to have run.
            if (videoToken != null && videoToken.length() > 0) {
                castManager.sendCustomMessage(UtilitiyChromecastFunctions.getChromecastVerificationPayload(JalvilixConfig.getInstance().anvack, videoToken, true));
            } else {
                castManager.sendCustomMessage(UtilitiyChromecastFunctions.getChromecastVerificationPayload(JalvilixConfig.getInstance().anvack, JalvilixConfig.getInstance().secKey));
            }

        } else if (event == JalvilixGlobals.VideoEvent.CHROMECAST_DEVICE_SESSION_ESTABLISHED) {

            // start Chromecast Player.
            ChromecastPlayer castPlayer = new ChromecastPlayer(contextRef.get());
            // The cast player starts at the local playhead.
            castPlayer.startAt(mediaPlayerManager.getPosition());

            if (videoToken != null && videoToken.length() > 0) {
                castPlayer.setPayloadOverride(videoToken);
            }

            // set playlist item index to current position
            if (currentPlayable != null && mediaPlayerManager != null) {
                // The local playhead is stored as "seekTo" so that playNextItemInPlaylist() on the cast
                // player resumes from the same position.
                currentPlayable.getExtraInfo().putLong("seekTo", mediaPlayerManager.getPosition());
            }
            // Switching replays the current item on the cast player using the stored "seekTo".
            switchMediaPlayer(castPlayer);

        } else if (event == JalvilixGlobals.VideoEvent.CHROMECAST_DISCONNECTED) {

            // The switch back is posted to the main looper because it builds a local player on the
            // UI surface.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The closed check is repeated inside the lock because the session may close
                    // between posting and running.
                    synchronized (JalvilixVideoSession.this) {
                        if (isClosed()) {
                            return;
                        }
                        ExoPlayerManager localMediaPlayerManager = new ExoPlayerManager(contextRef.get(), playerUiRef.get().player.getSurfaceView());
                        switchMediaPlayer(localMediaPlayerManager);
                    }
                }
            });
        } else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {
            // Ads always play at normal speed; the content rate comes back on
            // STREAMINFO_CONTENT_STARTED.
            mediaPlayerManager.setSpeed(1f);
            adPodState.numAds = data.getInt("numAds");
            adPodState.adIndex = data.getInt("seq");
            adPodState.adPodDur = data.getInt("podDur");
            handleStreamInfoAdStarted(data);

            // While waiting for ads, looping is turned off once an ad starts.
            if(waitingForAds && mediaPlayerManager.getLoopEnabled()) {
                mediaPlayerManager.setLoopEnabled(false);
            }
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {

            // An end caused by a user stop does nothing further.
            boolean isStopped = data.getBoolean("isStopped", false);
            // Go away if video is stopped by user.
            if (isStopped) {
                return false;
            }

            // Replay the video if restart is configured and currentPlayable is not ad.
            if (JalvilixConfig.getInstance().video.restartWhenCompleted && currentPlayable.isAd() == false) {
                // Restarting passes the current list and start item to playPlaylist, which resets
                // the index so playback starts again at item 0; ads never trigger a restart.
                playPlaylist(playlist, playlistStartItem);
                return true;
            }
            // The return value tells whether a next item was found, or false once the playlist is
            // done.
            return playNextItemInPlaylist();
        } else if (event == JalvilixGlobals.VideoEvent.VIDEOVIEW_TABBED) {
            // A tap on an ad offers the click-through, a tap on content goes to the UI tick, and
            // with no playable the tap is ignored.
            if (currentPlayable != null) {
                if (currentPlayable.isAd()) {
                    VastTrackingHandler adManager = vastManager;
                    if (adManager != null) {
                        String vastAdClick = adManager.getPosition();
                        if (vastAdClick == null) {
                            AnvtLog.e(TAG, "Vast click through URL is null");
                            return true;
                        }

                        Bundle clickPopupData = new Bundle();
                        clickPopupData.putString("type", "AdClick");
                        clickPopupData.putString("url", vastAdClick);

                        // The dialog appears only when popups are enabled and no internal listener
                        // handled SHOW_CLICKTHROUGH_DIALOG; a positive answer returns as
                        // EVENT_DIALOG_DISMISSED with type AdClick.
                        if (JalvilixConfig.getInstance().ui.isAdClickPopupActive && !dispatchInternalEvent(AdEventSource.InternalEvent.SHOW_CLICKTHROUGH_DIALOG, clickPopupData)) {
                            playerUiManager.showYesNoDialog("Would you like to get more information?", clickPopupData);
                        }
                    } else {
                        playerUiManager.tick();
                    }
                } else {
                    playerUiManager.tick();
                }
            }
        } else if (event == JalvilixGlobals.VideoEvent.VIDEOVIEW_AD_ICON_DISAPLAYED) {
            AnvtLog.d(TAG, "VAST Icon displayed. Tracking view...");
            // The icon view is reported as an internal tracking event with no data bundle.
            JalvilixSDK.publishInternalEvent( AdEventSource.InternalEvent.EVENT_VAST_ICON_DISPLAYED, null );
        }


        // This chain is separate from the one above, so it runs even after an earlier branch
        // matched; the popup type AdIconClick later selects EVENT_VAST_ICON_CLICKED.
        if (event == JalvilixGlobals.VideoEvent.VIDEOVIEW_WHY_THIS_AD_CLICKED) {
            AnvtLog.d(TAG, "VAST Icon click URL: " + vastManager.getDuration());
            Bundle clickPopupData = new Bundle();
            clickPopupData.putString("type", "AdIconClick");
            clickPopupData.putString("url", vastManager.getDuration());

            if (JalvilixConfig.getInstance().ui.isAdClickPopupActive && !dispatchInternalEvent( AdEventSource.InternalEvent.SHOW_CLICKTHROUGH_DIALOG, clickPopupData)) {
                playerUiManager.showYesNoDialog("Would you like to get more information about why you're seeing this ad?", clickPopupData);
            }

        } else if ( event == JalvilixGlobals.VideoEvent.VIDEO_WVTT_CC_AVAILABLE) {
            // The caption language carried over from the previous player is applied once, when
            // captions become available, and then cleared so later caption events leave the user's
            // choice alone.
            if (currentPlayable != null && currentPlayable.senderCaptionLanguageCode.isEmpty() == false) {
                setCaptionLanguage(currentPlayable.senderCaptionLanguageCode);
                currentPlayable.senderCaptionLanguageCode = "";
            }
        } else if ( event == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED ) {
            // Restores the rate kept in playbackRate once content resumes; setPlaybackRate ignores calls
            // while an ad is current, so ad-time changes do not persist.
            setPlaybackRate(playbackRate);
            // Marking the playable as content again re-enables seeking and rate changes, which are
            // refused while isAd is true.
            if (currentPlayable != null) {
                currentPlayable.setAd(false);
            }
        }
        // Locally handled events still return false; only a listener's true is reported as
        // handled.
        return false;
    }

    /**
     * Handles SIMID ads: the creative must be present with a non-empty URL and a playable must be
     * current. Without a VAST on the playable, one is built from "adInfoString" plus duration; a
     * parse error leaves none and nothing loads.
     */
    private void handleStreamInfoAdStarted(Bundle bundle) {
        if (bundle.containsKey("simid")) {
            VastAd.InteractiveCreative ic;
            // From API 33 the typed getSerializable is used; older releases use the untyped call
            // plus a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ic = bundle.getSerializable("simid", VastAd.InteractiveCreative.class);
            } else {
                ic = (VastAd.InteractiveCreative) bundle.getSerializable("simid");
            }
            if ((ic != null) && !ic.url.isEmpty()) {
                VastAd ad = this.currentPlayable.getVast();
                if(ad == null && bundle.containsKey("adInfoString")) {
                    try {
                        JSONObject json = new JSONObject(bundle.getString("adInfoString"));
                        json.put("duration", bundle.getDouble("duration", 0));
                        ad = new VastAd(json);
                        // Skip data is copied only when the bundle marks the ad skippable, and
                        // skipOffset defaults to -1 when missing.
                        boolean isSkippable = bundle.getBoolean("isSkippable", false);
                        if(isSkippable) {
                            ad.isSkippable = isSkippable;
                            ad.skipOffsetSec = bundle.getInt("skipOffset", -1);
                        }
                    } catch (Exception e) {/* do nothing */}

                }
                if (ad != null) {
                    // Content is paused for client-side or VOD ads before the SIMID handler takes
                    // over; server-side live ads keep the stream running.
                    if(bundle.getBoolean("clientside", false) || bundle.getBoolean( "curIsVod", false) ) {
                        pause();
                    }
                    this.adManager.loadInteractiveAd(ad);
                }
            }
        }
    }

    /*
    * Handle messages from SDK.
    * */

    @Override
    public synchronized boolean onInternalEvent(AdEventSource.InternalEvent event, Bundle data) {
        // SDK messages enter here. A closed session rejects them, otherwise the bundle is
        // enriched, cast messages are mapped, local pre-dispatch cases run, listeners are offered
        // the event, and seek and caption requests are handled only if no listener claims them.
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed. " + event);
            return false;
        }

        // Unlike onVideoEvent, curIsAd is always overwritten here, and the ad title and
        // description are added when a VAST exists.
        if (currentPlayable != null) {
            data.putBoolean("curIsAd", currentPlayable.isAd());
            data.putBoolean("curIsVod", currentPlayable.isVod());
            data.putBundle("extra", currentPlayable.getExtraInfo());
            data.putSerializable("uuid", currentPlayable.getID());

            if (currentPlayable.getVast() != null) {
                data.putString("adID", currentPlayable.getVast().getAdID());
                data.putString("system", currentPlayable.getVast().getAdSystem());
                data.putString("creativeId", currentPlayable.getVast().getCreativeId());
                data.putString("adTitle", currentPlayable.getVast().getAdTitle());
                data.putString("adDescription", currentPlayable.getVast().getAdDescription());
            }
        }

        // Cast messages are mapped before the local cases, so state they set, such as Playing, is
        // already in place for the listeners.
        handleChromecastEvent(event, data);

        // The token is kept for cast verification and survives reset.
        if (event == AdEventSource.InternalEvent.LOAD_REQUESTED) {
            videoToken = data.getString("videoToken");
        } else if (event == AdEventSource.InternalEvent.EVENT_STREAM_BEACON) {

            // Beacons will work only when video player is in play state.
            if (mediaPlayerManager.getState() != MediaPlayerAbstraction.PlaybackState.Playing) {
                // Returning true outside the Playing state also keeps the event from every
                // listener.
                return true;
            }

            JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.NEW_BEACON_INFO, "Beacon data: " + data.toString(), data);
        } else if (event == AdEventSource.InternalEvent.EVENT_STREAM_TIME) {

            // Stream time will work only when video player is in play state.
            if (mediaPlayerManager.getState() != MediaPlayerAbstraction.PlaybackState.Playing) {
                // Stream time is likewise dropped outside Playing, before the player is moved to
                // the timestamp.
                return true;
            }

            // Moves the player to the reported stream time; updateStreamTime converts the seconds
            // value to milliseconds.
            updateStreamTime(data.getString("timestamp"));

            JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.NEW_STREAM_TIME_INFO, "Current Stream Time: " + data.toString(), data);
        } else if (event == AdEventSource.InternalEvent.EVENT_AD_FREE_POD) {
            // Remove the leading ads from playlist.
            Iterator<Playable> iterator = playlist.iterator();
            // Removes ads from the front of the playlist up to the first non-ad item, so [ad, ad,
            // content, ad] becomes [content, ad].
            while (iterator.hasNext()) {
                if (iterator.next().isAd()) {
                    iterator.remove();
                } else {
                    break;
                }
            }
        } else if (event == AdEventSource.InternalEvent.EVENT_DIALOG_DISMISSED) {
            // Only the YesNo dialog with a positive answer and a type continues; returning false
            // on a null URL or a disabled web view also skips listener dispatch.
            String id = data.getString("id");

            if (id != null && id.equalsIgnoreCase("YesNo")) {
                String adType = data.getString("type");

                if (adType != null && data.getBoolean("isPositive")) {

                    String URL = data.getString("url");

                    if (URL == null || JalvilixConfig.getInstance().ui.isAdWebViewEnabled == false) {
                        return false;
                    }

                    // The click is tracked by type before the browser opens, so the tracking event
                    // goes out even if no browser can start.
                    if (adType.equalsIgnoreCase("AdClick")) {
                        JalvilixSDK.publishInternalEvent( AdEventSource.InternalEvent.EVENT_VAST_CLICKED,  data );
                    } else if (adType.equalsIgnoreCase("AdIconClick")) {
                        JalvilixSDK.publishInternalEvent( AdEventSource.InternalEvent.EVENT_VAST_ICON_CLICKED,  data );
                    }

                    // Open browser.
                    openUrlInBrowser(URL);
                }
            }

        } else if (event == AdEventSource.InternalEvent.UPDATE_PLAY_PAUSE_ICON) {
            // Request to update Play/Pause icon.
            playerUiManager.updatePlayIcon(mediaPlayerManager.getState() == MediaPlayerAbstraction.PlaybackState.Playing);
        } else if (event == AdEventSource.InternalEvent.REQUEST_TOGGLE_PP) {
            // User touched play/pause button.
            if (currentPlayable == null) {
                return false;
            }

            if (currentPlayable.isAd()) {
                return false;
            }

            // After an error the current item alone is replayed as a one-item playlist, with its
            // error record cleared first.
            if (mediaPlayerManager.inError) {
                // Clear the error record and restart playback of the current item.
                ArrayList<Playable> currentItem = new ArrayList();
                currentPlayable.resetErrorRecord();
                currentItem.add(currentPlayable);
                playPlaylist(currentItem, playlistStartItem);
            } else if (mediaPlayerManager.getState() == MediaPlayerAbstraction.PlaybackState.Playing) {
                mediaPlayerManager.pause2();
            } else {
                mediaPlayerManager.resume2();
            }
        } else if ( event == AdEventSource.InternalEvent.EVENT_JALVILIX_STREAM_METADATA_CHANGED ) {
            // A missing key stores null, the same value reset leaves.
            jalvilixSessionId = data.getString("jalvilixSessionID", null );
        }

        // Dispatch event to other internal listeners.
        if ( dispatchInternalEvent(event, data)) {
            // A listener took the event, so the seek and caption handling below is skipped.
            return true;
        }

        // VideoPlayer should handle this message.
        if (event == AdEventSource.InternalEvent.REQUEST_SEEK) {
            // For a 60000 ms duration, 30000 seeks there, 70000 moves to the next item, and a
            // negative value does nothing; a duration under 1 or an ad refuses the seek.
            long desiredPosition = data.getLong("seekPosition");

            long duration = mediaPlayerManager.getDuration();

            if ((currentPlayable == null) || (duration < 1) || (currentPlayable.isAd())) {
                return false;
            } else if ((duration > 0) && (desiredPosition >= 0)) {
                if (desiredPosition <= duration) {
                    // valid seek time. Seek within this.
                    mediaPlayerManager.seek(desiredPosition);
                } else {
                    //Allow for the last second seek on non-ad files
                    playNextItemInPlaylist();
                }
            }
        }

        else if (event == AdEventSource.InternalEvent.EVENT_CC_LOADED) {
            // Track selection is shown from the ExoPlayer selector; this event expects the local
            // player to be active.
            onCaptionsLoaded();
        }

        else if (event == AdEventSource.InternalEvent.EVENT_CC_CHANGE_BY_USER) {
            // The user's caption choice is applied only on the local ExoPlayer.
            selectCaptionTrack(data.getInt("selectedTextTrackIndex"));
        }


        // False is returned even when a seek or caption request was handled above.
        return false;
    }

    /**
     * Maps cast receiver messages onto player state and public video events. Casts to the cast
     * player fail while the local player is active, and that exception, like any other here, is
     * swallowed.
     */
    private void handleChromecastEvent(AdEventSource.InternalEvent event, Bundle data) {
        try {
            switch (event) {
                case CHROMECAST_CAPTION_STATUS:
                    ((ChromecastPlayer) mediaPlayerManager).requestAvailableCaptions();
                    break;
                // The state is set to Playing before VIDEO_STARTED, so listeners read a consistent
                // state; duration comes from the cast player.
                case CHROMECAST_PLAYING_START:
                    mediaPlayerManager.setState(MediaPlayerAbstraction.PlaybackState.Playing, "start()");
                    data.putDouble("duration", mediaPlayerManager.getDuration());
                    JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_STARTED, data);
                    break;
                case CHROMECAST_VIDEO_STARTED:
                    JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED, null);
                    break;
                case CHROMECAST_USER_PAUSE:
                    mediaPlayerManager.setState(MediaPlayerAbstraction.PlaybackState.Paused, "pause()");
                    JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PAUSED, null);
                    break;
                case CHROMECAST_USER_RESUME:
                    mediaPlayerManager.setState(MediaPlayerAbstraction.PlaybackState.Playing, "resume()");
                    JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_RESUMED, null);
                    break;
                // The cast player reports the video's end so the session's usual VIDEO_ENDED
                // handling advances the playlist.
                case CHROMECAST_VIDEO_COMPLETED:
                    ((ChromecastPlayer) mediaPlayerManager).notifyVideoEnded();
                    break;
                case CHROMECAST_AD_BREAKS:
                    ((ChromecastPlayer) mediaPlayerManager).handleAdListMessage(data);
                    break;
                case CHROMECAST_AD_BREAK_STARTED:
                    ((ChromecastPlayer) mediaPlayerManager).onAdBreakStarted(data);
                    break;
                case CHROMECAST_AD_BREAK_COMPLETED:
                    ((ChromecastPlayer) mediaPlayerManager).onAdBreakCompleted(data);
                    break;
                case CHROMECAST_SEEK_STARTED:
                    ((ChromecastPlayer) mediaPlayerManager).notifySeekStarted(data);
                    break;
                case CHROMECAST_SEEK_ENDED:
                    ((ChromecastPlayer) mediaPlayerManager).onStatusMessage(data);
                    break;
                case CHROMECAST_AD_STARTED:
                    ((ChromecastPlayer) mediaPlayerManager).onAdStarted(data);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Assumes an ExoPlayerManager; with another player the cast throws.
     */
    private void onCaptionsLoaded() {
        playerUiManager.showTrackSelection(((ExoPlayerManager) mediaPlayerManager).getTrackSelector());
    }

    /**
     * Other players ignore the selection.
     */
    private void selectCaptionTrack(int value) {
        if (mediaPlayerManager instanceof ExoPlayerManager) {
            playerUiManager.setSelectedTrackByUser(value, ((ExoPlayerManager) mediaPlayerManager).getTrackSelector());
        }
    }

    /**
     * Opens the URL through an ACTION_VIEW intent; false means the context has been released.
     */
    private boolean openUrlInBrowser(String URL) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the stored context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(URL));

        Context context = contextRef.get();
        if (context == null) {
            AnvtLog.e(TAG, "EVENT_DIALOG_DISMISSED ignored. Context is released.");
            return false;
        }

        context.startActivity(intent);
        return true;
    }


    /**
     * Runs at VIDEO_PREPARED for VAST playables only. It sends breakStart pings, publishes
     * STREAMINFO_ADPOD_STARTED when a pod begins, and then STREAMINFO_AD_STARTED with the ad's
     * details.
     */
    private void onVastAdPrepared() {
        if (currentPlayable == null || currentPlayable.isVastAd() == false) {
            return;
        }

        // VPAID ads are not tracked here.
        if (!currentPlayable.isVpaidAd()) {
            // VPAID ads are reported but not attached for VAST tracking.
            vastManager.attachVastAd(currentPlayable.getVast());
        }

        String ad_id = currentPlayable.getVast().getAdID();
        String title = currentPlayable.getVast().getAdTitle();
        String description = currentPlayable.getVast().getAdDescription();

        String system = currentPlayable.getVast().getAdSystem();
        String creativeId = currentPlayable.getVast().getCreativeId();
        boolean isSkippable = currentPlayable.getVast().isSkippable;
        int skipOffset = currentPlayable.getVast().skipOffsetSec;
        int bitrate = currentPlayable.getVast().getBitrate();
        JSONArray companions = currentPlayable.getVast().getCompanionAds();
        JSONArray verifications = currentPlayable.getVast().getAdVerifications();
        VastAd.InteractiveCreative ic = currentPlayable.getVast().getInteractive();
        HashMap<String, ArrayList<String>> trackers = currentPlayable.getVast().getTrackers();
        Bundle extra = new Bundle();
        if (ad_id != null)
            extra.putString("adID", ad_id);
        if (title != null)
            extra.putString("adTitle", title);
        if (description != null)
            extra.putString("adDescription", description);
        if (system != null)
            extra.putString("system", system);
        if (creativeId != null)
            extra.putString("creativeId", creativeId);

        // Bitrate is always sent; absent strings are left out rather than written as null.
        extra.putInt("adBitrate", bitrate);

        if (trackers != null && !trackers.isEmpty()) {
            try {
                // The breakStart key is matched case-insensitively, and only the first match is
                // used.
                List<String> bsLL = trackers.keySet().stream().filter(s -> s.equalsIgnoreCase("breakStart")).collect(Collectors.toList());
                Optional<String> optStr = bsLL.stream().findFirst();
                if (optStr.isPresent()) {
                    List<String> breakStartL = trackers.get(optStr.get());
                    // Each URL becomes its own EVENT_PING_REQUEST on a parallel stream, so the
                    // pings go out in no fixed order.
                    if (breakStartL != null) {
                        // explicit tracking call!
                        breakStartL.parallelStream().forEach(trackingUrl -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", trackingUrl);
                            bundle.putString("reason", "AdBreak-slot impression");
                            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_PING_REQUEST, bundle);
                        });
                    }
                }
            } catch (Exception ignored) { /* ignore!! */ }
        }

        // A pod starts at index 0 or after a non-ad item. For [ad 15 s, ad 30 s, content] at index
        // 0: lengths [15, 30], total 45, and adseq values 1 and 2 are stored; at index 1 no pod
        // event is sent and seq reads the stored 2.
        if (playlistIndex == 0 || !(playlist.get(playlistIndex - 1).isAd())) {
            Bundle podData = new Bundle();
            // Ad pod is starting
            ArrayList<Integer> lengths = new ArrayList<>();
            int totalLengthOfAds = 0;
            for (int i = playlistIndex; i < playlist.size(); i++) {
                if (playlist.get(i).isAd()) {
                    lengths.add(playlist.get(i).getAdDurationInSeconds());
                    playlist.get(i).getExtraInfo().putInt("adseq", i - playlistIndex + 1);
                    totalLengthOfAds = totalLengthOfAds + playlist.get(i).getAdDurationInSeconds();
                } else {
                    break;
                }
            }

            // Playlist ads are always reported as a client-side preroll pod.
            podData.putString("type", "preroll");
            podData.putInt("numOfAds", lengths.size());
            podData.putDouble("duration", totalLengthOfAds);
            podData.putBoolean("clientside", true);
            podData.putIntegerArrayList("durations", lengths);

            AnvtLog.d(TAG, "Pod extra is " + podData);
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_STARTED, podData);
        }

        Bundle adData = extra;
        adData.putString("type", "preroll");
        // A missing array is sent as "[]" so receivers always get valid JSON.
        adData.putString("companions", (companions != null) ? ((companions instanceof JSONArray) ? ((JSONArray) companions).toString() : companions.toString()) : "[]");
        adData.putString("verifications", (verifications != null) ? ((verifications instanceof JSONArray) ? ((JSONArray) verifications).toString() : verifications.toString()) : "[]");

        adData.putBoolean("clientside", true);
        adData.putBoolean("isSkippable", isSkippable);
        adData.putInt("skipOffset", skipOffset);
        // The apiFramework is matched case-insensitively; the "simid" entry is the same key
        // handleStreamInfoAdStarted reads to load the interactive creative.
        if (ic != null && ic.apiFramework.equalsIgnoreCase("SIMID")) {
            adData.putBoolean("isSIMID", true);
            adData.putSerializable("simid", ic);
        }

        // seq falls back to 0 when no pod start numbered this item.
        adData.putInt("seq", currentPlayable.getExtraInfo().getInt("adseq"));
        adData.putDouble("duration", currentPlayable.getAdDurationInSeconds());
        HashMap<String, ArrayList<String>> URLs = currentPlayable.getVast().getTrackers();
        String CLICK_THROUGH = "clickthrough";
        final String CLICK_TRACKER = "clicktracking";
        // Only the first click-through URL is sent, while every click-tracking URL goes along.
        ArrayList<String> clickThroughUrls = URLs.get(CLICK_THROUGH);
        if (clickThroughUrls != null && clickThroughUrls.size() > 0) {
            adData.putString("clickThroughURL", clickThroughUrls.get(0));
        }
        ArrayList<String> clickTrackingUrls = URLs.get(CLICK_TRACKER);
        if (clickTrackingUrls != null && clickTrackingUrls.size() > 0) {
            adData.putStringArrayList("clickTrackingURL", clickTrackingUrls);
        }

        adData.putString("icons", currentPlayable.getVast().getIconsJsonArrayString());

        // Sent last, after the pod event, so receivers see the pod before its first ad.
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED, adData);

    }

    /**
     * The track index comes from the player, but only the local ExoPlayer UI applies it; the
     * result is always true.
     */
    public boolean setCaptionLanguage(String language) {
        int trackIndex = mediaPlayerManager.getTrackIndex(language);

        if (mediaPlayerManager instanceof ExoPlayerManager) {
            playerUiManager.setSelectedTextTrack(trackIndex);
        }

        return true;
    }


    public void setPlaybackRate(float rate) {
        // Rate changes are ignored with no playable or during an ad. Only the content rate is
        // stored in playbackRate.
        if (currentPlayable == null || currentPlayable.isAd()) {
            return;
        }

        playbackRate = rate;

        // Only content rates reach the player here; during ads the player stays at 1 as forced at
        // STREAMINFO_AD_STARTED.
        mediaPlayerManager.setSpeed(rate);
    }


    /**
     * -1 after close; otherwise the player's getBufferedFraction value is returned.
     */
    public float getPlaybackRate() {
        if (mediaPlayerManager == null) {
            return -1;
        }

        return mediaPlayerManager.getBufferedFraction();
    }

    /**
     * Skip handling for the SIMID start command, driven by the skippableAds setting: with a VAST
     * ad current in a playlist of more than one item, "ad" moves to the next item and "pod" jumps
     * past the pod. Otherwise an "ad" or "pod" setting string is passed to the player's
     * selectTrack.
     */
    public boolean startEventThread() {
        String skipAds = JalvilixConfig.getInstance().video.skippableAds;
        // playlistIndex must be valid here, because the current item is read without a bounds
        // check.
        if ( playlist != null && playlist.size() > 1  ) {
            Playable playable = playlist.get(playlistIndex);
            if (playable != null && playable.isVastAd()) {
                if (JalvilixConfig.getInstance().video.skippableAds.equalsIgnoreCase("ad")) {
                    if (playerUiManager != null) {
                        playerUiManager.getPosition();
                    }
                    // Skipping a single ad publishes STREAMINFO_AD_SKIPPED and advances one item.
                    return publishAdSkipped();
                } else if (JalvilixConfig.getInstance().video.skippableAds.equalsIgnoreCase("pod")) {
                    if (playerUiManager != null) {
                        playerUiManager.getPosition();
                    }
                    // playNextItemInPlaylist() adds one before reading, so this jumps to the last playlist
                    // item and skips the rest of the pod. For a list of 5 the index becomes 3, and
                    // playback resumes at index 4.
                    playlistIndex = playlist.size() - 2;
                    return publishAdSkipped();
                }
                return false;
            }
        }
        // Reached without a playlist of two or more items, or when the current item is not a VAST
        // ad.
        if (JalvilixConfig.getInstance().video.skippableAds.equalsIgnoreCase("ad") || JalvilixConfig.getInstance().video.skippableAds.equalsIgnoreCase("pod")) {
            return mediaPlayerManager.selectTrack(skipAds);
        }
        return false;
    }

    /**
     * Publishes the skip before advancing, so listeners see it before the next item starts.
     */
    private boolean publishAdSkipped() {
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_AD_SKIPPED, null);
        return playNextItemInPlaylist();
    }

    /**
     * The option map reaches only the ExoPlayer manager; any other player ignores it.
     */
    public void setOptions(Map<String, String> serializeContext) {
        // supported only by ExoPlayer
        if (mediaPlayerManager instanceof ExoPlayerManager) {
            mediaPlayerManager.setOptions(serializeContext);
        }
    }

    /*
    * Internal class which holds ad pod state.
    * */
    private class AdPodState {
        /**
         * Set from the "numAds", "seq" and "podDur" entries of STREAMINFO_AD_STARTED; all three
         * stay 0 until an ad starts after reset.
         */
        int numAds;
        int adIndex;
        long adPodDur;
    }
}
