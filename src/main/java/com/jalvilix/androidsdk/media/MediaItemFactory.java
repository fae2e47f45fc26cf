/*
 * Turns a Playable into an ExoPlayer MediaItem. createMediaItem parses the play URL, takes the
 * MIME type from the item's format, uses the "mcpId" extra as both media ID and title, stores the
 * session JSON as a string extra and attaches whatever Widevine setup createDrmConfiguration
 * builds from the shared config's DRM strings. A private helper builds an ads configuration from
 * the shared config's ad tag when the dfp plugin is active and the IMA SDK flag is set.
 */
package com.jalvilix.androidsdk.media;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

import java.util.Map;

import org.json.JSONObject;

/**
 * Factory to build Media Items
 */
public class MediaItemFactory {

    public static MediaItem createMediaItem(Playable playbackItem) {
        Uri parsedUri = Uri.parse(playbackItem.getCurrentPlayURL().toString());
        //build drm
        MediaItem.DrmConfiguration drm = createDrmConfiguration(playbackItem);
        //create metadata
        String guid = playbackItem.getExtraInfo().getString("mcpId", "defaultId");
        JSONObject jsonSession = playbackItem.getJalvilixVideoSessionJson();
        Bundle bundle = new Bundle();
        // A Bundle cannot hold a JSONObject, so the session travels as its string form under
        // "json" and readers must parse it back.
        bundle.putString("json", jsonSession.toString());
        MediaMetadata mediaMetadata = new MediaMetadata.Builder().setTitle(guid).setExtras(bundle).build();

        return new MediaItem.Builder()
                .setUri(parsedUri)
                .setMimeType(playbackItem.getFormat().getMimeType())
                .setMediaId(guid)
                .setMediaMetadata(mediaMetadata)
                .setDrmConfiguration(drm)
                .build();
    }

    /**
     * build the drmConfigs for the Media-Item. Covers the Widevine license.
     *
     * @param playbackItem - the Jalvilix-Playable Item
     *
     * @return Media.DrmConfiguration which will be attached to the MediaItem, or null if there is no license
     */
    public static MediaItem.DrmConfiguration createDrmConfiguration(Playable playbackItem) {
        try {
            if (playbackItem != null) {
                // Missing license information, or a null f2 inside it, means the item is built
                // without DRM.
                if (playbackItem.getLicenseInformation() == null || playbackItem.getLicenseInformation().f2 == null) {
                    return null;
                }

                // This map is the one held by the shared config instance, so the entry put below
                // stays in it for every later call.
                Map<String, String> drmParams = JalvilixConfig.getInstance().video.drmPropertyStrings;
                // Only on this one device and model pair is "securityLevel" set to "L3" among the
                // request headers.
                if (Build.DEVICE.equals("fugu") && Build.MODEL.equals("Nexus Player")) {
                    drmParams.put("securityLevel", "L3");
                }
                MediaItem.DrmConfiguration drmConfig = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setLicenseUri((String) playbackItem.getLicenseInformation().f2)
                        .setMultiSession(false)
                        .setLicenseRequestHeaders(drmParams)
                        .build();
                return drmConfig;
            }
        } catch (Exception e) {
            return null;
        }
        // Reached only when playbackItem is null.
        return null;
    }

    /**
     * Returns a configuration only when the dfp plugin is active and the IMA SDK flag is set;
     * otherwise, or on any exception such as a failed config lookup or URI parse, it returns null.
     */
    private static MediaItem.AdsConfiguration createAdsConfiguration(Playable playbackItem) {
        try{
            if(JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp)) {
                if(JalvilixConfig.getInstance().video.isImaSdkEnabled){
                    String dfpAdTag= JalvilixConfig.getInstance().dfp.getDFPClientParam(JalvilixConfig.DFPClientParam.adTagUrl);
                    Uri dfpTagUri = Uri.parse(dfpAdTag);
                    MediaItem.AdsConfiguration dfpConfig =  new MediaItem.AdsConfiguration.Builder(dfpTagUri).build();
                    return  dfpConfig;
                }
            }
            return null;
        }catch (Exception e){
            return null;
        }
    }
}
