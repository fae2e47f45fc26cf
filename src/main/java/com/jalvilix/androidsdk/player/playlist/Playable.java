package com.jalvilix.androidsdk.player.playlist;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Duple;
import com.jalvilix.androidsdk.util.UtilityFunctions;
import com.jalvilix.androidsdk.util.VastAd;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

// This contains the playable info: play URLs (multiple) and related data.  Represents one video clip.
public class Playable
{
    private final static String logTag = Playable.class.getSimpleName();

    // A container class to handle play urls
    private class PlayUrl {
        /**
         * A failure mark lasts five minutes (300000 ms); after that the URL counts as usable again
         * without any reset.
         */
        private final long failoverTimeoutMs = 300000;
        /**
         * -1 means never failed or cleared; any other value is the wall-clock time of the last
         * failure.
         */
        private long failedAtMs = -1;
        private URL url;

        /**
         * Simple constructor to save passed URL to URL field
         * @param url the link to a video source
         */
        public PlayUrl(URL url) {
            this.url = url;
            this.failedAtMs = -1;
        }

        /**
         * Method to check if the video source has failed playing
         * @return boolean flag indicating success or failure playing the url
         */
        public boolean isFailed() {
            // True only while the failure is fresher than the timeout, e.g. failed at t and
            // checked at t+299999 ms is still failed, at t+300000 it is not.
            if(failedAtMs != -1 && failedAtMs + failoverTimeoutMs > System.currentTimeMillis())
                return true;

            return false;
        }

        /**
         * Method used by playback tracking to notify if the url has failed playing
         * Saves timestamp indicating if url has failed if necessary
         * @param isFailed boolean flag indicating success or failure playing the url
         */
        public void setFailed(boolean isFailed) {
            // Passing false clears the mark at once instead of waiting for the timeout to run out.
            if(isFailed) failedAtMs = System.currentTimeMillis();
            else failedAtMs = -1;
        }
    }

    //********** Attributes ****************/
    private final UUID sessionUuid;         // UUID to uniquely identify this video session.
    private Format2 format;
    private boolean vod;

    /**
     * Index 0 is always the primary URL from the constructor; backups are appended after it in the
     * order they are added.
     */
    private ArrayList<PlayUrl> playUrls;    // Original URL is from the constructor of this object.
    /**
     * Integer.MAX_VALUE means no usable URL; getCurrentPlayURL checks for it, but
     * setCurrentPlayUrl and getPlayURL do not.
     */
    private int playIndex;                  // The index of the URL to use for playing.
    public String masterUrlContent;
    private String captionUrl;
    private boolean adFlag;
    private int adDuration;
    private VastAd vastAd;
    private Duple<String, String> licenseInfo;
    private Bundle extraInfo;               // Extra info that is associated with this playable.
    private String updateUrl = "";
    public JSONObject jalvilixVideoSessionJson;
    public List<Playable> fallbackAds;
    private LiveWindow liveWindow = null;
    private String gamCustomAssetKey;
    private JalvilixPlaybackOptions playbackOptions;

    public String senderCaptionLanguageCode = "";

    //********* Construction and Destruction *********************/
    protected Playable(URL url, String format, boolean vod, JalvilixPlaybackOptions jalvilixPlaybackOptions) {
        this.vod = vod;
        this.format = parseFormat(format);
        this.adDuration = -1;
        this.extraInfo = new Bundle();
        this.playIndex = 0;
        this.playUrls = new ArrayList<>();
        this.fallbackAds = new ArrayList<>();
        // The list is never empty after construction, so index 0 is always valid.
        this.playUrls.add(new PlayUrl(url));                            // Only 1 at this time.
        // A new random id is made per object, so two playables for the same URL still have
        // distinct session ids.
        this.sessionUuid = UUID.randomUUID();
        this.captionUrl = null;
        this.masterUrlContent = null;
        this.playbackOptions = jalvilixPlaybackOptions;
    }

    public boolean isLiveDVR()
    {
        // A DVR window counts only for live content; a VOD clip with a window set still reports
        // false.
        if(!vod && liveWindow != null)
            return true;

        return false;
    }

    public void setRSTV(LiveWindow rstv)
    {
        this.liveWindow = rstv;
    }

    public boolean canSeekInLiveWindow(long timeMs) {
        if (liveWindow == null)
        {
            return false;
        }
        return liveWindow.isSeekable(timeMs);
    }

    public boolean hasStreamId()
    {
        URL url = null;

        try
        {
            // A null query, or a MAX_VALUE index, ends up in the catch or the null check and
            // yields false rather than throwing.
            url = this.getCurrentPlayURL();
            if (url == null)
            {
                return false;
            }
            else if (url.getQuery().contains("[[STREAMID]]"))
            {
                return true;
            }
        }
        catch (Exception e) {}

        return false;
    }

    public void setGamCustomAssetKey(String gamCustomAssetKey)
    {
        if (gamCustomAssetKey != null)
        {
            // The prefix is added on every call, so the stored key always starts with "akta_";
            // null leaves the previous key unchanged.
            this.gamCustomAssetKey = "akta_" + gamCustomAssetKey;
        }
    }

    public String getGamCustomAssetKey()
    {
        return gamCustomAssetKey;
    }

    public static Playable createNew(String playURLString, String format, boolean vod, JalvilixPlaybackOptions jalvilixPlaybackOptions) {
        URL url;

        try {
            // The trace is added before parsing, so the stored URL includes it; a malformed result
            // returns null instead of throwing.
            String newURLStr = UtilityFunctions.addTrace(playURLString);
            url = new URL(newURLStr);
        } catch (MalformedURLException e) {
            AnvtLog.e("PlayableURL", "Bad play URL!");
            return null;
        }

        return new Playable( url, format, vod, jalvilixPlaybackOptions );
    }

    // Builds a playable object from an ad, and returns the object.
    public static Playable createNewUsingVast(JSONObject vastAdJSON, boolean vodAd) {
        try {
            VastAd vastAd = new VastAd(vastAdJSON);

            if(vastAd.getPlayURL() == null) {
                AnvtLog.d("PlayableVastAd", "No play URL! ");
                return null;
            }

            // Ads always use the shared options instance, not the options of the content they
            // interrupt.
            Playable p = Playable.createNew(vastAd.getPlayURL(), vastAd.getFormat(), vodAd, JalvilixPlaybackOptions.getInstance());

            if (p != null) {
                // setAdDuration ignores non-positive values, so an ad without a duration keeps -1.
                p.setAdDuration(vastAd.getDuration());
                p.setAd(vastAd);
            }

            return p;
        } catch (JSONException e) {
            AnvtLog.d("PlayableVastAd", "VastAd JSON Exception: " + e.getMessage());
            return null;
        }
    }

    public UUID getID() { return sessionUuid; }

    // Adds a backup play URL for failover purposes.
    public void addBackupPlayURL(URL backupUrl) {
        playUrls.add(new PlayUrl(backupUrl));
    }

    // Adds a backup play URL for failover purposes, returning true if URL is valid.
    public boolean addBackupPlayURL(String playURLString) {
        // Unlike createNew, backup URLs get no trace added.
        try {
            URL url = new URL(playURLString);
            playUrls.add(new PlayUrl(url));
        } catch (java.net.MalformedURLException e) {
            AnvtLog.e("Playable.", "Backup URL is malformed.");
            return false;
        }
        return true;
    }

    public void setJalvilixVideoSessionJson(JSONObject jalvilixVideoSessionJson) {
        this.jalvilixVideoSessionJson = jalvilixVideoSessionJson;
    }

    public JSONObject getJalvilixVideoSessionJson() {
        return jalvilixVideoSessionJson;
    }

    /**
     * Get the number of playable URL sources
     * @return int value of number of sources the video contains
     */
    public int getNumPlayURLs() {
        return playUrls.size();
    }

    /**
     * Method to get the url that is currently selected for playing
     * @return url of the currently playing video, or null if none is available
     */
    public URL getCurrentPlayURL() {
        // After every URL has failed, callers get null here and must handle it.
        if (this.playIndex == Integer.MAX_VALUE) return null;
        return playUrls.get(this.playIndex).url;
    }

    public void setCurrentPlayUrl( URL url ) {
        // Replaces the URL in place and keeps its failure state; this throws if the index is
        // MAX_VALUE.
        playUrls.get(this.playIndex).url = url;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    // this method ensure that the playIndex is pointing to valid URL and it is not currently failing
    public void updatePlayURLIndex() {
        int numUrls = playUrls.size();

        // Keeps the current URL while it is healthy, even if an earlier URL has since recovered,
        // so playback does not jump back to the primary.
        if (playIndex < numUrls && !isPlayURLFailed(playIndex)) {
            // current play index is fine, we have nothing to fix
            return;
        } else {
            // Scans from the primary, so the lowest-numbered healthy URL is chosen.
            for( int idx = 0; idx < numUrls; idx++){
                if ( !isPlayURLFailed(idx) ) {

                    if ( idx != 0 ) {
                        // The log is 1-based, e.g. idx 1 of 3 URLs prints "2 / 3".
                        AnvtLog.d(logTag, "Stream failover: playing backup stream " + (idx+1) + " / " + numUrls);
                    }

                    playIndex = idx;
                    return;
                }
            }
            // failed to find a valid URL
            playIndex = Integer.MAX_VALUE;
            AnvtLog.d(logTag, "No failover: Playing primary. ");
            return;
        }
    }

    /**
     * Access the url at given int location
     * @param index int value indicating which url link to access
     * @return url to the video source
     */
    public URL getPlayURL(int index) {
        return playUrls.get(index).url;
    }

    /**
     * Method used by playback tracking to notify if the current url has failed.
     * @param failed boolean flag indicating success or failure playing the url
     */
    public void setPlayURLFailed( boolean failed) {
        // Guards the MAX_VALUE index, so a failure reported with no current URL is only logged.
        if (playIndex < playUrls.size()) {
            playUrls.get(playIndex).setFailed(failed);
        }
        else
        {
            AnvtLog.e(logTag, "Current play url index is not available in playURLs. " + playIndex + "/" + playUrls.size());
        }
    }

    /**
     * @return the master playlist content, or null if not set
     */
    public String getMasterUrlContent()
    {
        return masterUrlContent != null ? masterUrlContent : null;
    }

    /**
     * Method used to check the played url for failure
     * @param index int location of the url to check
     * @return boolean saving success or failure playing the url
     */
    public boolean isPlayURLFailed( int index ) {
        return playUrls.get(index).isFailed();
    }

    /**
     * Clears every failure at once; the next updatePlayURLIndex call keeps the current index if it
     * is in range.
     */
    public void resetErrorRecord() {
        if(playUrls == null) return;
        for(PlayUrl p : playUrls) {
            p.setFailed(false);
        }
    }

    // Sets this playable as an ad.
    public void setAd(VastAd ad) {
        vastAd = ad;
        adFlag = true;
    }

    public boolean isAd() {
        // True either from VAST data or from the bare flag; setAd(false) cannot clear it while
        // VAST data is set.
        return (vastAd != null) || adFlag;
    }

    // Mark this playable as an ad without VAST data.
    public void setAd(boolean isAD) {
        this.adFlag = isAD;
    }

    // Duration of the ad in milliseconds.
    public int getAdDuration() { return adDuration; }

    /**
     * Integer division truncates, e.g. 15999 ms gives 15; the unset value -1 gives 0.
     */
    public int getAdDurationInSeconds() { return adDuration/1000; }

    // Set the duration of the ad.  Units are in milliseconds.
    public void setAdDuration( int ms_duration ) {
        // Zero and negative values are ignored, so the last positive value or -1 stays.
        if (ms_duration > 0) {
            this.adDuration = ms_duration;
        }
    }

    /**
     * Retrieve extra info bundle
     * @return the extras bundle in the video
     */
    public Bundle getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * Get the jalvilix playback options of the playable clip
     * @return reference to playbackOptions object
     */
    public JalvilixPlaybackOptions getJalvilixPlaybackOptions() {
        return this.playbackOptions;
    }

    /**
     * Set the jalvilixPlaybackOptions object
     * @param options the playback options to operate on the playable clip
     */
    public void setJalvilixPlaybackOptions(JalvilixPlaybackOptions options) {
        this.playbackOptions = options;
    }

    /**
     * Indicated if the video is a VOD clip
     * @return boolean value of whether the stream is VOD or not
     */
    public boolean isVod()
    {
        return vod;
    }

    /**
     * @return short description of the VOD and ad flags
     */
    @Override
    public String toString() {
        return "CP: isVod:" + vod + " isAd:" + adFlag;
    }

    public boolean isVastAd()
    {
        return (vastAd != null);
    }

    public VastAd getVast()
    {
        return vastAd;
    }

    public boolean isVpaidAd()
    {
        return isVastAd() && vastAd.isVpaidAd();
    }

    public String getCaptionUrl()
    {
        return captionUrl;
    }

    public void setCaptionUrl( String captionUrlString )
    {
        captionUrl = captionUrlString;
    }

    public void setLicenseInformation( Duple<String,String> asset_token_pair ) {
        // Only the second element gets a trace; a pair with a null second element, or null itself,
        // is stored unchanged.
        if( asset_token_pair != null && asset_token_pair.f2 != null ) {
            licenseInfo = new Duple<> ( asset_token_pair.f1, UtilityFunctions.addTrace(asset_token_pair.f2) );
        } else {
            licenseInfo = asset_token_pair;
        }
    }

    public Duple<String,String> getLicenseInformation() {
        return licenseInfo;
    }

    /**
     * @return normalized format of this playable
     */
    public Format2 getFormat()
    {
        return format;
    }

    // Converts format string to Format2 enum
    private static Format2 parseFormat(String format)
    {
        if (format == null || format.length() <= 0)
        {
            return Format2.NULL;
        }

        // Only exact matches here, ignoring case; "dash" and "mp4" below are case-sensitive
        // substring checks, so "DASH" maps to NULL.
        if (format.equalsIgnoreCase("m3u8-variant") || format.equalsIgnoreCase("m3u8") || format.equalsIgnoreCase("application/x-mpegURL"))
        {
            return Format2.M3U8;
        }

        if (format.contains("dash"))
        {
            return Format2.DASH;
        }

        if (format.contains("mp4"))
        {
            return Format2.MP4;
        }

        return Format2.NULL;
    }

    /**
     * This compares two playable format string to find out which one has a higher priority
     */
    public static int comparePlayableFormats(String s1, String s2)
    {
        Format2 f1 = parseFormat(s1);
        Format2 f2 = parseFormat(s2);

        if (f1 == f2)
        {
            // Throws on a null s1 when both strings normalize to the same format, e.g. null and
            // "".
            if (s1.equalsIgnoreCase("m3u8-variant"))
            {
                return 1;
            }

            if (s2.equalsIgnoreCase("m3u8-variant"))
            {
                return -1;
            }

            return 0;
        }

        return f1.priority - f2.priority;
    }

    /**
     * This enum is to normalized the format string
     */
    public enum Format2
    {
        /**
         * The priority numbers set the order used by comparePlayableFormats.
         */
        M3U8(2, "application/x-mpegURL"), DASH(3, "application/dash+xml"), MP4(1, "video/mp4"), NULL(0, "");

        private final int priority;
        private final String mimeType;

        Format2(int priority, String mimeType)
        {
            this.priority = priority;
            this.mimeType = mimeType;
        }

        public String getMimeType()
        {
            return mimeType;
        }
    }
}
