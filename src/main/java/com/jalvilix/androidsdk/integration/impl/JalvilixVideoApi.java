package com.jalvilix.androidsdk.integration.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoType;
import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.JalvilixSdkController;
import com.jalvilix.androidsdk.integration.api.VideoAPI;
import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.macro.JalvilixPostJson;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.player.JalvilixVideoSession;
import com.jalvilix.androidsdk.player.PalManager;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.JalvilixErrorData;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;

import org.json.JSONException;
import org.json.JSONObject;

public class JalvilixVideoApi extends VideoAPI {

    private final static String TAG = JalvilixSDK.class.getSimpleName();

    private final JalvilixSdkController controller;

    private VideoType currentVideoType = null;

    private JalvilixVideoSession videoSession = null;

    public JalvilixVideoApi(JalvilixSdkController controller) {
        this.controller = controller;
    }


    @Override
    public JalvilixGlobals.VideoType getCurrentPlayingVideoType() {
        return this.currentVideoType;
    }

    @Override
    public JalvilixVideoSession getVideoSession() {
        return this.videoSession;
    }


    /**
     * Initialize Jalvilix Player
     *
     * @param context        - reference to activity
     * @param jalvilixPlayerUI - player interface
     * @return TRUE if player init OK else FALSE
     */
    @Override
    public boolean initPlayer(Context context, JalvilixPlayerUI jalvilixPlayerUI) {
        AnvtLog.d(TAG, "JalvilixSDK::initPlayer:");
        // Both arguments are required; if either is null, nothing is stored and nothing is
        // registered.
        if (context == null || jalvilixPlayerUI == null) {
            AnvtLog.e(TAG, "Player initialization failed. Do not pass null parameters");
            return false;
        }

        // store reference of player UI w/Context
        controller.ui = jalvilixPlayerUI;

        // the video session receives the player events
        videoSession = new JalvilixVideoSession(context, controller.ui);
        AnvtLog.setPlayer(videoSession);
        // The session is put at index 0, so it is notified before listeners and handlers that were
        // already registered.
        controller.videoListeners.add(0, videoSession);
        controller.eventHandlers.add(0, videoSession);

        // set up the cast manager
        try {
            videoSession.setupCastManager();
        } catch (Throwable t) {
            AnvtLog.e(TAG, t.getMessage());
        }

        controller.ui.player.setAdFullScreenButtonVisibility(View.GONE);
        controller.ui.player.setAdFullScreenButtonEnabled(false);

        controller.ui.player.setOverlayButtonIcon(JalvilixPlayerUI.OverlayButtonTypes.PLAY, null);
        controller.ui.player.setOverlayButtonIcon(JalvilixPlayerUI.OverlayButtonTypes.PAUSE, null);

        // show the full screen button
        controller.ui.controlBar.setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.FULLSCREEN, View.VISIBLE);

        // The UI is attached before the PAL component is looked up and before the SDK starts.
        controller.lifecycleHelper.attachPlayerUi(jalvilixPlayerUI);

        PalManager palManager = null;
        // A failed lookup is ignored and leaves palManager null, so initialization goes on without
        // PAL.
        try {
            palManager = (PalManager) controller.lifecycleHelper.getComponent(PalManager.class.getName());
        } catch (Exception e) {
        }

        if (palManager != null) {
            palManager.attachPlayer(controller.ui);
        }

        // The SDK is started only once the UI and the session are wired up.
        controller.startSdk();
        return true;
    }


    /**
     * Get caption language list if available
     *
     * @return NULL if not available else String[] list of available languages
     */
    @Override
    public String[] getCaptionsLanguageList() {
        AnvtLog.d(TAG, "JalvilixSDK::getCaptionsLanguageList:");
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return null;
        }
        return videoSession.getClosedCaptionLanguageList();
    }

    /**
     * Set caption language
     *
     * @param languageCode - name of caption language from getCaptionsLanguageList()
     * @return - TRUE if call succeeded else FALSE
     */
    @Override
    public boolean setCaptionsLanguage(String languageCode) {
        AnvtLog.d(TAG, "JalvilixSDK::setCaptionLanguage: " + languageCode);
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        return videoSession.setCaptionLanguage(languageCode);
    }

    /**
     * Return JSONObject with status of current playing content
     *
     * @return - status, NULL if the player is not initialized
     */
    @Override
    public JSONObject getStatus() {
        AnvtLog.d(TAG, "JalvilixSDK::getStatus:");
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return null;
        }
        return videoSession.getVideoStatus();
    }

    /**
     * Get stream time position based on content time
     *
     * @param contentTime - position in content time
     * @return position in stream time, -1 if the player is not initialized
     */
    @Override
    public double getStreamTimeFromContentTime(double contentTime) {
        AnvtLog.d(TAG, "JalvilixSDK::getStreamTimeFromContentTime:" + contentTime);
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            // -1 is returned when the player is not initialized, so a caller can tell this apart
            // from a valid stream position.
            return -1;
        }
        return videoSession.toPosition(contentTime);
    }

    /**
     * Get current volume
     *
     * @return volume, -1 if the player is not initialized
     */
    @Override
    public float getVolume() {
        AnvtLog.d(TAG, "JalvilixSDK::getVolume:");
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return -1;
        }
        return videoSession.getVolume();
    }

    /**
     * Jump to the live position
     *
     * @return TRUE if operation successful else FALSE
     */
    @Override
    public boolean goLive() {
        AnvtLog.d(TAG, "JalvilixSDK::goLive:");
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        return videoSession.goLive();
    }

    /**
     * Loads video by asset id
     *
     * @param videoId
     * @param videoType
     * @return - return true if the player can try to play video with videoId else return false
     */
    @Override
    public boolean load(String videoId, VideoType videoType) {
        AnvtLog.d(TAG, "JalvilixSDK::load() " + videoId + " | " + videoType);
        return load(videoId, videoType, JalvilixPlaybackOptions.getInstance(), false, null);
    }

    /**
     * Loads video by asset id
     *
     * @param videoId
     * @param videoType
     * @param token
     * @return - return true if the player can try to play video with videoId else return false
     */
    @Override
    public boolean load(String videoId, VideoType videoType, String token) {
        // The token is masked as "***" in logs, and a null token is logged as null.
        AnvtLog.d(TAG, "JalvilixSDK::load() " + videoId + " | " + videoType + " | " + (token != null ? "***" : null));
        return load(videoId, videoType, JalvilixPlaybackOptions.getInstance(), false, token);
    }

    /**
     * Loads video by asset id
     *
     * @param videoId
     * @param videoType
     * @param videoPlaybackOptions
     * @return - return true if the player can try to play video with videoId else return false
     */
    @Override
    public boolean load(String videoId, VideoType videoType, JalvilixPlaybackOptions videoPlaybackOptions) {
        AnvtLog.d(TAG, "JalvilixSDK::load() " + videoId + " | " + videoType);
        // This overload and the next reset the failover flag; the two shorter overloads do not, so
        // they keep whatever value it had.
        controller.failingOver = false;
        return load(videoId, videoType, videoPlaybackOptions, false, null);
    }

    /**
     * Loads video by asset id
     *
     * @param videoId
     * @param videoType
     * @param videoPlaybackOptions
     * @param token
     * @return - return true if the player can try to play video with videoId else return false
     */
    @Override
    public boolean load(String videoId, VideoType videoType, JalvilixPlaybackOptions videoPlaybackOptions, String token) {
        AnvtLog.d(TAG, "JalvilixSDK::load() " + videoId + " | " + videoType);
        controller.failingOver = false;
        return load(videoId, videoType, videoPlaybackOptions, false, token);
    }

    /**
     * Loads video by asset id
     *
     * @param videoId
     * @param videoType
     * @param videoPlaybackOptions
     * @param isFailover   - true when loading from failover data else false
     * @param token
     * @return - return true if the player can try to play video with videoId else return false
     */
    @Override
    public boolean load(String videoId, VideoType videoType, JalvilixPlaybackOptions videoPlaybackOptions,
                        boolean isFailover, String token) {

        // The asset id is set before validation, so a null or empty id is still recorded for error
        // data; a URL load later replaces it with "NA".
        JalvilixErrorData.assetId = videoId;

        // The token is masked here as well, so it never reaches the log output.
        AnvtLog.d(TAG, "JalvilixSDK::load() " + videoId + " | " + videoType + " | failover:" + isFailover + " | token:" + (token != null ? "***" : null));

        // record the time at which the load started
        controller.failoverStartTime = System.currentTimeMillis();

        if (videoId == null || videoId.isEmpty()) {
            AnvtLog.e(TAG, "Please don't set video to null.");
            return false;
        }

        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }

        // publish note that the loading action has begun
        controller.notifyDataEvent(JalvilixGlobals.DataEvent.VIDEO_LOAD_STARTED, "Video load has started.", null);

        // The return value is ignored, but a null options object would still reach the queued
        // commands below.
        updatePlaybackOptions(videoPlaybackOptions);

        // always stop the player before loading
        controller.enqueueRequest(CommandProcessor.Command.STOP, null, videoPlaybackOptions);

        // dump the payload to logs
        try {
            AnvtLog.d(TAG, "JalvilixSDK::load() JalvilixConfig: " + JalvilixConfig.toJSON().toString(1));
            AnvtLog.d(TAG, "JalvilixSDK::load() JalvilixPlaybackOptions: " + videoPlaybackOptions);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same bundle goes to the nonce request, the play command and the LOAD_REQUESTED
        // event, so keys added here are seen by all three.
        Bundle bundle = new Bundle();
        bundle.putString("mcpId", videoId);
        // The token key is left out when the token is null or empty, so an empty string is treated
        // the same as no token.
        if (token != null && token.length() > 0) {
            bundle.putString("videoToken", token);
        }
        bundle.putBoolean("isFailover", isFailover);

        // A video type that matches no branch queues only the STOP, leaves currentVideoType
        // unchanged and still returns true.
        if (videoType == VideoType.VIDEO_TYPE_MCP) {

            // A nonce is requested only for MCP loads and only when a PAL component exists and is
            // active; the nonce request is queued ahead of PLAY_MCP.
            try {
                PalManager pal = (PalManager) controller.lifecycleHelper.getComponent(PalManager.class.getName());
                if (pal != null && pal.isActive()) {
                    controller.enqueueRequest(CommandProcessor.Command.PAL_GENERATE_NONCE, bundle, videoPlaybackOptions);
                }
            } catch (Exception e) {
                AnvtLog.d(TAG, "JalvilixSDK::load() Analytics Manager is not available");
            }

            controller.enqueueRequest(CommandProcessor.Command.PLAY_MCP, bundle, videoPlaybackOptions);
            currentVideoType = VideoType.VIDEO_TYPE_MCP;

        } else if (videoType == VideoType.VIDEO_TYPE_MCP_OFFLINE) {
            // This branch does not change currentVideoType, so after an offline load it still
            // reports the previous load's type.
            controller.enqueueRequest(CommandProcessor.Command.PLAY_MCP_OFFLINE, bundle, videoPlaybackOptions);

        } else if (videoType == VideoType.VIDEO_TYPE_MCP_DIRECT) {
            controller.enqueueRequest(CommandProcessor.Command.PLAY_MCP_DIRECT, bundle, videoPlaybackOptions);
            currentVideoType = VideoType.VIDEO_TYPE_MCP_DIRECT;

        } else if (videoType == VideoType.VIDEO_TYPE_URL) {
            JalvilixErrorData.assetId = "NA";
            controller.enqueueRequest(CommandProcessor.Command.PLAY_URL, bundle, videoPlaybackOptions);
            currentVideoType = VideoType.VIDEO_TYPE_URL;
        }

        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.LOAD_REQUESTED, bundle);

        return true;
    }


    /**
     * Mute the player
     *
     * @return TRUE if operation successful else FALSE
     */
    @Override
    public boolean mute() {
        AnvtLog.d(TAG, "JalvilixSDK::mute:");
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        return videoSession.mute();
    }

    /**
     * Pause the player
     *
     * @return TRUE if operation successful else FALSE
     */
    @Override
    public boolean pause() {
        AnvtLog.d(TAG, "JalvilixSDK::pause:");
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        return videoSession.pause();
    }

    /**
     * Resume the player
     *
     * @return TRUE if operation successful else FALSE
     */
    @Override
    public boolean resume() {
        AnvtLog.d(TAG, "JalvilixSDK::resume:");
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        return videoSession.resume();
    }

    /**
     * Seek by percentage (0..100) in stream.
     *
     * @param seekPercent
     */
    @Override
    public boolean seek(int seekPercent) {
        AnvtLog.d(TAG, "JalvilixSDK::seek: " + seekPercent);
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        // Values above 100 are clamped to 98, not to 100; values below zero are passed on
        // unchanged.
        if (seekPercent > 100) seekPercent = 98;
        return videoSession.seekToPercent(seekPercent);
    }


    /**
     * Seek to a timestamp, live streams only
     *
     * @param seekTimestampInSeconds
     * @return TRUE if operation successful else FALSE
     */
    @Override
    public boolean seek(long seekTimestampInSeconds) {
        AnvtLog.d(TAG, "JalvilixSDK::seekVideo: " + seekTimestampInSeconds);
        // A null current playable is rejected here as well, because isVod() is called on it below.
        if (videoSession == null || videoSession.getPlaylistStartItem() == null) {
            AnvtLog.e(TAG, "Player is not initialized or no current playable");
            return false;
        }
        // Only live content, where isVod() is false, may seek to an absolute timestamp; a VOD
        // playable logs an error and returns false.
        if (!videoSession.getPlaylistStartItem().isVod())
            return videoSession.startAt(seekTimestampInSeconds);
        else {
            AnvtLog.e(TAG, "This seek() is exclusive to Live. Abandoning seek operation.");
        }
        return false;
    }


    /**
     * Seek to a position in seconds
     *
     * @param seekPointInSeconds
     * @return TRUE if operation successful else FALSE
     */
    @Override
    public boolean seek(float seekPointInSeconds) {
        AnvtLog.d(TAG, "JalvilixSDK::seekVideo: " + seekPointInSeconds);
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        // Converts seconds to milliseconds, e.g. 12.5 s gives 12500 ms; the cast drops any
        // fraction of a millisecond.
        return videoSession.seek((long) (1000 * seekPointInSeconds));
    }


    /**
     * Set the volume
     *
     * @param volume - desired volume
     * @return TRUE if operation successful else FALSE
     */
    @Override
    public boolean setVolume(float volume) {
        AnvtLog.d(TAG, "JalvilixSDK::setVolume: " + volume);
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        return videoSession.setVolume(volume);
    }

    /**
     * Stop the player
     *
     * @return TRUE if the stop request was queued else FALSE
     */
    @Override
    public boolean stop() {
        AnvtLog.d(TAG, "JalvilixSDK::stop: ");
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }

        // The stop is queued without playback options, unlike the STOP queued during load.
        controller.enqueueRequest(CommandProcessor.Command.STOP, null, null);
        return true;
    }

    /**
     * Unmute the player
     *
     * @return TRUE if operation successful else FALSE
     */
    @Override
    public boolean unmute() {
        AnvtLog.d(TAG, "JalvilixSDK::unmute: ");
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        return videoSession.unmute();
    }

    /**
     * Manual update of the SSAI session.
     *
     * @return - True if the update was sent else False
     */
    @Override
    public boolean updateSsaiSession() {

        if (videoSession == null) {
            AnvtLog.e(TAG, "SSAI session cannot be updated unless a playback session is in progress.");
            return false;
        }

        Playable currentPlayable = videoSession.getPlaylistStartItem();
        String dcsId = videoSession.getJalvilixSessionId();

        // All three are needed: a playable, a non-empty update URL and a session id to put into
        // the URL template.
        if (currentPlayable != null && !currentPlayable.getUpdateUrl().isEmpty() && dcsId != null) {
            String urlUpdate = currentPlayable.getUpdateUrl();
            // Every "{{DCS_SESSION_ID}}" placeholder is replaced with the session id before the
            // POST.
            urlUpdate = urlUpdate.replace("{{DCS_SESSION_ID}}", dcsId);
            JSONObject template = JalvilixPostJson.createAdsJson();
            JalvilixNetwork.wpostString(urlUpdate, template.toString(), "application/json");
            // True means the POST was started; the network result is not checked.
            return true;
        }

        AnvtLog.e(TAG, "SSAI session cannot be updated unless a playback session is in progress.");
        return false;
    }

    /**
     * Update the playback options.
     *
     * @param videoPlaybackOptions - options to apply
     */
    @Override
    public boolean updatePlaybackOptions(JalvilixPlaybackOptions videoPlaybackOptions) {

        AnvtLog.d(TAG, "JalvilixSDK::updatePlaybackOptions: " + videoPlaybackOptions);
        // Null options are rejected before the player check, so a null argument never reaches the
        // events below.
        if (videoPlaybackOptions == null) {
            AnvtLog.e(TAG, "Please don't set JalvilixPlaybackOptions to null.");
            return false;
        }


        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }

        // Each user data field is forwarded only when it is set; a null field leaves the previous
        // value in place.
        if (videoPlaybackOptions.customData != null) {
            Bundle b = new Bundle();
            b.putString("userData", videoPlaybackOptions.customData.toString());
            controller.handleSdkEvent(AdEventSource.InternalEvent.EVENT_USER_DATA, b);
        }

        if (videoPlaybackOptions.chromecastUserData != null) {
            Bundle b = new Bundle();
            b.putString("chromecastUserData", videoPlaybackOptions.chromecastUserData.toString());
            controller.handleSdkEvent(AdEventSource.InternalEvent.EVENT_CHROMECAST_USER_DATA, b);
        }

        return true;
    }

    /**
     * Publish externally provided program metadata for a live stream.
     *
     * @param programData - the program metadata
     */
    @Override
    public boolean newProgramMetadataAvailable(String programData) {
        AnvtLog.d(TAG, "JalvilixSDK::newProgramMetadataAvailable: " + programData);
        if (programData == null) return false;

        Playable playable = null;
        // When the player is not initialized, videoSession is null and the resulting
        // NullPointerException is caught, so the call returns false.
        try {
            playable = videoSession.getPlaylistStartItem();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
            AnvtLog.e(TAG, "Error trying to find content playable");
            return false;
        }

        // Program metadata is accepted for live content only; with no playable or a VOD playable,
        // nothing is published.
        if (playable == null || playable.isVod()) {
            AnvtLog.e(TAG, "Triggering Program Metadata flow is for Live stream only.");
            return false;
        }

        Bundle data = new Bundle();
        data.putString("metaDataString", programData);
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA, "External metadata: " + programData, data);
        return true;
    }


    /**
     * Set the playback rate
     *
     * @param speed
     * @throws IndexOutOfBoundsException
     */
    @Override
    public void setPlaybackRate(float speed) throws IndexOutOfBoundsException {
        AnvtLog.d(TAG, "JalvilixSDK::setPlaybackRate:");
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return;
        }
        // The allowed range is 0.5 to 2.0, inclusive at both ends; values outside it throw, but an
        // uninitialized player has already returned quietly above.
        if (speed < 0.5f || speed > 2.0f) {
            // Speed should be in range from 0.5 to 2.0.
            throw new IndexOutOfBoundsException(String.format(
                    "Incorrect speed value: %.1f. Speed should be in range from %.1f to %.1f.",
                    speed, 0.5f, 2.0f));
        }
        videoSession.setPlaybackRate(speed);
    }


    /**
     * Return current playback rate, -1 if the player is not initialized
     *
     * @return playback rate
     */
    @Override
    public float getPlaybackRate() {
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return -1;
        } else {
            return videoSession.getPlaybackRate();
        }
    }


    /**
     * Skip the current ad
     *
     * @return TRUE if operation successful else FALSE
     */
    @Override
    public boolean skipAd() {
        if (videoSession == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        return videoSession.startEventThread();
    }
}
