package com.jalvilix.androidsdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the SDK's own playlist tags: the stream cue tags carry a segment's data as JSON.
 */
public class ANVUtilityFunctions {

    /**
     * The value of a #JALVILIX-STREAM-CUE tag: a JSON object, possibly quoted or percent-encoded.
     * Gives the JSON text, or null when the value holds none.
     */
    public static String parseANVStreamCue(String value) {
        String v = unquote(value);
        if (isJsonObject(v)) return v;
        try {
            // A malformed percent escape throws IllegalArgumentException, which gives null just
            // like non-JSON text. A '+' decodes to a space.
            v = URLDecoder.decode(v, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return null;
        }
        return isJsonObject(v) ? v : null;
    }

    /**
     * The value of a #JALVILIX-STREAM-CUE-SEC tag: an attribute list (KEY=VALUE,...), given back
     * as the JSON text of an object with those keys; null when there are none.
     */
    public static String parseANVStreamCueSec(String value) {
        final JSONObject json = new JSONObject();
        // This splits only on commas followed by an even number of quotes, which means commas
        // outside quoted values. For example, A=1,B="x,y" gives A=1 and B="x,y", and B's value is
        // then unquoted to x,y.
        for (String pair : unquote(value).split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
            final int eq = pair.indexOf('=');
            // Pieces with no '=' or with an empty key are skipped. A later duplicate key replaces
            // the earlier one.
            if (eq <= 0) continue;
            try {
                json.put(pair.substring(0, eq).trim(), unquote(pair.substring(eq + 1).trim()));
            } catch (JSONException ignored) {
                // a key that JSON refuses is skipped
            }
        }
        return json.length() == 0 ? null : json.toString();
    }

    private static String unquote(String v) {
        if (v == null) return "";
        v = v.trim();
        return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
    }

    private static boolean isJsonObject(String v) {
        try {
            new JSONObject(v);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
