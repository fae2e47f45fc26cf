/*
 * Parses a DASH MPD XML stream into an AktaDashManifest. It keeps the standard MPD values and also
 * captures a CDN name from a root attribute and a session ID from the manifest URI's query. parse
 * checks that the document opens with an MPD element and passes the positioned parser to
 * parseManifest, which the base class's parseMediaPresentationDescription hook also reaches.
 * parseManifest reads the root attributes, then walks the child elements until the closing MPD
 * tag, reusing the base DashManifestParser's element parsers. It tracks where each Period ends so
 * that later start times and the total duration can be inferred, and hands everything to the
 * overridable createManifest.
 */
package com.jalvilix.androidsdk.util.dash;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.ProgramInformation;
import com.google.android.exoplayer2.source.dash.manifest.ServiceDescriptionElement;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.XmlPullParserUtil;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Custom DASH manifest parser which reads the CDN provider and DCS session ID
 */
public class AktaDashManifestParser extends DashManifestParser {
    /**
     * Created once in the constructor and reused; each parse call takes a fresh pull parser from
     * it, so separate calls do not share parser state.
     */
    private final XmlPullParserFactory parserFactory;

    /**
     * Base-class code that reaches the MPD root through this hook gets the same result as parse:
     * an AktaDashManifest carrying the CDN and session ID.
     */
    @Override
    protected DashManifest parseMediaPresentationDescription(XmlPullParser parser, Uri baseUri)
            throws XmlPullParserException, IOException {

        return parseManifest(parser, baseUri);
    }


    /**
     * Creates an instance with a new {@link XmlPullParserFactory}.
     */
    public AktaDashManifestParser() {
        try {
            parserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            // A factory failure becomes unchecked, so construction either yields a usable factory
            // or fails at once.
            throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
        }
    }

    @Override
    public AktaDashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            XmlPullParser xpp = parserFactory.newPullParser();
            // A null encoding lets the pull parser detect the charset from the stream itself.
            xpp.setInput(inputStream, null);
            int eventType = xpp.next();
            // The first event must be the MPD start tag. Any other root element, or a document
            // with no element, is reported as a malformed manifest.
            if (eventType != XmlPullParser.START_TAG || !"MPD".equals(xpp.getName())) {
                throw ParserException.createForMalformedManifest(
                        "inputStream does not contain a valid media presentation description",
                        null);
            }
            return parseManifest(xpp, uri);
        } catch (XmlPullParserException e) {
            // XML syntax errors surface as ParserException, an IOException subtype, which matches
            // what parse declares.
            throw ParserException.createForMalformedManifest(null, e);
        }
    }

    protected AktaDashManifest parseManifest(XmlPullParser xpp, Uri baseUri)
            throws XmlPullParserException, IOException {
        // The profiles attribute is read into an array, which is empty when the attribute is
        // absent, so hasDvbProfile then returns false.
        String[] profiles = parseProfiles(xpp, "profiles", new String[0]);
        boolean hasDvbProfiles = hasDvbProfile(profiles);
        // The CDN provider comes from the jalvilixCdnProvider attribute on the MPD root; when it is
        // absent the value is "".
        String cdn = xpp.getAttributeValue(null, "jalvilixCdnProvider");
        if (cdn!=null){
            cdn = xpp.getAttributeValue(null, "jalvilixCdnProvider");
        } else {
            cdn ="";
        }
        String sessionId = "";
        try {

            // When both anvsid and i are present, the later check wins, so i overrides anvsid. On
            // an opaque URI the query lookups throw, which sends control to the catch below.
            if (baseUri.getQueryParameterNames().contains("anvsid")) {

                sessionId = baseUri.getQueryParameter("anvsid");

            }
            if (baseUri.getQueryParameterNames().contains("i")) {

                sessionId = baseUri.getQueryParameter("i");

            }
        } catch (Exception e) {
            // Keep the session id read so far.
        }
        long availabilityStartTime =
                parseDateTime(xpp, "availabilityStartTime", C.TIME_UNSET);
        long durationMs =
                parseDuration(xpp, "mediaPresentationDuration", C.TIME_UNSET);
        long minBufferTimeMs = parseDuration(xpp, "minBufferTime", C.TIME_UNSET);


        // Only the exact value "dynamic" marks a live manifest; a missing or other type is treated
        // as static.
        boolean dynamic = "dynamic".equals(xpp.getAttributeValue(null, "type"));
        long minUpdateTimeMs = C.TIME_UNSET;
        long timeShiftBufferDepthMs = C.TIME_UNSET;
        long suggestedPresentationDelayMs = C.TIME_UNSET;
        // These three durations apply only to dynamic manifests; for a static one they stay
        // C.TIME_UNSET even if the attributes exist.
        if (dynamic) {
            minUpdateTimeMs = parseDuration(xpp, "minimumUpdatePeriod", C.TIME_UNSET);
            timeShiftBufferDepthMs =
                    parseDuration(xpp, "timeShiftBufferDepth", C.TIME_UNSET);
            suggestedPresentationDelayMs =
                    parseDuration(xpp, "suggestedPresentationDelay", C.TIME_UNSET);
        }
        long publishTimeMs = parseDateTime(xpp, "publishTime", C.TIME_UNSET);
        // Starts at 0 for dynamic and unset for static. Only the first MPD-level BaseURL may
        // replace it (see the seenFirstBaseUrl check below).
        long availabilityStartTimeOffsetUs = dynamic ? 0 : C.TIME_UNSET;

        // The manifest URI becomes the root base URL, with the URI string also used as its service
        // location. Its priority is 1 for DVB profiles and Integer.MIN_VALUE otherwise, with a
        // weight of 1. MPD-level BaseURL elements are resolved against it.
        List<BaseUrl> parentBaseUrls = Lists.newArrayList(
                new BaseUrl(baseUri.toString(),
                        baseUri.toString(),
                        hasDvbProfiles
                                ? 1 : Integer.MIN_VALUE,
                        1));

        List<Period> manifestPeriods = new ArrayList<>();
        // A static manifest's first period is assumed to start at 0 when it has no start
        // attribute. A dynamic one has no implied start.
        long nextPeriodStartMs = dynamic ? C.TIME_UNSET : 0;
        boolean seenEarlyAccessPeriod = false;
        boolean seenFirstBaseUrl = false;
        ProgramInformation programInformation = null;
        UtcTimingElement utcTiming = null;
        Uri location = null;
        ServiceDescriptionElement serviceDescription = null;

        List<BaseUrl> baseUrls = new ArrayList<>();
        // Each pass advances one parser event; children that are not recognised are skipped whole
        // by maybeSkipTag, until the closing MPD tag ends the loop.
        do {
            xpp.next();
            if (XmlPullParserUtil.isStartTag(xpp, "BaseURL")) {
                if (!seenFirstBaseUrl) {
                    availabilityStartTimeOffsetUs =
                            parseAvailabilityTimeOffsetUs(xpp, availabilityStartTimeOffsetUs);
                    seenFirstBaseUrl = true;
                }
                baseUrls.addAll(parseBaseUrl(xpp, parentBaseUrls, hasDvbProfiles));
            } else if (XmlPullParserUtil.isStartTag(xpp, "ProgramInformation")) {
                programInformation = parseProgramInformation(xpp);
            } else if (XmlPullParserUtil.isStartTag(xpp, "UTCTiming")) {
                utcTiming = parseUtcTiming(xpp);
            } else if (XmlPullParserUtil.isStartTag(xpp, "Location")) {
                location = UriUtil.resolveToUri(baseUri.toString(), xpp.nextText());
            } else if (XmlPullParserUtil.isStartTag(xpp, "ServiceDescription")) {
                serviceDescription = parseServiceDescription(xpp);
            } else if (XmlPullParserUtil.isStartTag(xpp, "Period") && !seenEarlyAccessPeriod) {
                // Periods inherit the MPD-level BaseURLs when there are any, otherwise the root
                // URL built from the manifest URI.
                Pair<Period, Long> periodWithDurationMs = parsePeriod(xpp, !baseUrls.isEmpty() ? baseUrls : parentBaseUrls, nextPeriodStartMs,
                        availabilityStartTimeOffsetUs, availabilityStartTime, timeShiftBufferDepthMs, hasDvbProfiles);
                Period period = periodWithDurationMs.first;

                if (period.startMs == C.TIME_UNSET) {
                    if (dynamic) {
                        // A dynamic manifest may end with an early-access period that has no start time.
                        seenEarlyAccessPeriod = true;
                    } else {
                        // A static period with no known start cannot be placed on the timeline.
                        // The message counts the periods accepted so far, so the third period
                        // reports "period 2".
                        throw ParserException.createForMalformedManifest(
                                "Unable to determine start of period " + manifestPeriods.size(),
                                null);
                    }
                } else {
                    long periodDurationMs = periodWithDurationMs.second;
                    // Example: a period starting at 0 with duration 30000 sets the next start to
                    // 30000. An unknown duration makes the next start unknown, so a following
                    // period without its own start then fails in a static manifest.
                    nextPeriodStartMs =
                            periodDurationMs == C.TIME_UNSET ? C.TIME_UNSET : (period.startMs + periodDurationMs);
                    manifestPeriods.add(period);
                }
            } else {
                maybeSkipTag(xpp);
            }
        } while (!XmlPullParserUtil.isEndTag(xpp, "MPD"));

        // Example: periods 0–30000 and 30000–50000 with no mediaPresentationDuration give
        // durationMs 50000. A dynamic manifest may keep C.TIME_UNSET, but a static one must have a
        // duration.
        if (durationMs == C.TIME_UNSET) {
            if (nextPeriodStartMs != C.TIME_UNSET) {
                // If we know the end time of the final period, we can use it as the duration.
                durationMs = nextPeriodStartMs;
            } else if (!dynamic) {
                throw ParserException.createForMalformedManifest(
                        "Unable to determine duration of static manifest.", null);
            }
        }
        // This check also fails a dynamic manifest whose only Period was an early-access one,
        // since that period is never added.
        if (manifestPeriods.isEmpty()) {
            throw ParserException.createForMalformedManifest("No periods found.", null);
        }

        return createManifest(availabilityStartTime, durationMs, minBufferTimeMs, dynamic, minUpdateTimeMs, timeShiftBufferDepthMs,
                suggestedPresentationDelayMs, publishTimeMs, programInformation, utcTiming, serviceDescription, location,
                manifestPeriods, cdn, sessionId);
    }

    /**
     * Subclasses can override this to build a different AktaDashManifest from the parsed values.
     */
    protected AktaDashManifest createManifest(long availabilityStartTime, long durationMs, long minBufferTimeMs,
                                              boolean dynamic, long minUpdateTimeMs, long timeShiftBufferDepthMs, long suggestedPresentationDelayMs,
                                              long publishTimeMs, ProgramInformation programInformation, UtcTimingElement utcTiming,
                                              ServiceDescriptionElement serviceDescription, Uri location, List<Period> manifestPeriods,
                                              String cdn, String sessionId) {

        return new AktaDashManifest(availabilityStartTime,
                durationMs, minBufferTimeMs, dynamic, minUpdateTimeMs, timeShiftBufferDepthMs, suggestedPresentationDelayMs,
                publishTimeMs, programInformation, utcTiming, serviceDescription, location, manifestPeriods, cdn, sessionId);
    }

    /**
     * Checks if one of the supplied profiles is DVB Dash Profile
     *
     * @param profiles list of profiles
     * @return true if list has a valid profile
     */
    private boolean hasDvbProfile(String[] profiles) {
        // Matches by prefix, so any DVB-DASH profile version counts. An empty array returns false.
        for (String profile : profiles) {
            if (profile.startsWith("urn:dvb:dash:profile:dvb-dash:")) {
                return true;
            }
        }
        return false;
    }
}
