package com.jalvilix.androidsdk.util.vmap;

import android.util.Xml;

import com.jalvilix.androidsdk.player.playlist.AdPlaylistParser;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.vast.VastHelpers;
import com.jalvilix.androidsdk.util.vast.VastModels;
import com.jalvilix.androidsdk.util.vast.VastParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helping class for processing VMAP documents.
 */
public class VmapParser {
    private static final String LOG_TAG = "VmapParser";

    // Maximum number of redirections to be followed when loading a VAST document.
    private static final int MAX_REDIRECTS = 4;

    // Elements found in the VMAP response.
    private static final String VMAP_ELEMENT = "VMAP";
    private static final String AD_BREAK_ELEMENT = "AdBreak";
    private static final String AD_SOURCE_ELEMENT = "AdSource";
    private static final String VAST_AD_DATA_ELEMENT = "VASTAdData";
    private static final String CUSTOM_AD_DATA_ELEMENT = "CustomAdData";
    private static final String AD_TAG_URI_ELEMENT = "AdTagURI";
    private static final String TRACKING_EVENTS_ELEMENT = "TrackingEvents";
    private static final String TRACKING_ELEMENT = "Tracking";
    private static final String EXTENSIONS_ELEMENT = "Extensions";
    private static final String EXTENSION_ELEMENT = "Extension";

    // Attributes found in the VMAP response.
    private static final String VERSION_ATTR = "version";
    private static final String TIME_OFFSET_ATTR = "timeOffset";
    private static final String BREAK_TYPE_ATTR = "breakType";
    private static final String BREAK_ID_ATTR = "breakId";
    private static final String ID_ATTR = "id";
    private static final String ALLOW_MULTIPLE_ADS_ATTR = "allowMultipleAds";
    private static final String FOLLOW_REDIRECTS_ATTR = "followRedirects";
    private static final String TEMPLATE_TYPE_ATTR = "templateType";
    private static final String EVENT_ATTR = "event";
    private static final String TYPE_ATTR = "type";


    // We don't use namespaces
    private static final String NO_NAMESPACE = null;

    // Given a string containing the URL to the VMAP document, this attempts to pull in the contents
    // and produce the Vmap object.
    public static VmapModels.Vmap getVmap(String vmapUrl) {
        // Pull in the InputStream for the document at the URL.
        InputStream stream = JalvilixNetwork.getInputStream(vmapUrl);
        // The stream is handed over unclosed, and a null stream from a failed fetch fails inside
        // parsing and yields null.
        return getVmap(stream);
    }

    // Given the content from the VMAP document, this constructs the VmapModels.Vmap object.
    public static VmapModels.Vmap getVmap(InputStream stream) {
        VmapModels.Vmap vmap;
        try {
            // Parse the VMAP document.
            XmlPullParser parser = Xml.newPullParser();
            // With namespaces processed, getName returns local names, so prefixed VMAP tags still
            // match the constants.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(stream, null);
            parser.nextTag();
            vmap = readVmap(parser);
        } catch (Exception e) {
            AnvtLog.e(LOG_TAG, "Unable to parse the VMAP document: " + e);
            return null;
        }
        return vmap;
    }

    // Reads the entire top-level VMAP Xml element.
    private static VmapModels.Vmap readVmap(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        AnvtLog.d(LOG_TAG, "Entering readVmap");

        // Start parsing the <VMAP> element.
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, VMAP_ELEMENT);
        VmapModels.Vmap vmap = new VmapModels.Vmap();
        vmap.version = parser.getAttributeValue(null, VERSION_ATTR);
        // Only 1.0 is supported.
        if (!vmap.version.equals("1.0")) {
            throw new VastModels.VastException("Invalid VMAP version: " + vmap.version);
        }

        // Read the children of the <VMAP> tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String elementName = parser.getName();
            if (elementName.equals(AD_BREAK_ELEMENT)) {
                // A broken AdBreak is logged and dropped while the others are kept, as long as the
                // parser is not left in the middle of that element.
                int adBreakDepth = parser.getDepth();
                try {
                    vmap.adBreaks.add(readAdBreak(parser));
                } catch (Exception e) {
                    AnvtLog.e(LOG_TAG, "Unable to parse AdBreak element: " + e);
                    // Move on to the closing tag of this AdBreak so the following ones are read.
                    while (parser.getEventType() != XmlPullParser.END_DOCUMENT
                            && !(parser.getEventType() == XmlPullParser.END_TAG
                                 && parser.getDepth() == adBreakDepth)) {
                        parser.next();
                    }
                }
            } else if (elementName.equals(EXTENSIONS_ELEMENT)) {
                // A second Extensions element replaces the first rather than adding to it.
                vmap.extensions = readExtensions(parser);
            } else {
                VastHelpers.skipElement(parser);
            }
        }

        // Make sure the Vmap object has at least one <AdBreak> child tag.
        if (vmap.adBreaks.isEmpty()) {
            throw new VastModels.VastException("No AdBreak elements were found in the VMAP document");
        }
        
        return vmap;
    }

    // Reads a given <AdBreak> XML element.
    private static VmapModels.AdBreak readAdBreak(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        AnvtLog.d(LOG_TAG, "Entering readAdBreak");

        // Start parsing the <AdBreak> element
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, AD_BREAK_ELEMENT);
        VmapModels.AdBreak adBreak = new VmapModels.AdBreak();

        // Get the attributes for this ad break
        adBreak.timeOffset = parser.getAttributeValue(null, TIME_OFFSET_ATTR);
        adBreak.breakType = parser.getAttributeValue(null, BREAK_TYPE_ATTR);
        adBreak.breakId = parser.getAttributeValue(null, BREAK_ID_ATTR);

        // Read the children of the <AdBreak> tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String elementName = parser.getName();
            if (elementName.equals(AD_SOURCE_ELEMENT)) {
                adBreak.adSource = readAdSource(parser);
            } else if (elementName.equals(TRACKING_EVENTS_ELEMENT)) {
                // This replaces the empty list from the constructor, so a later TrackingEvents
                // element overwrites an earlier one.
                adBreak.trackingEvents = readTrackingEvents(parser);
            } else if (elementName.equals(EXTENSIONS_ELEMENT)) {
                adBreak.extensions = readExtensions(parser);
            } else {
                VastHelpers.skipElement(parser);
            }
        }

        return adBreak;
    }

    // Reads the <AdSource> tag.
    private static VmapModels.AdSource readAdSource(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        AnvtLog.d(LOG_TAG, "Entering readAdSource");

        // Start parsing the <AdSource> element
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, AD_SOURCE_ELEMENT);
        VmapModels.AdSource adSource = new VmapModels.AdSource();

        adSource.id = parser.getAttributeValue(null, ID_ATTR);
        String allowMultipleAds = parser.getAttributeValue(null, ALLOW_MULTIPLE_ADS_ATTR);
        String followRedirects = parser.getAttributeValue(null, FOLLOW_REDIRECTS_ATTR);

        // A missing or unreadable attribute becomes true, which matches the defaults in AdSource.
        adSource.allowMultipleAds = VastHelpers.stringToBoolean(allowMultipleAds, false, true);
        adSource.followRedirects = VastHelpers.stringToBoolean(followRedirects, false, true);

        // Attributes have been read. Parse the XML elements within the <AdSource> element.
        int redirectsAllowed = adSource.followRedirects ? MAX_REDIRECTS : 0;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String elementName = parser.getName();
            if (elementName.equals(VAST_AD_DATA_ELEMENT)) {
                // If an AdSource holds more than one ad data element, the last one that sets
                // vastAdData wins.
                adSource.vastAdData = readVastAdData(parser, redirectsAllowed, adSource.allowMultipleAds);
            } else if (elementName.equals(CUSTOM_AD_DATA_ELEMENT)) {
                readCustomAdData(parser, adSource);
            } else if (elementName.equals(AD_TAG_URI_ELEMENT)) {
                // The VAST fetch happens during XML parsing, so a slow network stalls the whole
                // VMAP parse.
                readAdTagUri(parser, adSource);

                // Attempt to fetch and retrieve the VAST document at the URL.
                String vastContent = AdPlaylistParser.fetchAdString(adSource.adTagUri);

                // If successful, parse the fetched VAST document into a VastModels.Vast object.
                if (vastContent != null) {
                    adSource.vastAdData = AdPlaylistParser.parseVast(vastContent);
                }
            } else {
                VastHelpers.skipElement(parser);
            }
        }

        return adSource;
    }

    // Parses a given <VASTAdData> element
    private static VastModels.Vast readVastAdData(XmlPullParser parser, int allowedRedirects, boolean expectMultipleAds) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, VAST_AD_DATA_ELEMENT);

        // VASTAdData is just a wrapper around the standard VAST response. Move to that now.
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, null, "VAST");
        
        VastModels.Vast vast = VastParser.readVast(parser, allowedRedirects, expectMultipleAds);
        // The VAST reader must stop on the closing VAST tag; the next nextTag then requires the
        // closing VASTAdData tag with nothing in between.
        parser.require(XmlPullParser.END_TAG, null, "VAST");
        parser.nextTag();
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, VAST_AD_DATA_ELEMENT);
        return vast;
    }

    // Reads the <CustomAdData> and stores in AdSource
    private static void readCustomAdData(XmlPullParser parser, VmapModels.AdSource adSource) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, CUSTOM_AD_DATA_ELEMENT);
        adSource.customAdDataTemplateType = parser.getAttributeValue(null, TEMPLATE_TYPE_ATTR);
        adSource.customAdData = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, CUSTOM_AD_DATA_ELEMENT);
    }

    // Read a <AdTagURI> element from the VMAP document.
    private static void readAdTagUri(XmlPullParser parser, VmapModels.AdSource adSource) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, AD_TAG_URI_ELEMENT);
        adSource.adTagUriTemplateType = parser.getAttributeValue(null, TEMPLATE_TYPE_ATTR);
        try {
            // On failure the URI is set to null, but the END_TAG check below still throws unless
            // the parser ended on the closing tag.
            adSource.adTagUri = VastHelpers.readText(parser);
        } catch (Exception e) {
            AnvtLog.e(LOG_TAG, "Unable to parse the VAST document: " + e);
            adSource.adTagUri = null;
        }

        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, AD_TAG_URI_ELEMENT);
    }

    // Reads a given <TrackingEvents> element.
    // Returns a list of VmapModels.TrackingEvent objects.
    private static List<VmapModels.TrackingEvent> readTrackingEvents(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        AnvtLog.d(LOG_TAG, "Entering readTrackingEvents");

        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, TRACKING_EVENTS_ELEMENT);
        List<VmapModels.TrackingEvent> trackingEvents = new LinkedList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String elementName = parser.getName();
            if (elementName.equals(TRACKING_ELEMENT)) {
                trackingEvents.add(readTrackingEvent(parser));
            } else {
                VastHelpers.skipElement(parser);
            }
        }

        return trackingEvents;
    }

    // Reads a single <Tracking> element.
    private static VmapModels.TrackingEvent readTrackingEvent(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, TRACKING_ELEMENT);
        VmapModels.TrackingEvent trackingEvent = new VmapModels.TrackingEvent();
        String eventType = parser.getAttributeValue(null, EVENT_ATTR);
        // A Tracking element without an event attribute, or with an unknown one, throws, which
        // rejects the whole enclosing AdBreak.
        trackingEvent.type = VmapModels.TrackingType.parse(eventType, true);
        trackingEvent.value = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, TRACKING_ELEMENT);
        return trackingEvent;
    }

    // Reads a given <Extensions> element.
    // Returns a list of VmapModels.Extension objects.
    private static List<VmapModels.Extension> readExtensions(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        AnvtLog.d(LOG_TAG, "Entering readExtensions");

        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, EXTENSIONS_ELEMENT);
        List<VmapModels.Extension> extensions = new LinkedList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String elementName = parser.getName();
            if (elementName.equals(EXTENSION_ELEMENT)) {
                extensions.add(readExtension(parser));
            } else {
                VastHelpers.skipElement(parser);
            }
        }

        return extensions;
    }

    // Reads a single <Extension> element.
    private static VmapModels.Extension readExtension(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, EXTENSION_ELEMENT);
        VmapModels.Extension extension = new VmapModels.Extension();

        // Read the type if available
        extension.type = parser.getAttributeValue(null, TYPE_ATTR);

        // Read in the entire inner elements, if any.
        extension.value = VastHelpers.readInnerXmlAsText(parser);

        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, EXTENSION_ELEMENT);

        return extension;
    }
}
