/*
 * Serializes the tracks that the track selector mapped to renderers into one JSON string inside a
 * Bundle. buildTrackInfo walks every renderer, uses hasTracks to skip those with no track groups
 * or with a type other than video, audio or text, and flattens every track of every group into one
 * JSON array per type. The arrays are keyed by the name rendererTypeName gives each type, and
 * isSupportedType and rendererTypeName cover the same three types.
 */
package com.jalvilix.androidsdk.media;

import android.os.Bundle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the track information extras.
 */
public class TrackInfoBuilder {

    /**
     * build a bundle with the track info of each video, audio and text renderer
     */
    public static Bundle buildTrackInfo(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        Bundle bundle = new Bundle();//pass along the trackstack info
        JSONObject trackStackInfo = new JSONObject();
        try {
            // If two renderers share a type, the later put under the same key replaces the earlier
            // array; two audio renderers, for example, leave only the second one's tracks in the
            // output.
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                if (hasTracks(mappedTrackInfo, rendererIndex)) {
                    String rendererTypeName = rendererTypeName(mappedTrackInfo.getRendererType(rendererIndex));
                    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                    JSONArray typeTrackArr = new JSONArray();
                    for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                        TrackGroup group = trackGroups.get(groupIndex);
                        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                            Format format = group.getFormat(trackIndex);
                            JSONObject trackInfo = new JSONObject();
                            // Android's JSONObject.put removes the key when the value is null, so
                            // a track with no id or language simply lacks that field, while an
                            // unknown width, height or bitrate appears as Format.NO_VALUE, which
                            // is -1.
                            trackInfo.put("id", format.id);
                            // Video tracks carry id, width, height, bitrate and lang; audio tracks
                            // carry id, bitrate and lang; caption tracks carry id and lang.
                            if (rendererTypeName.equals("video")) {
                                trackInfo.put("width", format.width);
                                trackInfo.put("height", format.height);
                            }
                            if (rendererTypeName.equals("video") || rendererTypeName.equals("audio")) {
                                trackInfo.put("bitrate", format.bitrate);
                                trackInfo.put("lang", format.language);
                            }
                            if (rendererTypeName.equals("captions")) {
                                trackInfo.put("lang", format.language);
                            }
                            typeTrackArr.put(trackInfo);
                        }
                    }
                    // The array is stored only after all its groups are read, so an exception
                    // midway loses that renderer's partial list while renderers finished earlier
                    // stay in the output.
                    trackStackInfo.put(rendererTypeName, typeTrackArr);
                }
            }
        }catch (Exception e){
            // errors are ignored; whatever was collected so far is returned
        }
        // The bundle is returned even after an exception, holding whatever was stored; with no
        // renderer passing hasTracks the string is "{}".
        bundle.putString("trackInfo", trackStackInfo.toString());
        return bundle;
    }

    /**
     * A renderer counts only if it has at least one track group and a video, audio or text type.
     */
    private static boolean hasTracks(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        if (trackGroups.length == 0) {
            return false;
        }
        return isSupportedType(mappedTrackInfo.getRendererType(rendererIndex));
    }

    private static boolean isSupportedType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
            case C.TRACK_TYPE_AUDIO:
            case C.TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Text tracks are keyed "captions"; because buildTrackInfo calls this only after hasTracks
     * passes, the "None" name never appears in its output.
     */
    private static String rendererTypeName(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return "video";
            case C.TRACK_TYPE_AUDIO:
                return "audio";
            case C.TRACK_TYPE_TEXT:
                return "captions";
            default:
                return "None";
        }
    }
}
