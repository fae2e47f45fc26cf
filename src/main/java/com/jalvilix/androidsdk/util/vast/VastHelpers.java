/*
 * Static helpers for a pull-parser VAST reader: they read element text, capture or skip a whole
 * element, convert strings to numbers and build tracking-event JSON. readInnerXmlAsText and
 * skipElement require the parser on a START_TAG and stop on its matching END_TAG, so the caller's
 * loop continues from there. The converters follow one pattern. When required, they parse directly
 * and let exceptions escape. Otherwise null yields the fallback, and a parse failure is logged and
 * yields the fallback too.
 */
package com.jalvilix.androidsdk.util.vast;

import android.text.Html;

import com.jalvilix.androidsdk.util.AnvtLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastHelpers {
    private static final String logTag = "Helpers";

    /**
     * Advances one event. If it is text, the text is returned trimmed and the parser moves to the
     * next tag, normally the closing one. For an empty element such as <Duration/>, the next event
     * is END_TAG, so a warning is logged and an empty string is returned.
     */
    public static String readText(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        } else {
            AnvtLog.w(logTag, "No text: " + parser.getName());
        }

        return result.trim();
    }

    /**
     * Rebuilds the element's inner markup. Starting on <Ad> in <Ad><b x="1">hi</b></Ad>, the
     * result is <b x="1" >hi</b>. Each attribute is followed by a space, and the outer end tag,
     * reached at depth 0, is not appended.
     */
    public static String readInnerXmlAsText(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }

        StringBuilder ret = new StringBuilder();

        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;

                    StringBuilder attributes = new StringBuilder();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        attributes.append(parser.getAttributeName(i) + "=\"" + parser.getAttributeValue(i) + "\" ");
                    }

                    ret.append("<" + parser.getName() + " " + attributes.toString() + ">");
                    break;
                case XmlPullParser.END_TAG:
                    depth--;

                    if (depth > 0) {
                        ret.append("</" + parser.getName() + ">");
                    }
                    break;
                default:
                    ret.append(parser.getText());
                    break;
            }
        }

        return ret.toString();
    }

    /**
     * Counts nesting depth to consume the whole subtree, ignoring text.
     */
    public static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * Integer.MIN_VALUE is the default fallback, marking an absent or bad value.
     */
    public static int stringToInt(String s, boolean required) {
        return stringToInt(s, required, Integer.MIN_VALUE);
    }

    /**
     * When required, null or malformed input throws NumberFormatException to the caller.
     */
    public static int stringToInt(String s, boolean required, int fallback) {
        if (required)
            return Integer.parseInt(s);

        if (s != null)
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException ex) {
                AnvtLog.e(logTag, "Unable to parse string to int: " + s);
            }

        return fallback;
    }

    public static long stringToLong(String s, boolean required) {
        return stringToLong(s, required, Long.MIN_VALUE);
    }

    public static long stringToLong(String s, boolean required, long fallback) {
        if (required)
            return Long.parseLong(s);

        if (s != null)
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException ex) {
                AnvtLog.e(logTag, "Unable to parse string to long: " + s);
            }

        return fallback;
    }

    /**
     * NaN marks a missing value; test it with Double.isNaN, since NaN never equals itself.
     */
    public static double stringToDouble(String s, boolean required) {
        return stringToDouble(s, required, Double.NaN);
    }

    public static double stringToDouble(String s, boolean required, double fallback) {
        if (required)
            return Double.parseDouble(s);

        if (s != null)
            try {
                return Double.parseDouble(s);
            } catch (NumberFormatException ex) {
                AnvtLog.e(logTag, "Unable to parse string to double: " + s);
            }

        return fallback;
    }

    /**
     * parseBoolean never throws and returns true only for "true" in any case. So a non-null string
     * such as "yes" gives false, not the fallback, and the fallback is used only for null when not
     * required.
     */
    public static boolean stringToBoolean(String s, boolean required, boolean fallback) {
        if (required)
            return Boolean.parseBoolean(s);

        if (s != null)
            try {
                return Boolean.parseBoolean(s);
            } catch (NumberFormatException ex) {
                AnvtLog.e(logTag, "Unable to parse string to boolean: " + s);
            }

        return fallback;
    }

    public static long timeStringToLong(String s, boolean required) {
        return timeStringToLong(s, required, Long.MIN_VALUE);
    }

    /**
     * When not required, any exception from the helper becomes the fallback, including one caused
     * by too few colon-separated parts.
     */
    public static long timeStringToLong(String s, boolean required, long fallback) {

        if (required)
            return timeStringToLongHelper(s, required, fallback);

        if (s != null)
            try {
                return timeStringToLongHelper(s, required, fallback);
            } catch (Exception ex) {
                AnvtLog.e(logTag, "Unable to parse time string to long: " + s);
            }

        return fallback;
    }

    /**
     * Converts H:MM:SS(.fff) to milliseconds; required and fallback are unused. "01:02:03.5" gives
     * 3600000 + 120000 + 3500 = 3723500, and the cast truncates fractional milliseconds.
     */
    public static long timeStringToLongHelper(String s, boolean required, long fallback) {

        String[] pieces = s.split(":");
        int hours = Integer.parseInt(pieces[0]);
        int minutes = Integer.parseInt(pieces[1]);
        double seconds = Double.parseDouble(pieces[2]);

        return (long) ((hours * 60 * 60 * 1000) +
                (minutes * 60 * 1000)) +
                (long) (seconds * 1000);
    }

    public static double percentStringToDouble(String s, boolean required) {
        return percentStringToDouble(s, required, Double.NaN);
    }

    /**
     * Drops the final character, expected to be the percent sign, without dividing by 100, so
     * "25%" gives 25.0. When not required, a bad number yields the fallback.
     */
    public static double percentStringToDouble(String s, boolean required, double fallback) {
        if (required)
            return stringToDouble(s.substring(0, s.length() - 1), required, fallback);

        if (s != null)
            return stringToDouble(s.substring(0, s.length() - 1), required, fallback);

        return fallback;
    }

    /**
     * Decodes entities such as &amp; through Android's HTML parser and returns the rendered text.
     */
    public static String xmlDecode(String input) {
        return Html.fromHtml(input).toString();
    }

    /**
     * Throws VastException for null; otherwise returns the input unchanged.
     */
    public static String requireString(String s) throws VastModels.VastException {
        if (s == null) {
            throw new VastModels.VastException("Required string is null");
        }

        return s;
    }

    public static JSONObject createTrackingEventJson(String event, String url) throws JSONException {

        JSONObject obj = new JSONObject();
        obj.put("type", event);
        obj.put("url", url);

        return obj;
    }

    /**
     * Adds an offsetObj holding the event's three offset fields. As in the two-argument form, a
     * null type or url leaves that key out.
     */
    public static JSONObject createTrackingEventJson(VastModels.TrackingEvent event_object) throws JSONException {

        JSONObject obj = new JSONObject();
        obj.put("type", event_object.type);
        obj.put("url", event_object.value);

        JSONObject offset_obj = new JSONObject();
        offset_obj.put("isAbsolute", event_object.offset.isAbsolute);
        offset_obj.put("relativeOffset", event_object.offset.relativeOffset);
        offset_obj.put("absoluteOffset", event_object.offset.absoluteOffset);

        obj.put("offsetObj", offset_obj);

        return obj;
    }
}
