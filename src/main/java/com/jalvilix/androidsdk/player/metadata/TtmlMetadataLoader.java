/*
 * Downloads a TTML document, parses it into a DOM and publishes one EVENT_NEW_METADATA_TTML
 * internal event per <p> element, in document order. Each event carries begin and end times in
 * milliseconds and the paragraph's flattened text. A null URL or a null download result returns
 * without publishing. A parse error is printed and publishes nothing, because the whole document
 * is parsed before the loop starts.
 */
package com.jalvilix.androidsdk.player.metadata;

import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.JalvilixAsyncUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TtmlMetadataLoader {
    private static final String PARAGRAPH_TAG = "p";
    private static final String BEGIN_ATTR = "begin";
    private static final String END_ATTR = "end";
    /** Fetches and parses ttml metadata from a ttml url */
    public static void loadMetadata(String url) {
        if (url == null) return;

        String ttmlString = JalvilixAsyncUtil.asyncWget(url, 5000);

        if(ttmlString == null) return;

        DocumentBuilder builder;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Keep the downloaded document from pulling in external entities
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // The platform parser does not support these features
            }
            builder = factory.newDocumentBuilder();

            // getBytes() encodes with the platform default charset before the parser reads the
            // bytes.
            Document doc = builder.parse(new ByteArrayInputStream(ttmlString.getBytes()));
            NodeList paragraphList = doc.getElementsByTagName(PARAGRAPH_TAG);
            for(int ii=0; ii<paragraphList.getLength(); ii++) {
                Element p = (Element)paragraphList.item(ii);

                Bundle data = new Bundle();
                // A missing attribute reads as "", which fails both formats, so the time is -1.
                data.putLong("beginTime", parseTimestamp(p.getAttribute(BEGIN_ATTR)));
                data.putLong("endTime", parseTimestamp(p.getAttribute(END_ATTR)));
                // Text is trimmed and line breaks are dropped without a space, so "Hello\nWorld"
                // becomes "HelloWorld".
                data.putString("text", p.getTextContent().trim().replace("\n",""));

                JalvilixSDK.publishInternalEvent(
                        AdEventSource.InternalEvent.EVENT_NEW_METADATA_TTML, data);
            }

        } catch (ParserConfigurationException | SAXException | IOException pce) {
            pce.printStackTrace();
        }
    }

    /**
     * Prefixes the epoch date and parses in UTC, so the result is the offset in milliseconds; for
     * example, "00:01:02.500" gives 62500. If that fails, a colon-separated last field is tried,
     * so "00:00:01:25" gives 1025. If both fail the result is -1.
     */
    private static long parseTimestamp(String dateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse("1970-01-01 " + dateString);
            return date.getTime();

        } catch (ParseException e) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS", Locale.ENGLISH);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = sdf.parse("1970-01-01 " + dateString);
                return date.getTime();

            } catch (ParseException e2) {
                return -1;
            }
        }
    }
}
