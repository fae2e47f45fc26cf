/*
 * Provides cursor helpers for the pull-parser TTML readers: reading an element's text, skipping a
 * whole element, and converting h:m:s clock strings to milliseconds. readText and skipElement move
 * the parser forward from a start tag. The timeStringToLong overloads wrap the parsing helper so
 * that missing or bad input can map to a value the caller chooses.
 */
package com.jalvilix.androidsdk.util;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class TtmlHelpers {
    private static final String LOG_TAG = "TtmlHelpers";

    public static String readText(XmlPullParser parser)
            throws XmlPullParserException, IOException, TtmlModels.TtmlException {

        String result = "";
        // Only a TEXT event directly after the start tag is used. If the element is empty or
        // begins with a child tag, the result stays empty and the parser is left on that end tag
        // or child start tag.
        if (parser.next() == XmlPullParser.TEXT) {
            result  = parser.getText();
            // nextTag moves on to the next tag, normally the element's end tag, skipping
            // whitespace in between.
            parser.nextTag();
        } else {
            // Ended up on a new tag
            AnvtLog.w(LOG_TAG, "No text: " + parser.getName());
        }

        // Trimming turns text that is only whitespace into an empty string.
        result = result.trim();

        return result;
    }

    // Do not call parser.nextTag() before calling this method!
    public static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException, TtmlModels.TtmlException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // depth counts open elements, starting with the current one. Example: for <a><b/></a>, the
        // start of b gives 2, the end of b gives 1, the end of a gives 0. The loop then stops with
        // the parser on a's end tag, which is where the callers' loops expect it.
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

    public static long timeStringToLong(String timeString, boolean isNode) {
        return timeStringToLong(timeString, isNode, Long.MIN_VALUE);
    }

    /**
     * When isNode is false, a null string or any exception from the helper returns invalidValue.
     * When isNode is true, the string goes straight to the helper and any exception reaches the
     * caller.
     */
    public static long timeStringToLong(String timeString, boolean isNode, long invalidValue) {
        if (!isNode) {
            if (timeString != null) {
                try {
                    return timeStringToLongHelper(timeString, isNode, invalidValue);
                } catch (Exception e) {
                    AnvtLog.e(LOG_TAG, "Unable to parse time string to long: " + timeString);
                }
            }
            return invalidValue;
        }
        return timeStringToLongHelper(timeString, isNode, invalidValue);
    }

    /**
     * Needs at least three colon-separated fields, hours, minutes and seconds, and the seconds may
     * have a fraction. Fields after the third are ignored. Example: 01:02:03.25 gives 3,600,000 +
     * 120,000 + 3,250 = 3,723,250 ms. Fractions below a millisecond are cut off by the long cast.
     * Fewer than three fields throws.
     */
    public static long timeStringToLongHelper(String timeString, boolean isNode, long invalidValue) {
        final int msInHour = 3600000;
        final int msInMinute = 60000;
        final int msInSeconds = 1000;

        String[] parts = timeString.split(":");
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        double seconds = Double.parseDouble(parts[2]);

        return hours * msInHour + minutes * msInMinute + (long) (seconds * msInSeconds);
    }
}
