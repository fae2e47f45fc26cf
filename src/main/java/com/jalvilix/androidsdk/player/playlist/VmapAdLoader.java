/*
 * Fetches a VMAP document from an ad URL, parses it into ad breaks, and turns each VAST ad in the
 * selected breaks into an ad Playable. loadAds takes every break, while loadAdsFiltered can keep
 * only breaks set at the start. parseVmap converts the text to bytes and runs the parser. The
 * resulting list follows break order, then ad order within each break.
 */
package com.jalvilix.androidsdk.player.playlist;

import com.jalvilix.androidsdk.util.JalvilixAsyncUtil;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.vmap.VmapModels;
import com.jalvilix.androidsdk.util.vmap.VmapParser;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VmapAdLoader {
    static final String logTag = "Playable Vast";
    // Reads the VMAP from the given url and loads the ads.
    public static ArrayList<Playable> loadAds( String adURL, boolean isVod ) {
       return loadAdsFiltered( adURL, false, isVod);
    }

    /**
     * Returns null when the fetch gives nothing, when parsing gives null, or on a JSON or encoding
     * error, and returns an empty list when no ad qualifies. Ads that createNewUsingVast rejects
     * are skipped.
     */
    public static ArrayList<Playable> loadAdsFiltered(String adURL, boolean startOnly, boolean isVod)
    {
        String vmapString = JalvilixAsyncUtil.asyncWget(adURL, 2000);
        if (vmapString == null) {
            AnvtLog.e(logTag, "Unable get wmap string from: " + adURL);
            return null;
        }
        try {
            VmapModels.Vmap vmap = parseVmap(vmapString);

            if(vmap == null) {
                AnvtLog.e(logTag, "Unable parse wmap string from: " + vmapString );
                return null;
            }
            final JSONArray vmapAdList = vmap.toJson();

            ArrayList<Playable> adPlayableArrayList = new ArrayList<Playable>();

            for (int i = 0; i < vmapAdList.length(); i++) {
                JSONObject vmapAd = vmapAdList.getJSONObject(i);
                // Because of short-circuiting, timeOffset is read only when startOnly is true. The
                // offsets "start", "00:00:00" and "00" pass, compared case-insensitively, while
                // "00:00:05" or "end" is dropped. A break without timeOffset throws a
                // JSONException, and the whole call then returns null, including ads already
                // collected.
                if (startOnly == false ||
                        vmapAd.getString("timeOffset").equalsIgnoreCase("start") ||
                        vmapAd.getString("timeOffset").equalsIgnoreCase("00:00:00") ||
                        vmapAd.getString("timeOffset").equalsIgnoreCase("00")) {
                    JSONArray vastAds = vmapAd.getJSONArray("ads");
                    for (int k = 0; k < vastAds.length(); k++) {
                        JSONObject vastJSON = vastAds.getJSONObject(k);
                        AnvtLog.d(logTag, "JSON " + k + "\n" + vastJSON.toString());
                        Playable adPlayable = Playable.createNewUsingVast(vastJSON, isVod);
                        if (adPlayable != null) {
                            adPlayableArrayList.add(adPlayable);
                        }
                    }
                }
            }

            AnvtLog.d(logTag, "There are " + adPlayableArrayList.size() + " ads in the array" );

           return adPlayableArrayList;

        } catch (UnsupportedEncodingException e1) {
            AnvtLog.e(logTag, "Unable get wmap stream: " + e1.getMessage() );
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return null;
    }

    /**
     * Encodes the string as UTF-8 bytes for VmapParser; an UnsupportedEncodingException is passed
     * up to the caller.
     */
    public static VmapModels.Vmap parseVmap(String vmapString) throws UnsupportedEncodingException {
        ByteArrayInputStream dataStream = null;
        dataStream = new ByteArrayInputStream(vmapString.getBytes("UTF-8"));
        VmapModels.Vmap vmap = VmapParser.getVmap(dataStream);
        return vmap;
    }
}
