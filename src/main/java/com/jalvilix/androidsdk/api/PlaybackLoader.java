/*
 * Turns a video id, a posted JSON description or a direct stream URL into Playable objects, and
 * reports the outcome as SDK data events. loadVideo and loadFromJsonString fetch the backend video
 * JSON and hand it to buildPlayables. buildPlayables picks the best published format, sets up a
 * primary URL and an optional fallback URL, publishes VIDEO_LOAD_SUCCESS, and places any ad
 * playables from collectAdPlayables ahead of the main playable. Failures go through
 * publishFailure, which maps backend codes to failure types, or through publishAuthzError.
 * loadVideo runs checkAuthorization first, and publishLinearMetadata runs it again when a new
 * program starts. Shared state includes the JalvilixPlaybackOptions start offset, which
 * buildPlayables can overwrite, MacroManager.lastExpanded and JalvilixErrorData.assetId.
 */
package com.jalvilix.androidsdk.api;

import android.net.Uri;
import android.os.Bundle;

import com.jalvilix.androidsdk.macro.JalvilixPostJson;
import com.jalvilix.androidsdk.macro.ConnectionMonitor;
import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.DataEvent;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoLoadFailureType;
import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.ExoPlayerManager;
import com.jalvilix.androidsdk.player.playlist.AdPlaylistParser;
import com.jalvilix.androidsdk.player.playlist.LiveWindow;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.JalvilixAsyncUtil;
import com.jalvilix.androidsdk.util.JalvilixErrorData;
import com.jalvilix.androidsdk.util.JalvilixLogging;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.AnvtProfiler;
import com.jalvilix.androidsdk.util.Duple;
import com.jalvilix.androidsdk.util.UtilityFunctions;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackLoader {
    /**
     * Log tag for every AnvtLog call in this class: the simple class name.
     */
    private static final String logTag = PlaybackLoader.class.getSimpleName();

    /**
     * Builds a single VOD Playable for an MCP id using the global playback options, then resolves
     * its final master URL. It returns null on any failure without publishing an event: backend
     * error, no published URLs, no usable URL, or a live video. Unlike buildPlayables, it fetches
     * the chosen URL once more and reads the master_m3u8 field from the JSON response.
     */
    public static Playable loadMcpVideo(String mcpId){
        JalvilixLogging.execute(mcpId);
        JalvilixPlaybackOptions pbo = JalvilixPlaybackOptions.getInstance();

        String resp;

        // Fetches with an empty hidGenID and a null PAL nonce. A null result or a backend
        // "exception" entry ends the load here.
        JSONObject mcpData = ConnectionMonitor.fetchVideoWithOptions(mcpId, "",null, pbo);
        if(mcpData == null || mcpData.has("exception")) {
            return null;
        }

        // Only video_type 2 counts as live. When the field is missing, or holds any other number
        // such as 1, the video is treated as VOD.
        boolean isVod = true;
        if(mcpData.has("video_type")){
            int videoType = mcpData.optInt("video_type");
            isVod = (videoType != 2);
        }

        JSONArray urls = mcpData.optJSONArray("published_urls");

        if (urls == null || urls.length() < 1) {
            return null;
        }
        String embedUrl = null;
        String backupUrl = null;
        String licenseUrl = null;
        String updateUrl = "";
        String currentFormat = null;

        // Picks one published URL entry. Entries without a "format" key are ignored. The first
        // formatted entry is taken, and a later entry replaces it only when
        // comparePlayableFormats(current, new) is negative, so on a tie the earlier entry stays.
        // If the chosen entry has no embed_url, embedUrl stays null and the next formatted entry
        // replaces it whatever its format.
        for (int i = 0; i < urls.length(); i++) {
            JSONObject url = urls.optJSONObject(i);
            if ((url != null) && url.has("format")) {
                String newFormat = url.optString("format");
                if (embedUrl == null || Playable.comparePlayableFormats(currentFormat, newFormat) < 0) {
                    currentFormat = newFormat;
                    embedUrl = url.optString("embed_url", null);
                    backupUrl = url.optString("backup_url", null);
                    // When the entry gives no license_url, the configured DRM license URL is used
                    // instead.
                    licenseUrl = url.optString("license_url", JalvilixConfig.getInstance().video.drmLicenseUrl);
                    updateUrl = url.optString("update_url", "");
                }
            }
        }

        // The backup url is preferred; the embed url then serves as fallback
        String playableUrl;
        // After the swap, backupUrl holds the embed URL as the fallback. Example: embed A, backup
        // B gives play URL B with fallback A. With no backup, A plays and there is no fallback.
        if (backupUrl != null) {
            playableUrl = backupUrl;
            backupUrl = embedUrl;
        }
        else {
            playableUrl = embedUrl;
        }

        // If the first URL cannot become a Playable, the fallback is tried with the same format
        // and VOD flag. When that succeeds, backupUrl is cleared so the URL now playing is not
        // also added as its own backup.
        Playable playable = Playable.createNew(playableUrl, currentFormat, isVod, pbo);
        if (playable == null) {
            if (backupUrl == null) {
                return null;
            } else {
                playable = Playable.createNew(backupUrl, currentFormat, isVod, pbo);
                if (playable == null) {
                    return null;
                } else {
                    backupUrl = null;
                }
            }
        }

        // Live content is rejected after the Playable has been built; this method only returns VOD
        // playables.
        if( !playable.isVod()){
            return null;
        }
        playable.setUpdateUrl(updateUrl);

        // License information pairs the configured DRM license type with the license URL chosen
        // above.
        playable.setLicenseInformation(new Duple<>(JalvilixConfig.getInstance().video.drmLicenseType, licenseUrl));
        /* Extracting the external caption from video JSON*/
        if (mcpData.has("captions")) {
            JSONArray caption = mcpData.optJSONArray("captions");
            if (caption != null) {
                // The first caption entry whose format is SMPTE-TT, in any letter case, supplies
                // the caption URL. Entries that are not objects, or have no "url", are skipped.
                for (int i = 0; i < caption.length(); i++) {
                    try {
                        JSONObject result = caption.getJSONObject(i);
                        if (result.optString("format").equalsIgnoreCase("SMPTE-TT")) {
                            playable.setCaptionUrl(result.getString("url"));
                            break;
                        }
                    } catch (JSONException e) {}
                }
            }
        }

        // The start offset is stored in milliseconds; for example, startFromInSec 90 becomes
        // 90000.
        playable.getExtraInfo().putLong("seekTo", pbo.videoInfo.startFromInSec*1000);
        playable.getExtraInfo().putString("seekToEventId", pbo.videoInfo.startFromEventId);
        playable.getExtraInfo().putString("mcpId",mcpId);
        String upload_id = mcpData.optString("upload_id", "");
        playable.getExtraInfo().putString("upload_id", upload_id);
        String def_title = mcpData.optString("def_title", "");
        playable.getExtraInfo().putString("def_title",def_title);
        String xurl = mcpData.optString("xurl", "");
        playable.getExtraInfo().putString("xurl", xurl);

        // The fallback is registered only when both URLs existed and the first one built a
        // Playable.
        if (backupUrl != null) {
            playable.addBackupPlayURL(backupUrl);
        }

        // Downloads the current play URL with a 10 * 1000 timeout value. The response is expected
        // to be JSON that carries the real master playlist URL; a null response fails the load.
        String finalMasterM3u8 = playable.getCurrentPlayURL().toString();
        resp = JalvilixAsyncUtil.asyncWget(finalMasterM3u8, 10 * 1000);
        if (resp == null) {
            return null;
        }

        JSONObject content = null;
        try {
            content = new JSONObject(resp);
            // If the response is not JSON, finalMasterM3u8 keeps the original play URL. If it is
            // JSON without master_m3u8, optString gives "", the URL constructor below throws, and
            // the play URL stays unchanged.
            finalMasterM3u8 = content.optString("master_m3u8");
            playable.setJalvilixVideoSessionJson(content);
        } catch (JSONException e) {}

        // For DASH, URLs without "/podserve" are resolved through RedirectResolver and the first
        // resolved URL is used. On error the unresolved URL is kept.
        if (playable.getFormat() == Playable.Format2.DASH){
            if(!finalMasterM3u8.contains("/podserve")) {
                try {
                    finalMasterM3u8 = new ExoPlayerManager.RedirectResolver().execute(new URL(finalMasterM3u8)).get()[0].toString();
                } catch (InterruptedException | ExecutionException | MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            playable.setCurrentPlayUrl(new URL(finalMasterM3u8));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return playable;
    }



    /**
     * Loads an MCP video through the backend. It records the id for error reports, returns null
     * when authorization fails before any fetch, and otherwise passes the fetched JSON (possibly
     * null) to buildPlayables with the same altPlayUrl, options and PAL nonce.
     */
    public static Duple<ArrayList<Playable>, Playable> loadVideo(String mcpId, boolean altPlayUrl, JalvilixPlaybackOptions pbo, String hidGenID, String palNonce) {

        // Stores the id globally so later error data refers to this asset.
        JalvilixErrorData.assetId = mcpId;
        JalvilixLogging.execute(mcpId);
        if(!checkAuthorization()){
            return null;
        }

        // Profiles only the backend fetch, under the name JalvilixApiV2.getVideo.
        AnvtProfiler.startMethodTracking("JalvilixApiV2.getVideo");
        JSONObject streamInfo = ConnectionMonitor.fetchVideoWithOptions(mcpId, hidGenID, palNonce, pbo);
        AnvtProfiler.stopMethodTracking("JalvilixApiV2.getVideo");
        return buildPlayables(streamInfo, mcpId, altPlayUrl, pbo, palNonce);
    }
    /**
     * Posts a caller-provided video description to the backend and builds playables from the
     * answer. There is no authorization check here, and no PAL nonce is passed on.
     */
    public static Duple<ArrayList<Playable>, Playable> loadFromJsonString(String jsonStr, boolean altPlayUrl,
                                                                          JalvilixPlaybackOptions pbo, String hidGenID) {
        JalvilixLogging.execute(jsonStr);
        JSONObject mcpData = null;
        try {
            // If the input string is not valid JSON, the method returns null without publishing a
            // failure event.
            mcpData = ConnectionMonitor.postVideoInfo(new JSONObject(jsonStr), hidGenID);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        if(mcpData==null){
            AnvtLog.e(logTag, "Unable to load video. Network issue???");
            return null;
        }
        // The literal "xurl" is passed as the id, so the mcpId extra and the mcpid bundle value
        // for this path are that string.
        return buildPlayables(mcpData, "xurl", altPlayUrl, pbo, null);
    }

    /**
     * Builds a playable straight from caller JSON, without calling the backend. The keys "url" and
     * "isVod" are required. It publishes VIDEO_LOAD_SUCCESS with the given metadata and returns
     * ads from configuration followed by the main playable.
     */
    public static Duple<ArrayList<Playable>, Playable> loadDirectUrl(String jsonVideoInfo, JalvilixPlaybackOptions pbo){
        String playURL = null;
        String def_title = "";
        boolean isVod = true;
        String format = null;
        String upload_id = "";
        JSONObject videoJson = null;
        int duration = 0;
        String licenseUrl = null;
        // All keys are read inside one try, so a JSONException stops the reading where it happens.
        // A missing "url" leaves playURL null, which is rejected below. A missing "isVod" leaves
        // isVod true and format null, because format is only set after that read.
        try {
            JSONObject jsonObject = new JSONObject(jsonVideoInfo);
            playURL = jsonObject.getString("url");
            licenseUrl = jsonObject.optString("license_url", JalvilixConfig.getInstance().video.drmLicenseUrl);
            isVod = jsonObject.getBoolean("isVod");
            // Mapping: "mp4" gives mp4, "mpd" gives dash, and "hls" or anything else keeps
            // m3u8-variant. Matching ignores letter case.
            format = "m3u8-variant";
            if (jsonObject.opt("video_format") != null) {
                if (jsonObject.getString("video_format").equalsIgnoreCase("mp4"))
                    format = "mp4";
                else if (jsonObject.getString("video_format").equalsIgnoreCase("hls")) {
                    // HLS keeps the default variant playlist format
                }
                else if (jsonObject.getString("video_format").equalsIgnoreCase("mpd")) {
                    format = "dash";
                }
                else {
                    // An unknown or missing video_format publishes a DEVELOPER failure but does
                    // not stop the load; it goes on with the default format.
                    reportFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),
                            "Illegal format provided to SDK. Format :: "+jsonObject.getString("video_format"));
                }
            }
            else {
                reportFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),
                        "No format provided to SDK.Format is required.");
            }
            if (jsonObject.has("def_title"))
                def_title = jsonObject.getString("def_title");
            if (jsonObject.has("upload_id"))
                upload_id = jsonObject.getString("upload_id");
            if (jsonObject.has("videoJson")) {
                videoJson = jsonObject.getJSONObject("videoJson");
                // Stores the caller's VOD flag into the embedded video JSON as video_type, 1 for
                // VOD and 2 for live, the same coding the backend path reads.
                videoJson.put("video_type", isVod ? 1 : 2);
            }
            if (jsonObject.has("duration")) {
                duration = jsonObject.optInt("duration");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The logged asset id comes from videoJson.derived_metadata.videoid and is "" when any
        // part of that path is absent.
        String assetId = "";
        if (videoJson != null) {
            JSONObject derivedMetaData = videoJson.optJSONObject("derived_metadata");
            if (derivedMetaData != null) {
                assetId = derivedMetaData.optString("videoid");
            }
        }
        JalvilixLogging.execute(assetId);
        // A URL shorter than five characters is rejected like a missing one.
        if(playURL==null || playURL.length()<5){
            reportFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(), "Unable to find / Malformed play URL");
            return null;
        }

        ArrayList<Playable> plys = new ArrayList<>();

        Playable ply = Playable.createNew(playURL, format, isVod, pbo);
        if (ply == null) {
            AnvtLog.e(logTag, "Couldn't create playable with the provided URL : " + playURL);
            reportFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),
                    "Unable to find URL create playable. "+playURL);
            return null;
        }
        // License information is set only for a non-empty license URL, unlike the backend paths,
        // which always set it.
        if(licenseUrl!=null && !licenseUrl.isEmpty()){
            ply.setLicenseInformation(new Duple<>(JalvilixConfig.getInstance().video.drmLicenseType, licenseUrl));
        }
        ply.getExtraInfo().putLong("seekTo", pbo.videoInfo.startFromInSec * 1000);
        ply.getExtraInfo().putString("seekToEventId", pbo.videoInfo.startFromEventId);
        // With no backend id available, the play URL serves as both mcpId and xurl.
        ply.getExtraInfo().putString("mcpId", playURL);
        ply.getExtraInfo().putString("upload_id", upload_id);
        ply.getExtraInfo().putString("def_title", def_title);
        // For direct url playback xurl will be same as playurl
        ply.getExtraInfo().putString("xurl", playURL);

        // Assigns a new random 24-character value before the load event is published, as
        // buildPlayables does.
        MacroManager.getInstance().lastExpanded = UtilityFunctions.getRandomString(24);
        Bundle bundle = new Bundle();
        bundle.putString("playURL", ply.getPlayURL(0).toString());
        bundle.putString("mcpid", playURL);
        bundle.putString("upload_id", upload_id);
        bundle.putString("def_title", def_title);
        bundle.putLong("seekTo", pbo.videoInfo.startFromInSec * 1000);
        bundle.putBoolean("isVod", isVod);
        if(videoJson != null){
            bundle.putString("videoJson", videoJson.toString());
        }
        bundle.putInt("duration", duration);
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS, "Direct URL play back start", bundle);

        // Passing null JSON means only the DFP configuration and VPAID ads can apply; backend ad
        // tags and the live-only plugin ads need backend data.
        plys.addAll(collectAdPlayables(pbo, null, null ));
        plys.add(ply);

        return new Duple<>(plys, ply);
    }

    /**
     * Turns backend video JSON into the list of ad playables followed by the main playable; the
     * Duple's second element is the main playable. Every failure publishes an event and returns
     * null. altPlayUrl selects the backup URL as primary when one exists. The method may overwrite
     * pbo's start offset from the restart window.
     */
    private static Duple<ArrayList<Playable>, Playable> buildPlayables(JSONObject mcpData, String originalMcpId, boolean altPlayUrl,
                                                                       JalvilixPlaybackOptions pbo, String palNonce) {

        // A null response is reported as a network failure to the backend.
        if(mcpData==null){
            reportFailure(JalvilixGlobals.VideoLoadFailureType.NETWORK_FAILURE.getValue(),
                    "Unable to connect to backend");
            return null;
        }

        // Backend errors: code 103 publishes a TVE geo-zip AuthZ error, then leaves the switch and
        // still reports a generic failure below. Any other code is published as BACKEND_ERROR. An
        // exception without a code is reported with code -999.
        if (mcpData.has("exception")) {
            try {
                JSONObject exception = mcpData.getJSONObject("exception");
                if (exception.has("code")) {
                    int code = exception.getInt("code");
                    Bundle b = new Bundle();
                    b.putInt("errorCode", code);
                    switch (code) {
                        case 103:
                            publishAuthzError("Tve AuthZ error", JalvilixGlobals.AuthZError.AUTHZ_TVE_GEO_ZIP, b);
                            break;
                        default:
                            String msg = exception.optString("desc",
                                    exception.optString("user_msg", "Video load error."));
                            publishFailure(code, msg, JalvilixGlobals.VideoLoadFailureType.BACKEND_ERROR);
                            return null;
                    }
                }
                reportFailure(exception.optInt("code", -999),
                        exception.optString("user_msg", "Jalvilix entitlement error"));
                return null;

            } catch (JSONException e) {
                // When "exception" is not a JSON object, control reaches the DEVELOPER failure
                // below.
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putString("videojson", mcpData.toString());
            reportFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),
                    "Unable to find play URL");
            return null;
        }

        if(mcpData.has("user")){
            AnvtLog.i(logTag,"User: "+mcpData.optString("user"));
        }

        // Same VOD rule as loadMcpVideo: only video_type 2 is live.
        boolean isVod = true;
        if(mcpData.has("video_type")){
            int videoType = mcpData.optInt("video_type");
            isVod = (videoType != 2);
        }

        JSONArray urls = mcpData.optJSONArray("published_urls");
        if (urls == null || urls.length() < 1) {
            Bundle b = new Bundle();
            b.putString("videojson", mcpData.toString());
            reportFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),
                    "Unable to find play URL");
            return null;
        }

        String embedUrl = null;
        String backupUrl = null;
        String licenseUrl = null;
        String updateUrl = "";
        String failoverUpdateUrl = "";
        String currentFormat = null;
        // The lower-cased def_callsign becomes the playable's GAM custom asset key; it is "" when
        // absent.
        String callSign = mcpData.optString("def_callsign", "").toLowerCase();

        // Same format selection as loadMcpVideo. It also keeps backup_update_url so that an update
        // URL matching the backup stream is available.
        for (int i = 0; i < urls.length(); i++) {
            JSONObject url = urls.optJSONObject(i);
            if ((url != null) && url.has("format")) {
                String newFormat = url.optString("format");
                if (embedUrl == null || Playable.comparePlayableFormats(currentFormat, newFormat) < 0) {
                    currentFormat = newFormat;
                    embedUrl = url.optString("embed_url", null);
                    backupUrl = url.optString("backup_url", null);
                    licenseUrl = url.optString("license_url", JalvilixConfig.getInstance().video.drmLicenseUrl);
                    updateUrl = url.optString("update_url", "");
                    failoverUpdateUrl = url.optString("backup_update_url", "");
                }
            }
        }

        String primaryPlayURL;
        // playingBackup records whether the URL that will play is the backup one, so the matching
        // update URL can be chosen.
        boolean playingBackup = altPlayUrl && backupUrl != null;
        if (altPlayUrl && backupUrl != null) {
            primaryPlayURL = backupUrl;
        }
        else {
            // Without altPlayUrl, or with no backup, the embed URL plays and embedUrl is reused to
            // hold the backup as fallback. From here on, embedUrl means "fallback URL". Example:
            // embed A, backup B, altPlayUrl false gives primary A and fallback B.
            primaryPlayURL = embedUrl;
            embedUrl = backupUrl;
            backupUrl = null;
        }

        // A null primary means the chosen entry had no usable URL for the requested mode.
        if (primaryPlayURL == null) {
            reportFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),
                    "Unable to find play URL");
            return null;
        }

        String mcpFailoverChannel = null;
        if(mcpData.has("failover_channel")){
            mcpFailoverChannel = mcpData.optString("failover_channel",null);
            AnvtLog.d(logTag, "Got failover channel : "+mcpFailoverChannel);
        }

        // A restart window object becomes the playable's LiveWindow. A non-object "rstv" value
        // leaves it null.
        LiveWindow rstv = null;
        if(mcpData.has("rstv")){
            AnvtLog.d(logTag,"Restart Rights detected.");
            JSONObject rstvObj = mcpData.optJSONObject("rstv");
            if(rstvObj != null){
                rstv = new LiveWindow(rstvObj);
            }

            // Unless this load is itself a restart, the start offset is replaced by the window's
            // "begin" value.
            if(!pbo.isRestarting()){
                // Start from the beginning of the restart window
                pbo.videoInfo.startFromInSec = mcpData.optJSONObject("rstv").optLong("begin");
            }
        }

        ArrayList<Playable> plys = new ArrayList<>();

        // If the primary URL fails, the fallback is tried. playingBackup is flipped because the
        // other URL now plays: in the example above, B plays and the backup update URL is used.
        // The fallback is then cleared so it is not registered as its own backup.
        Playable ply = Playable.createNew(primaryPlayURL, currentFormat, isVod, pbo);
        if (ply == null) {
            AnvtLog.e(logTag, "Malformed play url: "+primaryPlayURL);
            if (embedUrl == null) {
                reportFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),
                        "Unable to find URL create playable. "+primaryPlayURL);
                return null;
            } else {
                AnvtLog.d(logTag, "Trying backup url for playable: "+embedUrl);
                primaryPlayURL = embedUrl;
                playingBackup = !playingBackup;
                ply = Playable.createNew(primaryPlayURL, currentFormat, isVod, pbo);
                if(ply == null){
                    reportFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),
                            "Unable to find URL create playable. "+primaryPlayURL);
                    return null;
                }
                embedUrl = null;
            }
        }


        ply.setGamCustomAssetKey(callSign);
        ply.setRSTV(rstv);
        // The update url has to match the url that was picked. The backup_update_url goes with the
        // backup url whenever that url is the one that plays.
        ply.setUpdateUrl(playingBackup ? failoverUpdateUrl : updateUrl);
        ply.setLicenseInformation(new Duple<>(JalvilixConfig.getInstance().video.drmLicenseType, licenseUrl));
        // The failover channel extra is stored even when null.
        ply.getExtraInfo().putString("mcpFailoverChannel", mcpFailoverChannel);


        /* Extracting the external caption from video JSON*/
        if(mcpData.has("captions")){
            JSONArray caption = mcpData.optJSONArray("captions");
            String format;
            if(caption != null){
                for(int i=0; i<caption.length(); i++){
                    try {
                        JSONObject result = caption.getJSONObject(i);
                        format = result.optString("format");
                        if((format != null) && format.equalsIgnoreCase("SMPTE-TT")){
                            ply.setCaptionUrl(result.getString("url"));
                            break;
                        }
                    } catch (JSONException e) {
                        AnvtLog.d(logTag, "Problem occurred during external caption flow.");
                    }
                }
            }
        }

        // Extras carry the start offset in milliseconds, the requested event id and the id the
        // caller loaded with.
        ply.getExtraInfo().putLong("seekTo", pbo.videoInfo.startFromInSec*1000);
        ply.getExtraInfo().putString("seekToEventId", pbo.videoInfo.startFromEventId);
        ply.getExtraInfo().putString("mcpId", originalMcpId);
        String upload_id = mcpData.optString("upload_id", "");
        ply.getExtraInfo().putString("upload_id", upload_id);
        String def_title = mcpData.optString("def_title", "");
        ply.getExtraInfo().putString("def_title",def_title);
        String xurl = mcpData.optString("xurl", "");
        ply.getExtraInfo().putString("xurl", xurl);

        // Registers the unused URL as a failover for the player.
        if (embedUrl != null) {
            AnvtLog.d(logTag, "Stream failover back url set to " + embedUrl);
            ply.addBackupPlayURL(embedUrl);
        }

        if (MacroManager.getInstance() != null) {
            MacroManager.getInstance().lastExpanded = UtilityFunctions.getRandomString(24);
        }

        // Success event payload: first play URL, ids, start offset in milliseconds, the full video
        // JSON and the retry, go-to-live and restart flags from pbo.
        Bundle bundle = new Bundle();
        bundle.putString("playURL", ply.getPlayURL(0).toString());
        bundle.putString("mcpid", originalMcpId);
        bundle.putString("ownerId", mcpData.optString("owner_id"));
        bundle.putLong("seekTo", pbo.videoInfo.startFromInSec * 1000);
        bundle.putString("videoJson", mcpData.toString());
        bundle.putBoolean("isRetrying", pbo.isRetrying());
        bundle.putBoolean("isGoingToLive", pbo.isGoingToLive());
        bundle.putBoolean("isRestarting", pbo.isRestarting());
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS, "MCP play back start", bundle);

        // Only VOD playables have their master playlist prefetched into masterUrlContent.
        String masterM3u8 = ply.getPlayURL(0).toString();
        if(ply.isVod()){
            ply.masterUrlContent = JalvilixAsyncUtil.asyncWget(masterM3u8, 10 * 1000);
        }
        // Ads are collected only on the first attempt, not when pbo marks a retry. They are placed
        // before the main playable.
        if (!pbo.isRetrying()) {
            plys.addAll(collectAdPlayables(pbo, mcpData, palNonce));
        }
        plys.add(ply);
        return new Duple<>(plys, ply);

    }


    /*
     * Reports a video load failure to the client via DataEvent.VIDEO_LOAD_FAILURE.
     * code is the error code returned from the backend, def the failure description.
     */
    private static void reportFailure(int code, String def) {
        // Passes GENERIC so the code can still be mapped to a more specific failure type.
        publishFailure(code, def, VideoLoadFailureType.GENERIC);
    }

    /**
     * Publishes VIDEO_LOAD_FAILURE. A code equal to the NETWORK_FAILURE or DEVELOPER type value
     * forces that type. Otherwise, and only when the given type is GENERIC, the code is looked up
     * in the channel, geo-zip, home-zip, MVPD and device tables in that order. Any other given
     * type, such as BACKEND_ERROR, is kept whatever the code.
     */
    private static void publishFailure(int code, String def, JalvilixGlobals.VideoLoadFailureType failureType) {
        final int chanFailures[] = {356, 342, 346};
        final int geoZipFailures[] = {338, 305, 327, 321, 324, 325};
        final int homeZipFailures[] = {304, 303, 300, 301, 302, 341};
        final int mvpdFailures[] = {308, 347, 339, 340, 343, 345, 351, 353, 354, 355,
                357, 360};
        final int deviceFailures[] = {380, 381};
        VideoLoadFailureType type = failureType;
        if (code == VideoLoadFailureType.NETWORK_FAILURE.getValue())
            type = VideoLoadFailureType.NETWORK_FAILURE;
        else if (code == VideoLoadFailureType.DEVELOPER.getValue())
            type = VideoLoadFailureType.DEVELOPER;
        // The tables do not share codes, so at most one of them matches. Example: 305 is found in
        // the geo-zip table and becomes JALVILIX_GEOZIP_RESTRICTION, while 999 stays GENERIC.
        if (type == VideoLoadFailureType.GENERIC) {
            for (int chanFailure : chanFailures) {
                if (chanFailure == code) {
                    type = VideoLoadFailureType.JALVILIX_CHANNEL_RESTRICTION;
                }
            }
        }
        if (type == VideoLoadFailureType.GENERIC) {
            for (int geoZipFailure : geoZipFailures) {
                if (geoZipFailure == code) {
                    type = VideoLoadFailureType.JALVILIX_GEOZIP_RESTRICTION;
                }
            }
        }
        if (type == VideoLoadFailureType.GENERIC) {
            for (int homeZipFailure : homeZipFailures) {
                if (homeZipFailure == code) {
                    type = VideoLoadFailureType.JALVILIX_HOMEZIP_RESTRICTION;
                }
            }
        }
        if (type == VideoLoadFailureType.GENERIC) {
            for (int mvpdFailure : mvpdFailures) {
                if (mvpdFailure == code) {
                    type = VideoLoadFailureType.JALVILIX_MVPD_RESTRICTION;
                }
            }
        }

        if (type == VideoLoadFailureType.GENERIC) {
            for (int deviceFailure : deviceFailures) {
                if (deviceFailure == code) {
                    type = VideoLoadFailureType.JALVILIX_DEVICE_RESTRICTION;
                }
            }
        }

        // The message has the form "[code] TYPE", for example "[345] JALVILIX_MVPD_RESTRICTION", and
        // the same code and type value are also put in the bundle.
        String errMsg = "[" + code + "] " + type.toString();
        // The numeric errorType is the type's own value, not its ordinal.
        Bundle b = new Bundle();
        b.putString("message", errMsg);
        b.putInt("errorType", type.getValue());
        b.putInt("errorCode", code);
        JalvilixSDK.publishDataEvent(DataEvent.VIDEO_LOAD_FAILURE, errMsg, b);
    }

    /**
     * Publishes AUTHZ_ERROR with the enum's ordinal under authZErrorID, creating the bundle when
     * the caller passes none.
     */
    private static void publishAuthzError(String msg, JalvilixGlobals.AuthZError error, Bundle extra){
        if(extra == null){
            extra = new Bundle();
        }
        extra.putInt("authZErrorID", error.ordinal());
        JalvilixSDK.publishDataEvent(DataEvent.AUTHZ_ERROR, msg, extra);
    }

    /**
     * Gathers preroll ad playables from up to three sources in order: a backend or DFP ad tag,
     * then VPAID, then the ads plugin for live videos. Each returned playable shares the given
     * playback options.
     */
    private static ArrayList<Playable> collectAdPlayables(JalvilixPlaybackOptions pbo, JSONObject jsonObject, String palNonce) {

        ArrayList<Playable> preRollAdList = new ArrayList<>();

        boolean isBackendClientSide = true;
        String backendAdTagUrl = null;
        // plugins.dfp.clientSide may be an object, whose adTagUrl takes priority over
        // configuration, or a boolean, where false turns off DFP mode. When it is absent, client
        // side counts as true.
        if (jsonObject != null && jsonObject.optJSONObject("plugins") != null) {
            JSONObject dfpJsonVal = jsonObject.optJSONObject("plugins").optJSONObject("dfp");
            if (dfpJsonVal != null) {
                if (dfpJsonVal.optJSONObject("clientSide") != null) {
                    backendAdTagUrl = dfpJsonVal.optJSONObject("clientSide").optString("adTagUrl");
                } else {
                    isBackendClientSide = dfpJsonVal.optBoolean("clientSide", true);
                }
            }
        }

        // DFP mode needs the dfp plugin active, the IMA SDK off and client-side ads allowed by the
        // backend.
        boolean operateInDFPMode = JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp) &&
                !JalvilixConfig.getInstance().video.isImaSdkEnabled && isBackendClientSide;

        // A backend ad tag is used even when DFP mode would be off.
        if (backendAdTagUrl != null && !backendAdTagUrl.isEmpty()) {
            preRollAdList = loadAdPlayables(backendAdTagUrl);
        }
        else if (operateInDFPMode) {
            preRollAdList = loadDfpPrerollPlayables();
        }

        // VPAID ads are added when the vpaid plugin is active and an ad URL is configured.
        boolean operateInVPAIDMode =  JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.vpaid) &&
                JalvilixConfig.getInstance().vpaid.getParam(JalvilixConfig.VpaidParam.adUrl.toString()) != null;
        if (operateInVPAIDMode) {
            preRollAdList.addAll(loadVpaidPlayables());
        }

        // The ads plugin applies only to backend JSON whose video_type reads as "2"; optString
        // turns the number 2 into that string.
        boolean operateInJalvilixPlugInMode = JalvilixConfig.getInstance().ads.isActive() &&
                JalvilixConfig.getInstance().ads.prerollAdTagUrl != null &&
                jsonObject != null &&
                jsonObject.optString("video_type", "").equals("2");
        if (operateInJalvilixPlugInMode) {
            String embedUrl = null;
            JSONArray urls = jsonObject.optJSONArray("published_urls");
            if (urls != null && urls.length() > 0) {
                // The first published URL's embed_url is handed to the ad parser as its update
                // URL.
                JSONObject url = urls.optJSONObject(0);
                if (url != null)
                    embedUrl = url.optString("embed_url");
            }
            preRollAdList.addAll(loadPrerollAdPlayables(palNonce, embedUrl));
        }

        for (Playable p : preRollAdList) {
            p.setJalvilixPlaybackOptions(pbo);
        }

        return preRollAdList;
    }

    /**
     * Builds a DFP preroll tag from configuration and parses it into ad playables. The client
     * adTagUrl is used first and the DFP prerollAdTag param second. The method returns an empty
     * list when neither is set or parsing fails.
     */
    private static ArrayList<Playable> loadDfpPrerollPlayables() {
        String dfpAdTagUrl = JalvilixConfig.getInstance().dfp.getDFPClientParam(JalvilixConfig.DFPClientParam.adTagUrl);
        if (dfpAdTagUrl == null || dfpAdTagUrl.equalsIgnoreCase("")) {
            dfpAdTagUrl = JalvilixConfig.getInstance().dfp.getParam(JalvilixConfig.DFPParam.prerollAdTag.toString());
        }
        if (dfpAdTagUrl == null || dfpAdTagUrl.equalsIgnoreCase(""))
            return new ArrayList<>();

        // The query is cleared and rebuilt parameter by parameter, so each one can be rewritten.
        Uri adTagUri = Uri.parse(dfpAdTagUrl);
        Uri.Builder newPrerollAdUri = adTagUri.buildUpon();
        newPrerollAdUri.clearQuery();

        String adCustParams = "";
        Iterator<String> paramkeys;
        Set<String> mySet = adTagUri.getQueryParameterNames();
        HashMap<String, String> oriCustParams = new HashMap<String, String>();

        // getQueryParameterNames yields each name once and getQueryParameter returns its first
        // value, so repeated parameters collapse to their first value.
        for (String param : mySet) {
            if (param.equalsIgnoreCase("correlator")) {
                // The correlator gets a fresh random value from 100000 to 199999 on each call.
                String newCorr = "" + ((int) (Math.random() * 100000) + 100000);
                newPrerollAdUri.appendQueryParameter(param, newCorr);
            } else if (param.equalsIgnoreCase("cust_params")) {
                String preCustParams = adTagUri.getQueryParameter(param);
                oriCustParams = parseQueryParams(preCustParams);
            } else {
                newPrerollAdUri.appendQueryParameter(param, adTagUri.getQueryParameter(param));
            }
        }

        String customParamsString = "";
        // Client custom params, a JSON object string, add to or override entries parsed from the
        // tag's cust_params; empty values are skipped. A string of two characters or fewer, such
        // as "{}", is not parsed.
        try {
            customParamsString = JalvilixConfig.getInstance().dfp.getDFPClientParam(JalvilixConfig.DFPClientParam.customParams);
            if (customParamsString != null && customParamsString.length() > 2) {
                JSONObject jsonObject = new JSONObject(customParamsString);
                paramkeys = jsonObject.keys();
                String paramkey;
                while (paramkeys.hasNext()) {
                    paramkey = paramkeys.next();
                    String valueOfCustPara = jsonObject.optString(paramkey);
                    if (valueOfCustPara != null && !valueOfCustPara.isEmpty()) {
                        oriCustParams.put(paramkey, valueOfCustPara);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each value goes through macro replacement, and entries that end up empty are dropped.
        // The rest are joined as key=value with "&" and the trailing "&" removed. Example: a=1 and
        // b=2 become "a=1&b=2" in HashMap order. appendQueryParameter then percent-encodes the
        // whole string as one value.
        if (!oriCustParams.isEmpty()) {
            String value, key, replacedValue;
            for (Object o : oriCustParams.keySet()) {
                key = (String) o;
                value = oriCustParams.get(key);
                replacedValue = MacroManager.getInstance().replaceMacros(value);
                if (replacedValue != null && !replacedValue.isEmpty()) {
                    adCustParams += key + "=" + replacedValue + "&";
                }
            }
            if (!adCustParams.isEmpty()) {
                newPrerollAdUri.appendQueryParameter("cust_params", adCustParams.substring(0, adCustParams.length() - 1));
            }

        }
        // The tag is parsed with the same flag as the other ad loaders and no update URL; a null
        // result becomes an empty list.
        ArrayList<Playable> dfpPreRollAdList = AdPlaylistParser.parseAdPlaylist(newPrerollAdUri.build().toString(),true, null);
        if (dfpPreRollAdList == null) {
            return new ArrayList<>();
        } else {
            return dfpPreRollAdList;
        }
    }

    /**
     * Builds the ads-plugin preroll tag and parses it with updateUrl attached, returning an empty
     * list when no tag is configured or parsing fails. Bracketed values in the tag are
     * placeholders that get filled in.
     */
    private static ArrayList<Playable> loadPrerollAdPlayables(String palToken, String updateUrl) {
        String prerollAdTagUrl = JalvilixConfig.getInstance().ads.prerollAdTagUrl;
        if(prerollAdTagUrl == null || prerollAdTagUrl.equalsIgnoreCase(""))
            return new ArrayList<>();

        Uri adTagUri = Uri.parse(prerollAdTagUrl);
        Uri.Builder newPrerollAdUri = adTagUri.buildUpon();
        newPrerollAdUri.clearQuery();

        String value,paramkey, replacedValue, newCorr;
        JSONObject customParams = JalvilixConfig.getInstance().ads.adParams;
        // Matches values wrapped in square brackets, such as "[ppid]".
        final Pattern pattern = Pattern.compile("^\\[.*\\]$");
        Matcher matcher;
        Iterator<String> paramkeys;
        for (String param: adTagUri.getQueryParameterNames()) {
            if (param.equalsIgnoreCase("correlator")) {
                newCorr = "" + ((int) (Math.random() * 100000) + 100000);
                newPrerollAdUri.appendQueryParameter(param, newCorr);
            }
            else {
                value = adTagUri.getQueryParameter(param);
                matcher = pattern.matcher(value);
                if (matcher.matches()) {
                    // "[pal_nonce]" takes the PAL token when one is given and PAL is active. Any
                    // other placeholder, or the nonce when those conditions fail, is looked up in
                    // adParams without its brackets: "[ppid]" reads key "ppid". optString yields
                    // "" for a missing key.
                    if (palToken != null && value.equals("[pal_nonce]") && JalvilixConfig.getInstance().pal.isActive()) {
                        newPrerollAdUri.appendQueryParameter(param, palToken);
                    }
                    else if ((replacedValue = customParams.optString(value.replaceAll("\\[","").replaceAll("\\]",""))) != null && !replacedValue.isEmpty()) {
                        newPrerollAdUri.appendQueryParameter(param, replacedValue);
                    }
                    else {
                        // An unfilled placeholder is sent unchanged, brackets included.
                        newPrerollAdUri.appendQueryParameter(param, adTagUri.getQueryParameter(param));
                    }
                }
                else {
                    newPrerollAdUri.appendQueryParameter(param, adTagUri.getQueryParameter(param));
                }
            }
        }

        HashMap<String, String> adCustParams = new HashMap<>();
        paramkeys = customParams.keys();
        while (paramkeys.hasNext()) {
            paramkey = paramkeys.next();
            value = customParams.optString(paramkey);
            if (value != null && !value.isEmpty()){
                adCustParams.put(paramkey, value);
            }
        }

        ArrayList<Playable> prerollAdList = AdPlaylistParser.parseAdPlaylist(newPrerollAdUri.build().toString(),true, updateUrl);
        if(prerollAdList == null){
            return new ArrayList<>();
        } else {
            return prerollAdList;
        }
    }


    /**
     * Splits an a=1&b=2 string into a map. Pieces that do not split into exactly two parts, such
     * as "flag" or "a=b=c", are dropped, and a repeated key keeps its last value. An empty string
     * gives an empty map.
     */
    private static HashMap<String, String> parseQueryParams(String paramstr) {
        HashMap<String, String> query_pairs = new HashMap<String, String>();
        String[] pairs = paramstr.split("&");
        for (String pair : pairs) {
            String[] p = pair.split("=");
            if (p.length == 2)
                query_pairs.put(p[0], p[1]);
        }
        return query_pairs;
    }
    /**
     * Parses a backend-supplied ad tag as is, without rewriting the correlator or custom params;
     * null becomes an empty list so callers can addAll.
     */
    private static ArrayList<Playable> loadAdPlayables(String dfpAdTagUrl) {
        ArrayList<Playable> preRollAdList = AdPlaylistParser.parseAdPlaylist(dfpAdTagUrl,true, null);
        if(preRollAdList == null){
            return new ArrayList<>();
        } else {
            return preRollAdList;
        }
    }

    /**
     * Parses the configured VPAID ad URL; a null result becomes an empty list.
     */
    private static ArrayList<Playable> loadVpaidPlayables() {
        String vpaidUrl = JalvilixConfig.getInstance().vpaid.getParam(JalvilixConfig.VpaidParam.adUrl.toString());
        ArrayList<Playable> vpaidAdList = AdPlaylistParser.parseAdPlaylist(vpaidUrl, true, null);
        if (vpaidAdList== null)
            return new ArrayList<>();
        return vpaidAdList;
    }


    /**
     * Runs the configured authorization steps before a video load. With MVPD enabled, the result
     * is sendAdobeUpdate's answer. With TVE enabled, a known MVPD id on an MVPD setup skips the
     * TVE backend check. With neither enabled, it returns true.
     */
    private static boolean checkAuthorization(){
        boolean doMvpd = JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.mvpd);
        boolean doTve = JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.tve);
        String requestedRating = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.maxRating);

        if(doMvpd  && !sendAdobeUpdate(requestedRating)){
            return false;
        }

        if(doTve){
            if(JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.mvpd) &&
                    JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId) != null){
                return true;
            }
            return checkTveAuthorization();
        }
        return true;
    }


    /**
     * Asks the SDK, through an internal config command carrying an empty error message, to update
     * its Adobe parameters, and reports false to the caller. requestedRating is not sent.
     */
    protected static boolean sendAdobeUpdate(String requestedRating) {
        Bundle b = new Bundle();
        b.putString(JalvilixPostJson.AuthParam.ERR_MSG.toString(), "");
        publishConfigCommand("updateAdobeParameters", b);
        return false;
    }

    /**
     * Calls the TVE authorization backend and returns true only when the user has no
     * not_authorized_code. Every failure publishes an AuthZ error chosen from the code's tens
     * group.
     */
    private static boolean checkTveAuthorization(){
        AnvtLog.d(logTag, "Entering TVE Check");
        final int homeZipFailures[] = {34,30};
        final int geoZipFailures[] = {33, 32, 35};
        final int deviceFailures[] = {31};
        String mvpdid = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId);
        String homezip = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId);
        AnvtLog.d(logTag, "MVPDID is "+mvpdid+" while homezip is " +homezip);
        AnvtLog.d(logTag, "Doing TVE AuthZ check call");

        Duple<Boolean, String> resp = ConnectionMonitor.checkTveAuthorized();

        Bundle fromHandler =new Bundle();
        fromHandler.putBoolean("f1", resp.f1);
        fromHandler.putString("f2",resp.f2);
        Bundle copyOfHandler = fromHandler;
        resp = new Duple<>(copyOfHandler.getBoolean("f1",
                resp.f1), copyOfHandler.getString("f2", resp.f2));

        try {
            // A null body is treated as no connection and is reported both as a network load
            // failure and as a backend AuthZ failure.
            if (resp.f2 == null) {//Check for network failures
                reportFailure(JalvilixGlobals.VideoLoadFailureType.NETWORK_FAILURE.getValue(), "Unable to connect to backend");
                publishAuthzError("Unable to access server",
                        JalvilixGlobals.AuthZError.AUTHZ_BACKEND_FAILURE,new Bundle());
                return false;
            } else { //Check for backend failures
                JSONObject json = new JSONObject(resp.f2);
                JSONObject user = json.getJSONObject("user");
                int errCode = -1;
                if (user.has("not_authorized_code")) {
                    errCode = user.getInt("not_authorized_code");
                }
                // A missing code stays -1 and counts as authorized.
                if (errCode < 0) {
                    return true; //no error. no action required. Let it be
                }

                //handle error based on errcode classification
                String errMsg = "TVE authorization has failed.";
                // A load failure is published only when the backend gives a reason; that reason
                // then becomes the AuthZ message.
                if (user.has("not_authorized_reason")) {
                    errMsg = user.getString("not_authorized_reason");
                    reportFailure(errCode, errMsg);
                }

                // The integer division happens before the float cast, which drops the last digit:
                // 345 gives 34, home zip; 330 gives 33, geo zip; 315 gives 31, device.
                int errClassification = (int) Math.floor((float)(errCode / 10));

                for (int homeZipError : homeZipFailures) {
                    if (homeZipError == errClassification) {
                        publishAuthzError(errMsg, JalvilixGlobals.AuthZError.AUTHZ_TVE_HOME_ZIP,
                                new Bundle());
                        return false;
                    }
                }

                for (int geoZipError : geoZipFailures) {
                    if (geoZipError == errClassification) {
                        publishAuthzError(errMsg, JalvilixGlobals.AuthZError.AUTHZ_TVE_GEO_ZIP,
                                new Bundle());
                        return false;
                    }
                }

                for (int deviceFailure : deviceFailures) {
                    if (deviceFailure == errClassification) {
                        publishAuthzError(errMsg, JalvilixGlobals.AuthZError.AUTHZ_DEVICE_RESTRICTION,
                                new Bundle());
                        return false;
                    }
                }

                // Codes outside every listed group are reported as geo-zip errors.
                publishAuthzError(errMsg, JalvilixGlobals.AuthZError.AUTHZ_TVE_GEO_ZIP,
                        new Bundle());
                return false;

            }
        } catch (Exception e) {
            // Also reached when the body has no "user" object or the code is not an int.
            AnvtLog.e(logTag, "resp.f2 is not construct JSON");
            publishAuthzError("TVE Authorization has failed" + " parsing error: " + e.getMessage(),
                    JalvilixGlobals.AuthZError.AUTHZ_BACKEND_FAILURE, new Bundle());
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Fetches the metadata of a new event on a linear channel, publishes it and re-runs the
     * authorization check when the metadata requires it. The arguments go to
     * ConnectionMonitor.fetchEventMetadata in the same order.
     *
     * @param mcpId the event's id: an MCP event id, or a UPID
     * @param eventId the channel id
     * @param useCdn true when mcpId is an MCP event id, false when it is a UPID
     * @param mcpProgram the PAL nonce, or null
     */
    public static void publishLinearMetadata(String mcpId, String eventId, boolean useCdn, String mcpProgram){
        // The metadata fetch receives useCdn first, then mcpId, eventId and mcpProgram. A null or
        // empty answer is only logged.
        String metaData = ConnectionMonitor.fetchEventMetadata(useCdn, mcpId, eventId, mcpProgram);
        if(metaData == null || metaData.isEmpty()){
            AnvtLog.e(logTag, "Unable to fetch metadata from backend.");
            return;
        }
        Bundle b = new Bundle();
        b.putString("metaDataString",metaData);
        // The same bundle is published twice: first as NEW_PROGRAM_WILL_START, then as
        // NEW_PROGRAM_METADATA.
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.NEW_PROGRAM_WILL_START, "Linear metadata: "+metaData, b);
        boolean mvpd = JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.mvpd);
        boolean tve = JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.tve);

        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA, "Linear metadata: "+metaData,b);
        Bundle authenticationBundle = new Bundle();
        String msg;
        try {
            JSONObject jsonObject = new JSONObject(metaData);
            // A backend exception publishes a backend AuthZ failure, using user_msg when present,
            // and stops here.
            if(jsonObject.has("exception")) {
                msg = jsonObject.getJSONObject("exception").has("user_msg") ? jsonObject.getJSONObject("exception").getString("user_msg") : "TVE authorization has failed.";
                Bundle bundle = new Bundle();
                publishAuthzError(msg, JalvilixGlobals.AuthZError.AUTHZ_BACKEND_FAILURE,
                        bundle);
                return;
            }
            // A missing event or custom_metadata_map throws, which ends in the catch below.
            JSONObject event = jsonObject.getJSONObject("event");
            JSONObject authKeys = event.getJSONObject("custom_metadata_map");
            if(authKeys == null){
                publishAuthzError("Invalid response from backend: "+authKeys,
                        JalvilixGlobals.AuthZError.AUTHZ_BACKEND_FAILURE, new Bundle());
                return;
            }
            if (authKeys != null && authKeys.has("rovi_tv_rating")) {
                authenticationBundle.putString("rating", authKeys.getString("rovi_tv_rating"));
            }
            // An "authenticated" or "tveauthorized" flag turns its check off unless it reads "yes"
            // in any letter case; a missing flag leaves the configured setting.
            if (mvpd && authKeys != null && authKeys.has("authenticated")) {
                mvpd = authKeys.getString("authenticated").equalsIgnoreCase("yes");
            }
            if (tve && authKeys != null && authKeys.has("tveauthorized")) {
                tve = authKeys.getString("tveauthorized").equalsIgnoreCase("yes");
            }
            // If either check is still required, the full authorization check runs again; its
            // result is not used here.
            if (mvpd || tve){
                authenticationBundle.putBoolean("mvpd",mvpd);
                authenticationBundle.putBoolean("tve",tve);
                checkAuthorization();
            }
        } catch (JSONException e) {
            // Parse errors are reported only when some authorization is enabled.
            if(mvpd || tve) {
                msg = "Unable to parse metadata JSON:" + metaData + "\t" + e.getMessage();
                publishAuthzError(msg, JalvilixGlobals.AuthZError.AUTHZ_BACKEND_FAILURE,
                        new Bundle());
            }
        }
    }

    /**
     * Wraps a command name and its extras under "command" and "commandExtra", and publishes them
     * as an internal HANDLE_CONFIG_COMMAND event.
     */
    private static void publishConfigCommand(String cmdName, Bundle b){
        Bundle config = new Bundle();
        config.putString("command", cmdName);
        config.putBundle("commandExtra", b);
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.HANDLE_CONFIG_COMMAND, config);
    }

}
