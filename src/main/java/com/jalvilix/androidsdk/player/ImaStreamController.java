/*
 * Drives an IMA dynamic-ad-insertion pod stream on top of ExoPlayerManager. initialize must run
 * first: it builds the stream display container around a VideoStreamPlayer adapter, forwards the
 * player's timed metadata to IMA callbacks and creates the AdsLoader. requestStream then asks IMA
 * for a pod stream. When IMA answers, onAdsManagerLoaded connects the StreamManager to an
 * AdEventListener, puts the stream id into the URL and prepares the player. Errors from the loader
 * or the stream manager are published as retryable playback errors, and tearDown or destroy
 * release the IMA objects.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImaStreamController implements AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    private static final String LOG_TAG = ImaStreamController.class.getSimpleName();
    private        String                  streamUrl;
    private        ExoPlayerManager        playbackController;
    private        AdsLoader               adsLoader;
    private        StreamManager           streamManager;
    private        StreamDisplayContainer  displayContainer;
    final          ImaSdkFactory           imaSdkFactory = ImaSdkFactory.getInstance();


    private final VideoStreamPlayer videoStreamPlayer;
    /**
     * Callbacks IMA registers through the adapter; they receive the timed metadata forwarded in
     * initialize.
     */
    private final List<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;
    /**
     * Created in server-side mode (isClientSide false), so pod starts come from AD_BREAK_STARTED
     * and every pod is labelled midroll.
     */
    private final AdEventListener adEventPublisher;

    ImaStreamController(ExoPlayerManager playbackController) {
        this.playbackController = playbackController;
        adEventPublisher = new AdEventListener(false);

        // Adapter through which IMA controls and queries the player. Its load and ad-break hooks
        // are empty because the stream URL reaches the player through onAdsManagerLoaded instead.
        // Playback controls and progress queries go to playbackController.
        this.videoStreamPlayer = new VideoStreamPlayer() {

            @Override
            public void loadUrl(String s, List<HashMap<String, String>> list) { }
            @Override
            public void onAdBreakStarted() { }
            @Override
            public void onAdBreakEnded() { }
            @Override
            public void onAdPeriodStarted() { }
            @Override
            public void onAdPeriodEnded() { }

            @Override
            public void resume() {
                playbackController.resume();
            }
            @Override
            public void pause() {
                playbackController.pause();
            }

            @Override
            public void seek(long seekTo) {
                playbackController.seekTo(seekTo);
            }

            @Override
            public int getVolume() {
                // Scales the player volume to a percentage and truncates it, so 0.755 becomes 75.
                return (int)(playbackController.getVolume() * 100.0F);
            }

            @Override
            public VideoProgressUpdate getContentProgress() {
                return getProgressUpdate();
            }

            @Override
            public void addCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
                // callbacks is assigned after this object is built. The adapter only reaches IMA
                // in initialize, after the constructor has finished, so the field is set by the
                // time these methods run.
                callbacks.add(videoStreamPlayerCallback);
            }

            @Override
            public void removeCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
                callbacks.remove(videoStreamPlayerCallback);
            }
        };
        this.callbacks = new ArrayList<>();
    }

    public void initialize(ViewGroup adContainer){
        displayContainer = ImaSdkFactory.createStreamDisplayContainer(adContainer, videoStreamPlayer);
        // Forward timed metadata from the player to the IMA callbacks
        this.playbackController.setMetadataListener(metadata -> {
            for (VideoStreamPlayer.VideoStreamPlayerCallback c : callbacks) {
                c.onUserTextReceived(metadata);
            }
        });

        ImaSdkSettings settings = imaSdkFactory.createImaSdkSettings();
        settings.setPlayerType(JalvilixSDK.getPlayerName());

        // create ads loader
        releaseAdsLoader();
        adsLoader = imaSdkFactory.createAdsLoader(playbackController.contextRef.get(), settings, displayContainer);
    }
    protected void releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }
    }

    /**
     * Requires initialize to have created adsLoader beforehand.
     */
    public void requestStream(String streamUrl, Playable.Format2 format, String contentSourceId) {
        // The listeners are removed here and added back below, so repeated requests do not
        // register this controller twice.
        adsLoader.removeAdErrorListener(this);
        adsLoader.removeAdsLoadedListener(this);
        String networkCode = JalvilixConfig.getInstance().gam.getParam(JalvilixConfig.GAMParam.networkCode.name());
        String apiKey = JalvilixConfig.getInstance().gam.getParam(JalvilixConfig.GAMParam.apiKey.name());
        // A missing key, or the literal "[apiKey]" placeholder, is sent as an empty key.
        if(apiKey == null || apiKey.equalsIgnoreCase("[apiKey]")) apiKey = "";
        Map<String, String> adTagParams = JalvilixConfig.getInstance().gam.getAdTagParameters();
        this.streamUrl = streamUrl;
        StreamRequest request = imaSdkFactory.createPodStreamRequest(networkCode, contentSourceId, apiKey);
        // Formats other than M3U8 and DASH leave the request's format unchanged.
        switch (format) {
            case M3U8:
                request.setFormat(StreamRequest.StreamFormat.HLS);
                break;
            case DASH:
                request.setFormat(StreamRequest.StreamFormat.DASH);
                break;
            default:
                break;
        }
        request.setAdTagParameters(adTagParams);

        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(this);
        adsLoader.requestStream(request);
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Detaches the event publisher from the previous stream manager before switching to the
        // new one.
        if(streamManager != null) streamManager.removeAdEventListener(adEventPublisher);
        streamManager = adsManagerLoadedEvent.getStreamManager();
        streamManager.addAdErrorListener(this);
        streamManager.addAdEventListener(adEventPublisher);
        String streamId = streamManager.getStreamId();
        // For example, a URL ending "/[[STREAMID]]/master.m3u8" with stream id "abc" becomes
        // "/abc/master.m3u8". This relies on requestStream having stored streamUrl.
        streamUrl = streamUrl.replace("[[STREAMID]]", streamId);
        // The stream manager is initialized before the player is prepared with the resolved URL.
        streamManager.init();

        if(playbackController != null) {
            playbackController.setStreamUrl(streamUrl);
            playbackController.prepare();
        }
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // Loader and stream-manager errors share this handler. They are reported as GAM playback
        // errors marked retryable, with err_extra set to -1.
        Bundle data = new Bundle();
        data.putInt("err_extra", -1);
        data.putString("errorType", "GAM");
        data.putString("message", adErrorEvent.getError().getMessage());
        data.putBoolean("canRetry", true);

        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR, data);
        AnvtLog.e(LOG_TAG, adErrorEvent.getError().getMessage());
    }

    /**
     * Release and destroy run later on the main thread and read the fields when the posted task
     * runs. playbackController is cleared at once, so getProgressUpdate then returns
     * VIDEO_TIME_NOT_READY through its exception handler.
     */
    void destroy() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (null != adsLoader) adsLoader.release();
            if (null != streamManager) streamManager.destroy();
        });

        playbackController = null;
    }

    /**
     * Detaches this controller's listeners, destroys the stream manager on the calling thread and
     * empties the ad container. The AdsLoader is kept, so requestStream can still use it
     * afterwards.
     */
    void tearDown() {
        if (streamManager != null) {
            streamManager.removeAdEventListener(adEventPublisher);
            streamManager.removeAdErrorListener(this);
            streamManager.destroy();
        }
        if (displayContainer != null)
            displayContainer.getAdContainer().removeAllViews();
    }



    /**
     * Reports position and duration to IMA in milliseconds. A player with an empty timeline
     * reports its raw position. For a live window the window start is added, so windowStartTimeMs
     * 1,700,000 and position 5,000 give 1,705,000. A null player or any exception yields
     * VIDEO_TIME_NOT_READY.
     */
    public VideoProgressUpdate getProgressUpdate() {
        try {
            ExoPlayer player = playbackController.exoPlayer;
            if (player != null) {
                long pos;
                if (player.getCurrentTimeline().isEmpty()) {                    // player hasn't been prepared
                    pos = player.getCurrentPosition();
                } else {
                    // live windows report positions relative to the window start
                    Timeline.Window liveWindow = new Timeline.Window();
                    player.getCurrentTimeline().getWindow(player.getCurrentMediaItemIndex(), liveWindow);
                    pos = liveWindow.isLive() ? player.getCurrentPosition() + liveWindow.windowStartTimeMs : player.getCurrentPosition();
                }

                long dur = player.getDuration();
                return new VideoProgressUpdate(pos, dur);
            }
        }catch(Exception e){AnvtLog.d(LOG_TAG, "Can't get VideoProgressUpdate: " + e.getMessage());}
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }


    /**
     * Does nothing until a stream manager has been loaded, and any exception thrown by IMA is
     * ignored.
     */
    public void updateAdTagParameters(Map<String, String> adTagParams) {
        try {
            if (streamManager != null) streamManager.replaceAdTagParameters(adTagParams);
        } catch (Exception ignored) { }
    }


    /**
     * Single-method callback that delivers timed metadata as a string.
     */
    public interface MetadataListener {
        void onMetadata(String value);
    }

}
