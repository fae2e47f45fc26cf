package com.jalvilix.androidsdk.integration.api;

import android.content.Context;

import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.player.JalvilixVideoSession;

import org.json.JSONObject;

/**
 * Interface for video player control with the AMP SDK
 */
public abstract class VideoAPI {
    /**
     * Lower bound for setPlaybackRate; speeds below 0.5 are outside the documented range.
     */
    public static final float MIN_PLAYBACK_SPEED = 0.5f;
    /**
     * Upper bound for setPlaybackRate; a speed of 2 is the fastest allowed, and anything above it
     * is outside the documented range.
     */
    public static final float MAX_PLAYBACK_SPEED = 2f;

    /**
     * Load a video by assetId. The video type must also be given
     *
     * @param assetId   video asset id
     * @param videoType video asset type.
     * @return True if success, false otherwise.
     */
    public abstract boolean load(String assetId, JalvilixGlobals.VideoType videoType);

    /**
     * Return the video type currently loaded
     */
    public abstract JalvilixGlobals.VideoType getCurrentPlayingVideoType();

    /**
     * Load a video by assetId. The video type and token must also be given
     *
     * @param assetId   video asset id
     * @param videoType video asset type.
     * @param token     token use with the assetId to load the video asset
     * @return True if success, false otherwise.
     */
    public abstract boolean load(String assetId, JalvilixGlobals.VideoType videoType, String token);

    /**
     * Load a video by assetId. The video type and PlaybackOptions (see JalvilixPlaybackOptions.java)
     *
     * @param assetId         video asset id
     * @param videoType       video asset type.
     * @param playbackOptions playback options and token used to overwrite the default playback options
     * @return True if success, false otherwise.
     */
    public abstract boolean load(String assetId, JalvilixGlobals.VideoType videoType, JalvilixPlaybackOptions playbackOptions);

    /**
     * Load a video by assetId. The video type and PlaybackOptions (see JalvilixPlaybackOptions.java)
     *
     * @param assetId         video asset id
     * @param videoType       video asset type.
     * @param playbackOptions playback options and token used to overwrite the default playback options
     * @param overrideDeviceId override the deviceId to be used when loading the video
     * @return True if success, false otherwise.
     */
    public abstract boolean load(String assetId, JalvilixGlobals.VideoType videoType, JalvilixPlaybackOptions playbackOptions, String overrideDeviceId);

    /**
     * Load a video by assetId. The video type and PlaybackOptions (see JalvilixPlaybackOptions.java)
     *
     * @param assetId         video asset id
     * @param videoType       video asset type.
     * @param playbackOptions playback options and token used to overwrite the default playback options
     * @param silentPlayerSwitch Boolean flag that switches the player without interrupting playback
     * @param overrideDeviceId override the deviceId to be used when loading the video
     * @return True if success, false otherwise.
     */
    public abstract boolean load(String assetId, JalvilixGlobals.VideoType videoType, JalvilixPlaybackOptions playbackOptions, boolean silentPlayerSwitch, String overrideDeviceId);

    /**
     * Pause the current video, if active
     *
     * @return True if success, false otherwise.
     */
    public abstract boolean pause();

    /**
     * Resume the current video, if active
     *
     * @return True if success, false otherwise.
     */
    public abstract boolean resume();

    /** Stop the current video, if active
     * @return True if success, false otherwise.
     */
    public abstract boolean stop();

    /**
     * Goes to live or near live if a non live video is being displayed
     *
     * @return True if success, false otherwise.
     */
    public abstract boolean goLive();

    /**
     * Mute the player, if active
     *
     * @return True if success, false otherwise.
     */
    public abstract boolean mute();

    /**
     * Unmute the player, if active
     *
     * @return True if success, false otherwise.
     */
    public abstract boolean unmute();

    /**
     * Returns the current player volume as a float, the same type setVolume accepts.
     */
    public abstract float getVolume();

    /**
     * Sets the player volume and reports through the boolean whether it was applied.
     */
    public abstract boolean setVolume(float volume);

    /**
     * Skip ads without specifying the skipstate
     *
     * @return True if success, false otherwise.
     */
    public abstract boolean skipAd();

    /**
     * Seek to a time (seconds) relative to stream start, if vod,
     * otherwise, seek to seconds relative to live start
     *
     * @param seconds time to seek from current start
     * @return True if success, false otherwise.
     */
    public abstract boolean seek(int seconds);

    /**
     * Seeks by a fraction of the stream rather than by a time; the float overload is picked
     * whenever a float argument is passed, so a float literal must not be used where seconds are
     * meant.
     */
    public abstract boolean seek(float fraction);

    /**
     * Seek to a time (milliseconds) relative to stream start, if vod,
     * otherwise, seek to milliseconds relative to live start
     *
     * @param milliseconds time to seek from current start
     * @return True if success, false otherwise.
     */
    public abstract boolean seek(long milliseconds);

    /**
     * Returns the player status as a JSON object.
     */
    public abstract JSONObject getStatus();

    /**
     * Selects the captions language; the value is expected to be one of the entries from
     * getCaptionsLanguageList.
     */
    public abstract boolean setCaptionsLanguage(String language);

    /**
     * Lists the caption languages that can be passed to setCaptionsLanguage.
     */
    public abstract String[] getCaptionsLanguageList();

    /**
     * Intialize a player and attache it the root UI
     */
    public abstract boolean initPlayer(Context ctx, JalvilixPlayerUI rootUI);

    /**
     * Returns the session object of the player currently in use.
     */
    public abstract JalvilixVideoSession getVideoSession();

    /**
     * Changes the playback rate of the player.
     * The speed must be in the range MIN_PLAYBACK_SPEED (0.5) to MAX_PLAYBACK_SPEED (2)
     *
     * @param speed new playback rate
     */
    public abstract void setPlaybackRate(float speed) throws IndexOutOfBoundsException;

    /**
     * For VOD assets, this is a one-to-one function. For live streams, returns the seek position in playlist terms
     * where a 0 timestamp corresponds to the beginning of the DVR buffer.
     *
     * @param timestamp content time
     * @return stream time
     */
    public abstract double getStreamTimeFromContentTime(double timestamp);

    /**
     * Returns the current playback rate, which setPlaybackRate keeps between MIN_PLAYBACK_SPEED
     * and MAX_PLAYBACK_SPEED.
     */
    public abstract float getPlaybackRate();

    /**
     * Update playback options of the current/next assets
     *
     * @param playbackOptions new playback options
     * @return True if success, false otherwise.
     */
    public abstract boolean updatePlaybackOptions(JalvilixPlaybackOptions playbackOptions);

    /**
     * Alert ssai of an updated session
     *
     * @return True if success, false otherwise.
     */
    public abstract boolean updateSsaiSession();

    /**
     * Update the player with a new program metadata and continue streaming
     *
     * @param programUrl Program xml url
     * @return Success
     */
    public abstract boolean newProgramMetadataAvailable(String programUrl);
}
