/*
 * Parses a TTML caption document from a stream into a list of TimedEvent objects, one for each p
 * element. getSmtpeCaptions builds a pull parser, moves it to the root tag and hands it to readTt,
 * which descends through readBody and readDiv to readP. Each reader requires the parser to be on
 * its own start tag and returns with it on the matching end tag. Unknown children are passed to
 * TtmlHelpers.skipElement. readP converts the begin and end attributes to milliseconds and keeps
 * the text and end time in the event's Bundle. Any exception makes the whole call return null.
 */
package com.jalvilix.androidsdk.util;

import android.os.Bundle;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SMTPEParser {
    private static final String LOG_TAG = "VastParser";


    private static final String TAG_TT = "tt";
    private static final String TAG_BODY = "body";
    private static final String TAG_DIV = "div";
    private static final String TAG_P = "p";

    private static final String ATTR_BEGIN = "begin";
    private static final String ATTR_END = "end";

    /**
     * These are the Bundle keys under which readP stores the caption text and the end time. The
     * end key is the same string as the end attribute name.
     */
    private static final String ATTR_CAPTION = "caption";
    private static final String ATTR_END_COPY = "end";

    public static List<TimedEvent> getSmtpeCaptions(InputStream ttml)
    {

        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespace processing off, getName returns tag names as written, prefixes
            // included. The comparisons below therefore match only unprefixed names such as tt,
            // and would not match a name like tt:tt.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding leaves the parser to work out the encoding from the document itself.
            parser.setInput(ttml, null);
            // nextTag moves past the prolog and whitespace to the root start tag, which readTt
            // then requires to be tt.
            parser.nextTag();
            List<TimedEvent> captions = readTt(parser);
            return captions;

        } catch (Exception e) {
            // Any failure, including a root element other than tt, returns null rather than an
            // empty list. Callers must check for null.
            AnvtLog.e(LOG_TAG, "Unable to parse the TTML document: " + e);
            return null;
        }
    }

//    <tt> -> <head> -> <metadata> (ignore)
//                   -> <styling/<style> (ignore)
//         <body> -> <div> -> <p>
    //<tt>
    public static List<TimedEvent> readTt(XmlPullParser parser)
            throws XmlPullParserException, IOException, TtmlModels.TtmlException {

        // This stays null when tt has no body child. If several body elements appear, only the
        // captions of the last one are returned.
        List<TimedEvent> captions = null;

        parser.require(XmlPullParser.START_TAG, null, TAG_TT);
        // The loop stops at tt's own end tag. Every child start tag is consumed through its
        // matching end tag by readBody or skipElement, so no inner END_TAG is seen here. Text and
        // other event types are passed over.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_BODY)) {
                captions = readBody(parser);
            } else {
                TtmlHelpers.skipElement(parser);
            }
        }

        return captions;
    }

    //<body>
    public static List<TimedEvent> readBody(XmlPullParser parser)
            throws XmlPullParserException, IOException, TtmlModels.TtmlException {

        parser.require(XmlPullParser.START_TAG, null, TAG_BODY);

        List<TimedEvent> captions = new ArrayList<TimedEvent>();

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_DIV)) {
                // Captions from every div are appended in document order. Unlike readTt, a body
                // with no div yields an empty list rather than null.
                captions.addAll(readDiv(parser));
            } else {
                TtmlHelpers.skipElement(parser);
            }
        }

        return captions;
    }

    //<div>
    public static List<TimedEvent> readDiv(XmlPullParser parser)
            throws XmlPullParserException, IOException, TtmlModels.TtmlException {

        parser.require(XmlPullParser.START_TAG, null, TAG_DIV);

        List<TimedEvent> captionEvents = new ArrayList<TimedEvent>();

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_P)) {
                // Each p adds exactly one event, even when its text or its times are missing.
                captionEvents.add(readP(parser));
            } else {
                TtmlHelpers.skipElement(parser);
            }
        }

        return captionEvents;
    }

    //<p>
    public static TimedEvent readP(XmlPullParser parser)
            throws XmlPullParserException, IOException, TtmlModels.TtmlException {

        parser.require(XmlPullParser.START_TAG, null, TAG_P);
        // A missing attribute gives null here, and timeStringToLong turns null into
        // Long.MIN_VALUE.
        String begin = parser.getAttributeValue(null, ATTR_BEGIN);
        String end = parser.getAttributeValue(null, ATTR_END);

        // readText takes only a text run that directly follows the start tag. The require below
        // then holds for a p with plain text or no content at all. A p whose content includes
        // child tags, such as a span, makes the require throw, and that aborts the entire parse in
        // getSmtpeCaptions.
        String text = TtmlHelpers.readText(parser);

        parser.require(XmlPullParser.END_TAG, null, TAG_P);

        // Convert begin and end to milliseconds
        long startMilliseconds = TtmlHelpers.timeStringToLong(begin, false);
        // Example: the string 00:01:02.5 becomes 0 + 60,000 + 2,500 = 62,500 ms. An end value that
        // cannot be parsed becomes Long.MIN_VALUE.
        long endMilliseconds = TtmlHelpers.timeStringToLong(end, false);

        Bundle data = new Bundle();
        data.putString(ATTR_CAPTION, text);
        // The end time travels in the Bundle because TimedEvent itself holds only the start time
        // and the type.
        data.putLong(ATTR_END_COPY, endMilliseconds);

        // Make the event
        return new TimedEvent(startMilliseconds, TimedEvent.MetadataType.EVENT_CC, data);
    }
}
