/*
 * Turns a VAST XML document, fetched by URI or supplied as a stream, into a VastModels.Vast by
 * walking an XmlPullParser with one recursive-descent method per element. Each method requires its
 * own start tag, loops over children until its end tag and skips unknown elements whole. Wrapper
 * ads re-enter getVast on their VASTAdTagURI with a smaller redirect budget, then the wrapper's
 * errors, impressions, extensions and matching creative trackers are appended onto the fetched
 * ads. After all Ad elements are read, readVast pairs empty pod wrappers with filled non-pod ads
 * and splits the result into a sorted pod and a buffet. Error URLs of wrappers that could not be
 * resolved are requested in the background with the error code filled in.
 */
package com.jalvilix.androidsdk.util.vast;

import android.os.Build;
import android.util.Pair;
import android.util.Xml;

import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastParser {

    /**
     * Fetches the document over the network, then parses it with the stream overload. When no body
     * comes back, the returned Vast carries only the HTTP status in httpErrorCode and no ads, so a
     * transport failure stays distinguishable from a parse failure, which the stream overload
     * reports as null.
     */
    public static VastModels.Vast getVast(String uri, int redirectCount, boolean multipleAdsEnabled) {
        // The URI is encoded before use, and the encoded form is both what gets requested and what
        // is logged on failure.
        String escapedUri = JalvilixNetwork.encodeURI(uri);
        // The numeric arguments are the retry and timeout settings passed straight to
        // JalvilixNetwork. A fixed desktop browser user agent is sent with every VAST request.
        VastResponse response = JalvilixNetwork.wgetVastText(escapedUri, 3, 2000, 2000, "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_5) AppleWebKit/600.1.17 (KHTML, like Gecko) Version/7.1 Safari/537.85.10");
        // A null body is the only failure checked here; a body that is not VAST still goes on to
        // parsing and fails there.
        if(response.data == null) {
            AnvtLog.e(logTag, "Unable get vast string from: " + escapedUri);
            VastModels.Vast vast = new VastModels.Vast();
            vast.httpErrorCode = response.code;
            return vast;
        }
        // redirectCount and multipleAdsEnabled pass through unchanged; parseWrapper decides how
        // much budget each nested document gets.
        return getVast(response.getByteArrayInputStream(), redirectCount, multipleAdsEnabled);
    }

    /**
     * Parses one VAST document from the stream. Every exception, including the VastException for a
     * document with no usable Ad, is caught and logged, so any failure gives null rather than a
     * thrown error. The stream is not closed here.
     */
    public static VastModels.Vast getVast(InputStream is, int redirectCount, boolean multipleAdsEnabled) {

        VastModels.Vast vast = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespace processing off, getName returns tag names with any prefix kept, so
            // the plain equals checks in this class only match unprefixed names.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser work out the encoding from the XML declaration or
            // byte order mark.
            parser.setInput(is, null);
            // nextTag moves past the declaration and whitespace to the first start tag, which
            // readVast then requires to be VAST.
            parser.nextTag();
            vast = readVast(parser, redirectCount, multipleAdsEnabled);
        }
        catch (Exception e) {
            AnvtLog.e(logTag, "Unable to parse the VAST document: " + e);
        }

        return vast;
    }

    /**
     * Element and attribute names are compared case-sensitively with equals, so a differently
     * cased tag is treated as unknown and skipped.
     */
    public static final String VAST_TAG = "VAST";
    private static final String versionAttr = "version";
    private static final String errorTag = "Error";
    private static final String adTag = "Ad";
    private static final String idAttr = "id";
    private static final String sequenceAttr = "sequence";

    /**
     * Reads the children of the VAST root: Error text is kept, Ad elements go through parseAd, and
     * anything else is skipped. Each Ad is parsed inside its own try, so an exception from one Ad
     * is logged, that Ad is not added, and the loop carries on with the next parser event. Throws
     * VastException when no Ad survives, otherwise returns a Vast whose adPod and adBuffet are
     * filled by distributeAds.
     */
    public static VastModels.Vast readVast(XmlPullParser parser, int redirectCount, boolean multipleAdsEnabled) throws XmlPullParserException, IOException, VastModels.VastException {

        // The parser must already sit on the VAST start tag, as the stream overload arranges with
        // nextTag.
        parser.require(XmlPullParser.START_TAG, null, VAST_TAG);

        VastModels.Vast vastModel = new VastModels.Vast();
        // Attributes are read before the parser advances, because XmlPullParser only exposes them
        // while positioned on the start tag.
        vastModel.version = parser.getAttributeValue(null, versionAttr);
        VastHelpers.requireString(vastModel.version);

        // Collects every parsed Ad; one Wrapper can contribute several, one per ad found in the
        // document it points to.
        List<VastModels.Ad> ads = new LinkedList<VastModels.Ad>();
        // Loop pattern used throughout this class: next() until the matching end tag, ignoring
        // text and other events. Each child handler must consume its whole element so the loop
        // resumes at this level.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();

            // With several Error elements, only the last text is kept on the model, though
            // readError logs each one.
            if (tagName.equals(errorTag)) {
                vastModel.error = readError(parser);
            }
            else if (tagName.equals(adTag)) {
                try {
                    // Every Ad returned for this element is kept, including several fetched
                    // through one wrapper.
                    if (multipleAdsEnabled) {
                        ads.addAll(parseAd(parser, redirectCount));
                    }
                    else if (ads.isEmpty()) {
                        //When multiple ads is disabled, we parse the Ad, disregard the content of the Ad and go on,
                        //until we encounter a non pod Ad or run out of Ads
                        List<VastModels.Ad> parsedAds = parseAd(parser, redirectCount);
                        // parseAd returns null when the Ad holds neither InLine nor Wrapper; then
                        // nothing is added and, since ads is still empty, the next Ad is still
                        // considered.
                        if (parsedAds != null) {
                            for (VastModels.Ad ad : parsedAds) {
                                // Only the first ad with sequence 0 or less is taken. For a
                                // wrapper that fanned out into ads with sequences 1, 2 and 0, that
                                // is the third; once one is taken, ads is no longer empty and this
                                // branch parses no further Ad.
                                if (ad.sequence <= 0) {
                                    ads.add(ad);
                                    break;
                                }
                            }
                        }
                    }
                }
                catch (Exception e) {
                    AnvtLog.e(logTag, "Unable to parse Ad element: " + e);
                    e.printStackTrace();
                }
            }
            else {
                // Unknown root children are skipped as whole subtrees.
                VastHelpers.skipElement(parser);
            }
        }

        // Null entries are removed before the empty check, so a list holding only nulls counts as
        // having no ads.
        ads.removeAll(Collections.singleton(null));
        // When reached through getVast, this exception is caught there and turned into a null
        // result.
        if (ads.isEmpty()) {
            throw new VastModels.VastException("No Ad elements were found in the VAST document");
        }

        // Non-pod candidates: sequence exactly 0 and not an empty wrapper. An empty wrapper with
        // sequence 0 lands in neither this list nor the pod list and is dropped, as is any ad with
        // a negative sequence.
        List<VastModels.Ad> filledWrapperCollection = ads.stream().filter(ad -> ad.sequence == 0 && !ad.isEmptyWrapper).collect(Collectors.toList());

        // Pod candidates: every ad with sequence above 0, empty wrappers included.
        List<VastModels.Ad> adp = ads.stream().filter(ad-> ad.sequence > 0).collect(Collectors.toList());

        // Empty pod wrappers take over a filled non-pod ad, which is then removed from the buffet candidates
        List<VastModels.Ad> podAds = adp.stream().map(ad -> {
            VastModels.Ad ret = ad;
            // Example: pod ads [A seq 1 empty wrapper, B seq 2] and filled [C, D] give podAds [C
            // now seq 1, B], and D stays in filledWrapperCollection. An empty pod wrapper with no
            // filled ad left is kept unchanged.
            if(ad.isEmptyWrapper && filledWrapperCollection.size() > 0) {
                // remove(0) consumes from the shared candidate list, so each filled ad fills at
                // most one pod slot and whatever is left goes to the buffet below.
                VastModels.Ad filledWrapper = filledWrapperCollection.remove(0);
                // The same merge parseWrapper uses: the empty wrapper's errors, impressions,
                // extensions and matching creative trackers are appended onto the filled ad.
                mergeAdInto(ad, filledWrapper);
                // id and sequence are overwritten after the merge, so the filled ad takes the
                // wrapper's place in the pod.
                filledWrapper.id = ad.id;
                filledWrapper.sequence = ad.sequence;
                ret = filledWrapper;
            }
            return ret;
        }).collect(Collectors.toList());

        // Leftover filled ads all have sequence 0, so distributeAds sends them to the buffet.
        podAds.addAll(filledWrapperCollection);

        // podAds already contains the leftovers, so it is empty only when filledWrapperCollection
        // is empty too. In that case nothing is distributed, for example when every Ad is an empty
        // wrapper with sequence 0.
        distributeAds(!podAds.isEmpty() ? podAds : filledWrapperCollection, vastModel);

        return vastModel;
    }

    /**
     * Routes ads with sequence above 0 into adPod and all others into adBuffet. adPod is created
     * on first use, so it stays null when the document has no pod. The pod is then sorted with the
     * natural ordering VastModels.Ad defines, while the buffet keeps list order.
     */
    private static void distributeAds(List<VastModels.Ad> ads, VastModels.Vast vastModel) {

        for (VastModels.Ad ad : ads) {
            if (ad.sequence > 0) {
                if (vastModel.adPod == null) {
                    vastModel.adPod = new LinkedList<VastModels.Ad>();
                }
                vastModel.adPod.add(ad);
            }
            else {
                vastModel.adBuffet.add(ad);
            }
        }

        if (vastModel.adPod != null) {
            Collections.sort(vastModel.adPod);
        }
    }

    /**
     * Returns the text of an Error element and logs it. fireErrorTrackers later replaces
     * [ERRORCODE] in such strings before requesting them.
     */
    private static String readError(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, errorTag);
        // readText consumes the element's text. The require that follows throws
        // XmlPullParserException unless the parser was left on this element's end tag, which is
        // the position every caller's loop expects; the same pattern recurs in each text reader
        // below.
        String errorValue = VastHelpers.readText(parser);
        AnvtLog.e(logTag, "Error: " + errorValue);
        parser.require(XmlPullParser.END_TAG, null, errorTag);
        return errorValue;
    }

    /**
     * Parses one Ad and returns the ads it stands for: one for an InLine, one or more for a
     * Wrapper, or null when the element has neither child. If both occur, the later one replaces
     * the earlier.
     */
    private static List<VastModels.Ad> parseAd(XmlPullParser parser, int redirectCount) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, adTag);

        // Both attributes are taken while the parser is still on the Ad start tag, before the
        // child loop moves on.
        String adId = parser.getAttributeValue(null, idAttr);
        String sequenceString = parser.getAttributeValue(null, sequenceAttr);
        // sequence is converted by VastHelpers.stringToInt with 0 as the default argument.
        // readVast treats 0 as non-pod and only values above 0 as pod positions.
        int sequenceInt = VastHelpers.stringToInt(sequenceString, false, 0);

        List<VastModels.Ad> ads = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String adElementTagName = parser.getName();
            if (adElementTagName.equals(inLineTag)) {
                ads = new LinkedList<VastModels.Ad>();
                // An InLine yields exactly one ad, so the id and sequence below are always applied
                // to it.
                ads.add(parseInLine(parser));
            }
            else if (adElementTagName.equals(wrapperTag)) {
                // A Wrapper yields either the ads fetched from its URI or a single empty wrapper
                // ad.
                ads = parseWrapper(parser, redirectCount);
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        // The Ad element's own id and sequence are stamped only on a single result. When a wrapper
        // yields, say, three fetched ads, each keeps the id and sequence from its own document,
        // and readVast sorts them into pod or buffet by those values.
        if (ads != null && ads.size() == 1) {
            VastModels.Ad ad = ads.get(0);
            ad.id = adId;
            ad.sequence = sequenceInt;
        }

        return ads;
    }

    private static final String inLineTag = "InLine";
    private static final String wrapperTag = "Wrapper";

    /**
     * Reads an InLine ad. Single-valued children such as AdTitle or Pricing keep the last
     * occurrence, while Error and Impression accumulate in document order. Throws VastException
     * when the ad ends with no creatives, which readVast's per-Ad catch turns into a dropped Ad.
     */
    private static VastModels.Ad parseInLine(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, inLineTag);

        VastModels.Ad ad = new VastModels.Ad();

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String inLineChildTagName = parser.getName();
            if (inLineChildTagName.equals(adSystemTag)) {
                ad.adSystem = parseAdSystem(parser);
            }
            else if (inLineChildTagName.equals(adTitleTag)) {
                ad.adTitle = parseAdTitle(parser);
            }
            else if (inLineChildTagName.equals(descriptionTag)) {
                ad.description = parseDescription(parser);
            }
            else if (inLineChildTagName.equals(advertiserTag)) {
                ad.advertiser = parseAdvertiser(parser);
            }
            else if (inLineChildTagName.equals(pricingTag)) {
                ad.pricing = parsePricing(parser);
            }
            else if (inLineChildTagName.equals(surveyTag)) {
                ad.survey = parseSurvey(parser);
            }
            else if (inLineChildTagName.equals(errorTag)) {
                ad.errors.add(readError(parser));
            }
            else if (inLineChildTagName.equals(impressionTag)) {
                ad.impressions.add(parseImpression(parser));
            }
            else if (inLineChildTagName.equals(creativesTag)) {
                // true marks inline parsing, which makes Creatives, Linear and MediaFiles enforce
                // their required content.
                ad.creatives = parseCreatives(parser, true);
            }
            else if (inLineChildTagName.equals(extensionsTag)) {
                ad.extensions = parseExtensions(parser);
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        // An InLine Creatives element that keeps nothing already throws inside parseCreatives, so
        // this check catches an InLine that had no Creatives element at all.
        if (ad.creatives.isEmpty()) {
            throw new VastModels.VastException("An InLine element is missing a required child element");
        }

        return ad;
    }

    private static final String adSystemTag = "AdSystem";

    /**
     * The version attribute is optional here; null is stored when it is absent.
     */
    private static VastModels.AdSystem parseAdSystem(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, adSystemTag);

        VastModels.AdSystem adSystem = new VastModels.AdSystem();
        adSystem.version = parser.getAttributeValue(null, versionAttr);
        adSystem.value = VastHelpers.readText(parser);

        parser.require(XmlPullParser.END_TAG, null, adSystemTag);

        return adSystem;
    }

    private static final String adTitleTag = "AdTitle";

    private static String parseAdTitle(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, adTitleTag);
        String adTitleValue = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, adTitleTag);
        return adTitleValue;
    }

    private static final String descriptionTag = "Description";

    private static String parseDescription(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, descriptionTag);
        String descriptionValue = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, descriptionTag);
        return descriptionValue;
    }

    private static final String advertiserTag = "Advertiser";

    private static String parseAdvertiser(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, advertiserTag);
        String advertiserValue = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, advertiserTag);
        return advertiserValue;
    }

    private static final String modelAttr = "model";
    private static final String currencyAttr = "currency";
    private static final String pricingTag = "Pricing";

    /**
     * Reads Pricing: model through PricingModel.parse, the text through stringToDouble, and
     * currency checked with requireString after the element has been consumed.
     */
    private static VastModels.Pricing parsePricing(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, pricingTag);

        VastModels.Pricing pricing = new VastModels.Pricing();
        // Attributes are taken first, while the parser is still on the start tag; readText below
        // moves past it.
        pricing.model = VastModels.PricingModel.parse(parser.getAttributeValue(null, modelAttr), false);
        pricing.currency = parser.getAttributeValue(null, currencyAttr);
        String value = VastHelpers.readText(parser);
        pricing.value = VastHelpers.stringToDouble(value, false);
        VastHelpers.requireString(pricing.currency);

        parser.require(XmlPullParser.END_TAG, null, pricingTag);

        return pricing;
    }

    private static final String surveyTag = "Survey";

    private static String parseSurvey(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, surveyTag);
        String surveyUrl = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, surveyTag);
        return surveyUrl;
    }

    private static final String impressionTag = "Impression";

    private static String parseImpression(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, impressionTag);
        String impressionUrl = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, impressionTag);
        return impressionUrl;
    }

    private static final String creativesTag = "Creatives";
    private static final String creativeTag = "Creative";

    /**
     * Collects Creative children, leaving out those parseCreative returns null for. isInLine sets
     * how strict this is: an inline Creatives that keeps nothing throws VastException, while a
     * wrapper's may be empty.
     */
    private static List<VastModels.Creative> parseCreatives(XmlPullParser parser, boolean isInLine) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, creativesTag);

        List<VastModels.Creative> creatives = new LinkedList<VastModels.Creative>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(creativeTag)) {
                VastModels.Creative parsedCreative = parseCreative(parser, isInLine);
                if (parsedCreative != null) {
                    creatives.add(parsedCreative);
                }
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        if (creatives.isEmpty() && isInLine) {
            throw new VastModels.VastException("The Creatives element has no child Creative elements");
        }

        return creatives;
    }

    private static final String adIdAttr = "adID";
    private static final String apiFrameworkAttr = "apiFramework";

    /**
     * Reads one Creative. Its kind comes from whichever of Linear, CompanionAds or NonLinearAds
     * appears last, and the Creative's id, sequence, adID and apiFramework attributes are set on
     * that object after the children are read. Exceptions from children, such as an inline
     * MediaFiles without MediaFile, are not caught here and fail the enclosing Ad.
     */
    private static VastModels.Creative parseCreative(XmlPullParser parser, boolean isInLine) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, creativeTag);

        String idValue = parser.getAttributeValue(null, adIdAttr);
        String sequenceValue = parser.getAttributeValue(null, sequenceAttr);
        String creativeId = parser.getAttributeValue(null, idAttr);
        String apiFrameworkValue = parser.getAttributeValue(null, apiFrameworkAttr);

        // Creative sequence uses the same default of 0 as the Ad sequence.
        int sequence = VastHelpers.stringToInt(sequenceValue, false, 0);

        VastModels.Creative creative = null;
        List<Object> extensions = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(creativeExtensionsTag)) {
                extensions = parseCreativeExtensions(parser);
            }
            else if (tagName.equals(linearTag)) {
                // An inline Linear missing its duration or media returns null here; a later
                // CompanionAds or NonLinearAds sibling can still replace it.
                creative = parseLinear(parser, isInLine);
            }
            else if (tagName.equals(companionAdsTag)) {
                creative = parseCompanionAds(parser, isInLine);
            }
            else if (tagName.equals(nonLinearAdsTag)) {
                creative = parseNonLinearAds(parser, isInLine);
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        // A Creative without a usable Linear, CompanionAds or NonLinearAds child is
        // dropped by returning null.
        if (creative == null) {
            return null;
        }

        // CreativeExtensions are attached only to linear creatives; for companion or non-linear
        // ones they are read and then discarded.
        if (extensions != null && creative instanceof VastModels.LinearCreative) {
            ((VastModels.LinearCreative) creative).extensions = extensions;
        }

        creative.id = creativeId;
        creative.sequence = sequence;
        creative.adId = idValue;
        creative.apiFramework = apiFrameworkValue;

        return creative;
    }

    private static final String creativeExtensionsTag = "CreativeExtensions";
    private static final String creativeExtensionTag = "CreativeExtension";

    /**
     * Each CreativeExtension child adds one raw-markup string, in document order; other children
     * are skipped.
     */
    private static List<Object> parseCreativeExtensions(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, creativeExtensionsTag);

        List<Object> extensions = new LinkedList<Object>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(creativeExtensionTag)) {
                extensions.add(parseCreativeExtension(parser));
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        return extensions;
    }

    /**
     * Returns the element's inner markup as text from readInnerXmlAsText, without parsing it; the
     * value is typed Object but is a String here.
     */
    private static Object parseCreativeExtension(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, creativeExtensionTag);
        String rawXml = VastHelpers.readInnerXmlAsText(parser);
        parser.require(XmlPullParser.END_TAG, null, creativeExtensionTag);
        return rawXml;
    }

    private static final String linearTag = "Linear";
    private static final String skipOffsetAttr = "skipoffset";

    /**
     * Reads a Linear creative. skipoffset is parsed by FlexibleOffset.parse, one pass over
     * MediaFiles fills both the media and the interactive lists, and VideoClicks writes straight
     * into the linear. Click and tracking lists on the linear are appended to, so they must exist
     * before parsing.
     */
    private static VastModels.LinearCreative parseLinear(XmlPullParser parser, boolean isInLine) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, linearTag);

        VastModels.LinearCreative linear = new VastModels.LinearCreative();
        String skipOffsetValue = parser.getAttributeValue(null, skipOffsetAttr);
        linear.skipOffset = VastModels.FlexibleOffset.parse(skipOffsetValue, false);

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(adParametersTag)) {
                linear.adParameters = parseAdParameters(parser);
            }
            else if (tagName.equals(durationTag)) {
                linear.duration = parseDuration(parser);
            }
            else if (tagName.equals(mediaFilesTag)) {
                Pair<List<VastModels.MediaFile>, List<VastModels.InteractiveCreativeFile>> pair = parseMediaFiles(parser, isInLine);
                linear.mediaFiles = pair.first;
                linear.interactiveCreativeFile = pair.second;
            }
            else if (tagName.equals(trackingEventsTag)) {
                linear.trackingEvents = parseTrackingEvents(parser);
            }
            else if (tagName.equals(videoClicksTag)) {
                parseVideoClicks(parser, linear);
            }
            else if (tagName.equals(iconsTag)) {
                linear.icons = parseIcons(parser, isInLine);
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        // For inline ads, a duration below 0 or an empty media list makes the Linear null, so
        // parseCreative drops the Creative. Wrapper Linears skip this check and are returned with
        // whatever they hold.
        if (isInLine && (linear.duration < 0 || linear.mediaFiles.isEmpty())) {
            return null;
        }

        return linear;
    }

    private static final String adParametersTag = "AdParameters";
    private static final String xmlEncodedAttr = "xmlEncoded";

    /**
     * xmlEncoded is read as a boolean defaulting to false; only when it is true is the text passed
     * through xmlDecode, after the element has been fully consumed.
     */
    private static String parseAdParameters(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, adParametersTag);

        String xmlEncodedValue = parser.getAttributeValue(null, xmlEncodedAttr);
        String adParametersValue = VastHelpers.readText(parser);

        parser.require(XmlPullParser.END_TAG, null, adParametersTag);

        if (VastHelpers.stringToBoolean(xmlEncodedValue, false, false)) {
            adParametersValue = VastHelpers.xmlDecode(adParametersValue);
        }

        return adParametersValue;
    }

    private static final String durationTag = "Duration";

    /**
     * The text is converted with timeStringToLong using true as its second argument; parseLinear
     * only compares the result with 0.
     */
    private static long parseDuration(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, durationTag);
        String durationValue = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, durationTag);
        return VastHelpers.timeStringToLong(durationValue, true);
    }

    private static final String mediaFilesTag = "MediaFiles";
    private static final String mediaFileTag = "MediaFile";
    private static final String interactiveCreativeFileTag = "InteractiveCreativeFile";

    /**
     * Reads a MediaFiles element in one pass and returns its MediaFile and InteractiveCreativeFile
     * children as the first and second lists of a Pair. For an inline ad at least one MediaFile is
     * required; that VastException is caught neither by parseLinear nor by parseCreative, so it
     * fails the whole Ad.
     */
    private static Pair<List<VastModels.MediaFile>, List<VastModels.InteractiveCreativeFile>> parseMediaFiles(XmlPullParser parser, boolean isInLine) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, mediaFilesTag);

        List<VastModels.MediaFile> mediaFiles = new LinkedList<VastModels.MediaFile>();
        List<VastModels.InteractiveCreativeFile> interactiveCreativeFiles = new LinkedList<VastModels.InteractiveCreativeFile>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(mediaFileTag)) {
                mediaFiles.add(parseMediaFile(parser));
            }
            else if (tagName.equals(interactiveCreativeFileTag)) {
                interactiveCreativeFiles.add(parseInteractiveCreativeFile(parser));
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        if (isInLine && mediaFiles.isEmpty()) {
            throw new VastModels.VastException("A MediaFiles element has no MediaFile child element");
        }

        return new Pair<>(mediaFiles, interactiveCreativeFiles);
    }

    /**
     * Reads a MediaFiles element keeping only its InteractiveCreativeFile children; MediaFile
     * children are skipped as whole elements.
     */
    private static List<VastModels.InteractiveCreativeFile> parseInteractiveFiles(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, mediaFilesTag);

        List<VastModels.InteractiveCreativeFile> interactiveCreativeFiles = new LinkedList<VastModels.InteractiveCreativeFile>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(interactiveCreativeFileTag)) {
                interactiveCreativeFiles.add(parseInteractiveCreativeFile(parser));
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        return interactiveCreativeFiles;
    }

    private static final String deliveryAttr = "delivery";
    private static final String typeAttr = "type";
    private static final String bitrateAttr = "bitrate";
    private static final String minBitrateAttr = "minBitrate";
    private static final String maxBitrateAttr = "maxBitrate";
    private static final String widthAttr = "width";
    private static final String heightAttr = "height";
    private static final String scalableAttr = "scalable";
    private static final String maintainAspectRatioAttr = "maintainAspectRatio";
    private static final String codecAttr = "codec";

    /**
     * All attributes are read before readText, since the parser only exposes them on the start
     * tag; numeric and boolean conversion happens after the element has been consumed.
     */
    private static VastModels.MediaFile parseMediaFile(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, mediaFileTag);

        String idValue = parser.getAttributeValue(null, idAttr);
        String deliveryValue = parser.getAttributeValue(null, deliveryAttr);
        String typeValue = parser.getAttributeValue(null, typeAttr);
        String bitrateValue = parser.getAttributeValue(null, bitrateAttr);
        String minBitrateValue = parser.getAttributeValue(null, minBitrateAttr);
        String maxBitrateValue = parser.getAttributeValue(null, maxBitrateAttr);
        String widthValue = parser.getAttributeValue(null, widthAttr);
        String heightValue = parser.getAttributeValue(null, heightAttr);
        String scalableValue = parser.getAttributeValue(null, scalableAttr);
        String maintainAspectRatioValue = parser.getAttributeValue(null, maintainAspectRatioAttr);
        String codecValue = parser.getAttributeValue(null, codecAttr);
        String apiframework = parser.getAttributeValue(null, apiFrameworkAttr);
        String mediaFileUrlValue = VastHelpers.readText(parser);

        parser.require(XmlPullParser.END_TAG, null, mediaFileTag);

        VastModels.MediaFileDelivery deliveryEnum = VastModels.MediaFileDelivery.parse(deliveryValue, false);
        // The three bitrate attributes pass 0 as the default argument to stringToLong.
        long bitrateInt = VastHelpers.stringToLong(bitrateValue, false, 0);
        long minBitrateInt = VastHelpers.stringToLong(minBitrateValue, false, 0);
        long maxBitrateInt = VastHelpers.stringToLong(maxBitrateValue, false, 0);
        int widthInt = VastHelpers.stringToInt(widthValue, false);
        int heightInt = VastHelpers.stringToInt(heightValue, false);
        boolean scalableDefault = false;
        // The default argument is false for scalable and true for maintainAspectRatio.
        boolean scalableBool = VastHelpers.stringToBoolean(scalableValue, false, scalableDefault);
        boolean maintainAspectRatioDefault = true;
        boolean maintainAspectRatioBool = VastHelpers.stringToBoolean(maintainAspectRatioValue, false, maintainAspectRatioDefault);

        VastModels.MediaFile mediaFile = new VastModels.MediaFile();
        mediaFile.id = idValue;
        mediaFile.delivery = deliveryEnum;
        mediaFile.type = typeValue;
        // Only bitrate is scaled: bitrate="500" is stored as 500000, while minBitrate="300" stays
        // 300.
        mediaFile.bitrate = bitrateInt * 1000;
        mediaFile.minBitrate = minBitrateInt;
        mediaFile.maxBitrate = maxBitrateInt;
        mediaFile.width = widthInt;
        mediaFile.height = heightInt;
        mediaFile.scalable = scalableBool;
        mediaFile.maintainAspectRatio = maintainAspectRatioBool;
        mediaFile.codec = codecValue;
        mediaFile.apiFramework = apiframework;
        mediaFile.url = mediaFileUrlValue;

        return mediaFile;
    }

    private static final String variableDurationAttr = "variableDuration";

    /**
     * Reads an InteractiveCreativeFile: its text is the URL, and variableDuration passes false as
     * the default argument.
     */
    private static VastModels.InteractiveCreativeFile parseInteractiveCreativeFile(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, interactiveCreativeFileTag);

        String variableDurationValue = parser.getAttributeValue(null, variableDurationAttr);
        String typeValue = parser.getAttributeValue(null, typeAttr);
        String apiFrameworkValue = parser.getAttributeValue(null, apiFrameworkAttr);
        String urlValue = VastHelpers.readText(parser);

        parser.require(XmlPullParser.END_TAG, null, interactiveCreativeFileTag);

        boolean variableDurationDefault = false;
        boolean variableDurationBool = VastHelpers.stringToBoolean(variableDurationValue, false, variableDurationDefault);

        VastModels.InteractiveCreativeFile interactiveCreativeFile = new VastModels.InteractiveCreativeFile();
        interactiveCreativeFile.apiFramework = apiFrameworkValue;
        interactiveCreativeFile.url = urlValue;
        interactiveCreativeFile.variableDuration = variableDurationBool;
        interactiveCreativeFile.type = typeValue;

        return interactiveCreativeFile;
    }

    private static final String trackingEventsTag = "TrackingEvents";
    private static final String trackingTag = "Tracking";
    private static final String eventAttr = "event";
    private static final String offsetAttr = "offset";

    /**
     * Every Tracking child becomes one TrackingEvent in document order; repeated events are all
     * kept.
     */
    private static List<VastModels.TrackingEvent> parseTrackingEvents(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, trackingEventsTag);

        List<VastModels.TrackingEvent> trackers = new LinkedList<VastModels.TrackingEvent>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(trackingTag)) {
                VastModels.TrackingEvent tracker = parseTrackingEvent(parser);
                trackers.add(tracker);
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        return trackers;
    }

    /**
     * The event attribute is stored as written. The offset attribute is parsed only when the event
     * is progress in any letter case, so other events keep the model's default offset.
     */
    private static VastModels.TrackingEvent parseTrackingEvent(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, trackingTag);

        VastModels.TrackingEvent trackingEvent = new VastModels.TrackingEvent();
        String type = parser.getAttributeValue(null, eventAttr);
        trackingEvent.type = type;
        if (type.equalsIgnoreCase("progress"))
        {
            String offsetString = parser.getAttributeValue(null, offsetAttr);
            trackingEvent.offset = VastModels.FlexibleOffset.parse(offsetString, false);
            //parse offset and value
        }
        //else just value

         trackingEvent.value = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, trackingTag);
        return trackingEvent;
    }

    private static final String videoClicksTag = "VideoClicks";
    private static final String clickThroughTag = "ClickThrough";
    private static final String clickTrackingTag = "ClickTracking";
    private static final String customClickTag = "CustomClick";

    /**
     * Writes into the given linear instead of returning a value: a later ClickThrough replaces an
     * earlier one, while ClickTracking and CustomClick entries are appended.
     */
    private static void parseVideoClicks(XmlPullParser parser, VastModels.LinearCreative linear) throws IOException, XmlPullParserException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, videoClicksTag);

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(clickThroughTag)) {
                linear.clickThrough = parseClickThrough(parser);
            }
            else if (tagName.equals(clickTrackingTag)) {
                linear.clickTracking.add(parseClickTracking(parser));
            }
            else if (tagName.equals(customClickTag)) {
                linear.customClicks.add(parseCustomClick(parser));
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }
    }

    private static String parseClickThrough(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, clickThroughTag);
        String clickThroughValue = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, clickThroughTag);
        return clickThroughValue;
    }

    /**
     * Same text-read pattern as parseClickThrough, applied to the CompanionClickThrough element.
     */
    private static String parseCompanionClickThrough(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, companionClickThroughTag);
        String clickThroughValue = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, companionClickThroughTag);
        return clickThroughValue;
    }

    private static String parseClickTracking(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, clickTrackingTag);
        String clickTrackingValue = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, clickTrackingTag);
        return clickTrackingValue;
    }

    private static String parseCustomClick(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, customClickTag);
        String customClickValue = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, customClickTag);
        return customClickValue;
    }

    private static final String iconsTag = "Icons";
    private static final String iconTag = "Icon";

    /**
     * For an inline ad, an Icons element without Icon children only logs an error, unlike an empty
     * MediaFiles, and the empty list is still returned.
     */
    private static List<VastModels.Icon> parseIcons(XmlPullParser parser, boolean isInLine) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, iconsTag);

        List<VastModels.Icon> icons = new LinkedList<VastModels.Icon>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(iconTag)) {
                VastModels.Icon icon = parseIcon(parser);
                icons.add(icon);
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        if (isInLine && icons.isEmpty()) {
            AnvtLog.e(logTag, "An Icons element has no Icon child element");
        }

        return icons;
    }

    private static final String programAttr = "program";
    private static final String xPositionAttr = "xPosition";
    private static final String yPositionAttr = "yPosition";
    private static final String durationAttr = "duration";

    /**
     * Reads an Icon. Attributes come first: width and height through stringToInt, duration and
     * offset through timeStringToLong with 0 as default, so a missing offset becomes 0. Of the
     * three resource kinds, the last one present is kept, while IconClicks and IconViewTracking
     * add to the icon's lists.
     */
    private static VastModels.Icon parseIcon(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, iconTag);

        String programValue = parser.getAttributeValue(null, programAttr);
        String widthValue = parser.getAttributeValue(null, widthAttr);
        String heightValue = parser.getAttributeValue(null, heightAttr);
        String xPositionValue = parser.getAttributeValue(null, xPositionAttr);
        String yPositionValue = parser.getAttributeValue(null, yPositionAttr);
        String durationValue = parser.getAttributeValue(null, durationAttr);
        String offsetValue = parser.getAttributeValue(null, offsetAttr);
        String apiFrameworkValue = parser.getAttributeValue(null, apiFrameworkAttr);

        VastModels.Icon icon = new VastModels.Icon();
        icon.program = programValue;
        icon.width = VastHelpers.stringToInt(widthValue, false);
        icon.height = VastHelpers.stringToInt(heightValue, false);
        icon.xPosition = xPositionValue;
        icon.yPosition = yPositionValue;
        icon.duration = VastHelpers.timeStringToLong(durationValue, false, 0L);
        icon.offset = VastHelpers.timeStringToLong(offsetValue, false, 0L);
        icon.apiFramework = apiFrameworkValue;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(staticResourceTag)) {
                icon.resource = parseStaticResource(parser);
            }
            else if (tagName.equals(iFrameResourceTag)) {
                icon.resource = parseIFrameResource(parser);
            }
            else if (tagName.equals(htmlResourceTag)) {
                icon.resource = parseHtmlResource(parser);
            }
            else if (tagName.equals(iconClicksTag)) {
                parseIconClicks(parser, icon);
            }
            else if (tagName.equals(iconViewTrackingTag)) {
                icon.viewTracking.add(parseIconViewTracking(parser));
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        return icon;
    }

    private static final String staticResourceTag = "StaticResource";
    private static final String iFrameResourceTag = "IFrameResource";
    private static final String htmlResourceTag = "HTMLResource";
    private static final String creativeTypeAttr = "creativeType";

    /**
     * Stores the creativeType attribute and takes the element text as the resource URL.
     */
    private static VastModels.StaticResource parseStaticResource(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, staticResourceTag);

        VastModels.StaticResource staticResource = new VastModels.StaticResource();
        staticResource.creativeType = parser.getAttributeValue(null, creativeTypeAttr);
        staticResource.url = VastHelpers.readText(parser);

        parser.require(XmlPullParser.END_TAG, null, staticResourceTag);
        return staticResource;
    }

    /**
     * The element text is stored as the iframe URL; no attributes are read.
     */
    private static VastModels.IFrameResource parseIFrameResource(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, iFrameResourceTag);

        VastModels.IFrameResource iFrameResource = new VastModels.IFrameResource();
        iFrameResource.url = VastHelpers.readText(parser);

        parser.require(XmlPullParser.END_TAG, null, iFrameResourceTag);
        return iFrameResource;
    }

    /**
     * The element text is stored as the HTML value as returned by readText, with no further
     * decoding.
     */
    private static VastModels.HtmlResource parseHtmlResource(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, htmlResourceTag);

        VastModels.HtmlResource htmlResource = new VastModels.HtmlResource();
        htmlResource.value = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, htmlResourceTag);
        return htmlResource;
    }

    private static final String iconClicksTag = "IconClicks";
    private static final String iconClickThroughTag = "IconClickThrough";
    private static final String iconClickTrackingTag = "IconClickTracking";
    private static final String iconViewTrackingTag = "IconViewTracking";

    /**
     * Writes into the given icon: a later IconClickThrough replaces an earlier one, while
     * IconClickTracking entries are appended.
     */
    private static void parseIconClicks(XmlPullParser parser, VastModels.Icon icon) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, iconClicksTag);

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(iconClickThroughTag)) {
                icon.clickThrough = parseIconClickThrough(parser);
            }
            else if (tagName.equals(iconClickTrackingTag)) {
                icon.clickTracking.add(parseIconClickTracking(parser));
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }
    }

    private static String parseIconClickThrough(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, iconClickThroughTag);
        String value = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, iconClickThroughTag);
        return value;
    }

    private static String parseIconClickTracking(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, iconClickTrackingTag);
        String value = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, iconClickTrackingTag);
        return value;
    }

    private static String parseIconViewTracking(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, iconViewTrackingTag);
        String value = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, iconViewTrackingTag);
        return value;
    }

    private static final String companionAdsTag = "CompanionAds";
    private static final String companionTag = "Companion";
    private static final String companionClickThroughTag = "CompanionClickThrough";

    /**
     * Each Companion child is appended in order. An empty CompanionAds is returned as an empty
     * creative instead of being rejected.
     */
    private static VastModels.CompanionAdsCreative parseCompanionAds(XmlPullParser parser, boolean isInLine) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, companionAdsTag);

        VastModels.CompanionAdsCreative companionAds = new VastModels.CompanionAdsCreative();

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(companionTag)) {
                VastModels.Companion companion = parseCompanion(parser);
                companionAds.companions.add(companion);
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        return companionAds;
    }

    /**
     * width and height go through Integer.parseInt, so a missing or non-numeric attribute throws
     * NumberFormatException, which propagates past parseCreative and fails the enclosing Ad. As
     * with icons, the last resource element wins.
     */
    private static VastModels.Companion parseCompanion(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, companionTag);

        VastModels.Companion companion = new VastModels.Companion();
        companion.id = parser.getAttributeValue(null, idAttr);
        companion.width = Integer.parseInt(parser.getAttributeValue(null, widthAttr));
        companion.height = Integer.parseInt(parser.getAttributeValue(null, heightAttr));

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(staticResourceTag)) {
                companion.resource = parseStaticResource(parser);
            }
            else if (tagName.equals(iFrameResourceTag)) {
                companion.resource = parseIFrameResource(parser);
            }
            else if (tagName.equals(htmlResourceTag)) {
                companion.resource = parseHtmlResource(parser);
            }
            else if (tagName.equals(companionClickThroughTag)) {
                companion.clickThrough = parseCompanionClickThrough(parser);
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        return companion;
    }

    private static final String nonLinearAdsTag = "NonLinearAds";

    /**
     * Logs a warning and returns an empty NonLinearAdsCreative. The loop skips every child element
     * without reading it, so the parser still ends on the closing tag the caller expects.
     */
    private static VastModels.NonLinearAdsCreative parseNonLinearAds(XmlPullParser parser, boolean isInLine) throws XmlPullParserException, IOException, VastModels.VastException {
        AnvtLog.w(logTag, "This function is not yet implemented!!");
        parser.require(XmlPullParser.START_TAG, null, nonLinearAdsTag);

        VastModels.NonLinearAdsCreative nonLinearAds = new VastModels.NonLinearAdsCreative();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            VastHelpers.skipElement(parser);
        }

        return nonLinearAds;
    }

    private static final String extensionsTag = "Extensions";
    private static final String extensionTag = "Extension";

    /**
     * Each Extension child adds one entry in document order; other children are skipped.
     */
    private static List<VastModels.Extension> parseExtensions(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, extensionsTag);

        List<VastModels.Extension> extensions = new LinkedList<VastModels.Extension>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(extensionTag)) {
                VastModels.Extension extension = parseExtension(parser);
                extensions.add(extension);
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        return extensions;
    }

    /**
     * An Extension keeps its type attribute and its inner markup as raw text.
     */
    private static VastModels.Extension parseExtension(XmlPullParser parser) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, extensionTag);

        VastModels.Extension extension = new VastModels.Extension();
        extension.type = parser.getAttributeValue(null, typeAttr);
        String value = VastHelpers.readInnerXmlAsText(parser);
        extension.value = value;

        parser.require(XmlPullParser.END_TAG, null, extensionTag);

        return extension;
    }

    private static final String vastAdTagUriTag = "VASTAdTagURI";
    private static final String followAdditionalWrappersAttr = "followAdditionalWrappers";
    private static final String allowMultipleAdsAttr = "allowMultipleAds";
    private static final String fallbackOnNoAdAttr = "fallbackOnNoAd";

    /**
     * Reads a Wrapper and fetches the document named by VASTAdTagURI. It returns either the
     * fetched ads with this wrapper's trackers merged in, or a one-element list holding the
     * wrapper itself marked isEmptyWrapper. The fetch runs synchronously, with the outer parse
     * paused inside this element.
     */
    private static List<VastModels.Ad> parseWrapper(XmlPullParser parser, int redirectCount) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, wrapperTag);

        String followAdditionalWrappersValue = parser.getAttributeValue(null, followAdditionalWrappersAttr);
        String allowMultipleAdsValue = parser.getAttributeValue(null, allowMultipleAdsAttr);
        String fallbackOnNoAdValue = parser.getAttributeValue(null, fallbackOnNoAdAttr);

        // followAdditionalWrappers and allowMultipleAds both default to true; allowMultipleAds
        // becomes multipleAdsEnabled for the fetched document.
        boolean followAdditionalWrappersDefault = true;
        boolean followAdditionalWrappersBool = VastHelpers.stringToBoolean(followAdditionalWrappersValue, false, followAdditionalWrappersDefault);
        boolean allowMultipleAdsDefault = true;
        boolean allowMultipleAdsBool = VastHelpers.stringToBoolean(allowMultipleAdsValue, false, allowMultipleAdsDefault);
        VastHelpers.stringToBoolean(fallbackOnNoAdValue, false, true);

        // Budget handed to the fetched document: redirectCount 3 gives 2, then 1, then 0, and a
        // wrapper receiving 0 skips its URI. With followAdditionalWrappers false the fetched
        // document gets 0, so it can still yield inline ads, but none of its own wrappers fetch
        // further.
        int redirectDecrementedCount = followAdditionalWrappersBool ? redirectCount - 1 : 0;
        VastModels.Ad wrapperAd = new VastModels.Ad();
        VastModels.Vast adTag = null;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equals(adSystemTag)) {
                wrapperAd.adSystem = parseAdSystem(parser);
            }
            else if (tagName.equals(vastAdTagUriTag)) {
                // The budget is checked against the count this wrapper received, not the
                // decremented one. With redirectCount 0 the element is skipped unread.
                if (redirectCount > 0) {
                    // Each VASTAdTagURI triggers its own fetch, and a later one replaces the
                    // result of an earlier one.
                    adTag = fetchWrappedVast(parser, redirectDecrementedCount, allowMultipleAdsBool);
                }
                else {
                    VastHelpers.skipElement(parser);
                }
            }
            else if (tagName.equals(errorTag)) {
                wrapperAd.errors.add(readError(parser));
            }
            else if (tagName.equals(impressionTag)) {
                wrapperAd.impressions.add(parseImpression(parser));
            }
            else if (tagName.equals(creativesTag)) {
                // false keeps wrapper creatives lenient, so an empty Creatives or a Linear without
                // media is kept for merging.
                wrapperAd.creatives = parseCreatives(parser, false);
            }
            else if (tagName.equals(extensionsTag)) {
                wrapperAd.extensions = parseExtensions(parser);
            }
            else {
                VastHelpers.skipElement(parser);
            }
        }

        List<VastModels.Ad> fetchedAds = null;
        // Only the buffet is examined, because fetchWrappedVast has already appended the fetched
        // pod to it. An empty buffet is treated the same as having no document.
        if (adTag != null && adTag.adBuffet != null && !adTag.adBuffet.isEmpty()) {
            fetchedAds = adTag.adBuffet;
        }

        // A fetch that came back with an HTTP status of 300 or more fires this wrapper's Error
        // URLs with that status.
        if (adTag != null && adTag.httpErrorCode >= 300) {
            fireErrorTrackers(wrapperAd.errors, String.valueOf(adTag.httpErrorCode));
        }

        // Fetched ads are used when there are several, or when the single one has pingErrorCode -1
        // or below. Example: a single fetched ad with pingErrorCode 302 is not used; this wrapper
        // becomes empty and fires its Error URLs with 302.
        if (fetchedAds != null && (fetchedAds.size() != 1 || fetchedAds.get(0).pingErrorCode <= -1)) {
            mergeWrappedAds(wrapperAd, fetchedAds);
        }
        else {
            // A single fetched ad carrying a code passes that code up. Otherwise 303 is used,
            // including when the URI was skipped, the fetch failed or the fetched buffet was
            // empty.
            if (fetchedAds != null && fetchedAds.get(0).pingErrorCode > -1) {
                int code = fetchedAds.get(0).pingErrorCode;
                fireErrorTrackers(wrapperAd.errors, String.valueOf(code));
            }
            else {
                fireErrorTrackers(wrapperAd.errors, "303");
            }

            // Setting 302 when this wrapper had no budget lets an enclosing wrapper report 302
            // through the branch above, provided this empty wrapper reaches the buffet of its
            // document.
            if (redirectCount == 0) {
                wrapperAd.pingErrorCode = 302;
            }

            List<VastModels.Ad> adList = new ArrayList<>();
            // isEmptyWrapper lets readVast pair this ad with a filled non-pod ad when it holds a
            // pod position; with sequence 0 readVast drops it.
            wrapperAd.isEmptyWrapper = true;
            adList.add(wrapperAd);
            return adList;
        }

        return fetchedAds;
    }

    /**
     * Requests each error URL after replacing every [ERRORCODE] with the code; for example,
     * ...?code=[ERRORCODE] with 303 becomes ...?code=303. The requests run asynchronously, and the
     * method returns without waiting for them or checking their results. From API 24
     * (Build.VERSION_CODES.N) CompletableFuture.runAsync is used, which runs on the common
     * ForkJoinPool; below that, each URL gets its own single-thread executor.
     */
    private static void fireErrorTrackers(List<String> errors, String errorCode) {

        // parallelStream only spreads the string replacement and task submission; the network
        // calls themselves run on the asynchronous threads.
        errors.parallelStream().forEach(str -> {
            final String error = str.replace("[ERRORCODE]", errorCode);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CompletableFuture.runAsync(() -> JalvilixNetwork.wgetText(error, 3));
            } else {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    JalvilixNetwork.wgetText(error, 3);
                });
            }
        });
    }

    /**
     * Reads the VASTAdTagURI text and fetches and parses that document with the given depth.
     * Returns null when an exception escapes or parsing gives null, while a transport failure
     * still returns a Vast carrying httpErrorCode. Pod ads are appended to the buffet, so
     * parseWrapper sees every fetched ad in one list: buffet first, then the pod in sorted order.
     */
    private static VastModels.Vast fetchWrappedVast(XmlPullParser parser, int wrapperDepth, boolean allowMultipleAds) throws XmlPullParserException, IOException, VastModels.VastException {
        parser.require(XmlPullParser.START_TAG, null, vastAdTagUriTag);
        String uriValue = VastHelpers.readText(parser);
        parser.require(XmlPullParser.END_TAG, null, vastAdTagUriTag);

        VastModels.Vast adTag;
        try {
            // This re-enters getVast, so a chain of wrappers nests one network request and one
            // parse per level, bounded by wrapperDepth.
            adTag = getVast(uriValue, wrapperDepth, allowMultipleAds);
        }
        catch (Exception e) {
            AnvtLog.e(logTag, "Unable to parse the VAST document: " + e.getMessage());
            return null;
        }

        if (adTag == null) {
            return null;
        }
        if (adTag.adPod != null) {
            adTag.adBuffet.addAll(adTag.adPod);
        }

        return adTag;
    }

    /**
     * Every fetched ad receives the wrapper's trackers; with three fetched ads, each wrapper
     * Impression URL ends up in all three ads' lists.
     */
    private static void mergeWrappedAds(VastModels.Ad wrapperAd, List<VastModels.Ad> fetchedAds) {
        for (VastModels.Ad fetchedAd : fetchedAds) {
            mergeAdInto(wrapperAd, fetchedAd);
        }
    }

    /**
     * Appends instead of replacing: the fetched ad keeps its own errors, impressions and
     * extensions first, followed by the wrapper's. Creatives are then paired and merged by
     * mergeCreatives.
     */
    private static void mergeAdInto(VastModels.Ad wrapperAd, VastModels.Ad fetchedAd) {
        fetchedAd.errors.addAll(wrapperAd.errors);
        fetchedAd.impressions.addAll(wrapperAd.impressions);
        fetchedAd.extensions.addAll(wrapperAd.extensions);
        mergeCreatives(wrapperAd, fetchedAd);
    }

    /**
     * Walks the creatives of fetchedAd and pairs each with the wrapperAd creative of the same
     * class at the same position among creatives of that class. Example: fetched [Linear L1,
     * Companion C1, Linear L2] and wrapper [Linear W1, Companion WC] pair L1 with W1 and C1 with
     * WC; L2 is second among linears and the wrapper has only one, so L2 is left unchanged.
     */
    private static void mergeCreatives(VastModels.Ad wrapperAd, VastModels.Ad fetchedAd) {
        for (VastModels.Creative wrapperCreative : fetchedAd.creatives) {
            VastModels.Creative creative = findMatchingCreative(fetchedAd, wrapperCreative, wrapperAd);
            if (creative != null) {
                mergeCreative(creative, wrapperCreative);
            }
        }
    }

    /**
     * As mergeCreatives passes them, creative is the wrapper-side match and wrapperCreative is the
     * fetched ad's creative, so trackers flow into the fetched one. Both have exactly the same
     * class, so the casts hold. For linears, the wrapper's id and adId replace the fetched ones
     * when they are not null.
     */
    private static void mergeCreative(VastModels.Creative creative, VastModels.Creative wrapperCreative) {
        if (wrapperCreative instanceof VastModels.LinearCreative) {
            VastModels.LinearCreative linearWrapper = (VastModels.LinearCreative) creative;
            VastModels.LinearCreative linearFetchedTag = (VastModels.LinearCreative) wrapperCreative;
            linearFetchedTag.trackingEvents.addAll(linearWrapper.trackingEvents);
            linearFetchedTag.clickTracking.addAll(linearWrapper.clickTracking);
            linearFetchedTag.customClicks.addAll(linearWrapper.customClicks);

            if (linearWrapper.id != null) {
                linearFetchedTag.id = linearWrapper.id;
            }
            if (linearWrapper.adId != null) {
                linearFetchedTag.adId = linearWrapper.adId;
            }

            mergeIcons(linearWrapper, linearFetchedTag);
        }
        else if (wrapperCreative instanceof VastModels.NonLinearAdsCreative) {
            VastModels.NonLinearAdsCreative nonLinearWrapper = (VastModels.NonLinearAdsCreative) creative;
            VastModels.NonLinearAdsCreative nonLinearFetchedTag = (VastModels.NonLinearAdsCreative) wrapperCreative;
            nonLinearFetchedTag.trackingEvents.addAll(nonLinearWrapper.trackingEvents);
            mergeNonLinearAds(nonLinearWrapper, nonLinearFetchedTag);
        }
        else if (wrapperCreative instanceof VastModels.CompanionAdsCreative) {
            mergeCompanions((VastModels.CompanionAdsCreative) creative, (VastModels.CompanionAdsCreative) wrapperCreative);
        }
    }

    /**
     * Adds each wrapper icon whose program matches no fetched icon's program. Fetched [P1] and
     * wrapper [P1, P2] give [P1, P2], keeping the fetched P1 and taking P2 from the wrapper.
     */
    private static void mergeIcons(VastModels.LinearCreative wrapperLinear, VastModels.LinearCreative linearFetched) {
        for (VastModels.Icon wrapperIcon : wrapperLinear.icons) {
            boolean iconAlreadyInCreative = false;
            for (VastModels.Icon inlineIcon : linearFetched.icons) {
                if (!inlineIcon.program.equals(wrapperIcon.program)) { continue; }

                iconAlreadyInCreative = true;
                break;
            }
            if (iconAlreadyInCreative) { continue; }

            linearFetched.icons.add(wrapperIcon);
        }
    }

    /**
     * Each fetched NonLinear receives click tracking from its wrapper match, and the wrapper's
     * minSuggestedDuration replaces its own only when that value is above 0.
     */
    private static void mergeNonLinearAds(VastModels.NonLinearAdsCreative nonLinearWrapper, VastModels.NonLinearAdsCreative nonLinearFetchedTag) {
        for (VastModels.NonLinear nonLinearFetched : nonLinearFetchedTag.nonLinears) {
            VastModels.NonLinear nonLinearWrapped = findMatchingNonLinear(nonLinearFetched, nonLinearWrapper);
            if (nonLinearWrapped == null) { continue; }

            nonLinearFetched.clickTracking.addAll(nonLinearWrapped.clickTracking);
            if (nonLinearWrapped.minSuggestedDuration > 0) {
                nonLinearFetched.minSuggestedDuration = nonLinearWrapped.minSuggestedDuration;
            }
        }
    }

    /**
     * Matches by id and falls back to the first wrapper NonLinear, so the result is null only when
     * the wrapper has none. Example: fetched id b against wrapper ids [a, c] yields a.
     */
    private static VastModels.NonLinear findMatchingNonLinear(VastModels.NonLinear inNonLinear, VastModels.NonLinearAdsCreative wrapperNonLinearAds) {
        VastModels.NonLinear matchingNonLinear = null;
        for (VastModels.NonLinear wrapperNonLinear : wrapperNonLinearAds.nonLinears) {
            if (!inNonLinear.id.equals(wrapperNonLinear.id)) { continue; }
            matchingNonLinear = wrapperNonLinear;
            break;
        }

        if (matchingNonLinear == null && wrapperNonLinearAds.nonLinears.size() > 0) {
            matchingNonLinear = wrapperNonLinearAds.nonLinears.get(0);
        }

        return matchingNonLinear;
    }

    /**
     * For each fetched companion, a wrapper companion with the same id and a resource is appended
     * to the fetched list. Otherwise the wrapper companion found by id, or by size when no id
     * matches, gives its view and click tracking to the fetched one. Example: fetched [F1 id a
     * 300x250, F2 no id 728x90] and wrapper [W1 id a with resource, W2 728x90] give [F1, F2 with
     * W2's trackers, W1].
     */
    private static void mergeCompanions(VastModels.CompanionAdsCreative wrapperCompanionAds, VastModels.CompanionAdsCreative companionAdsFetchedTag) {
        // Collected separately so the list being iterated is not modified
        List<VastModels.Companion> addedCompanions = new LinkedList<>();
        for (VastModels.Companion companionFetched : companionAdsFetchedTag.companions) {
            VastModels.Companion companionInline = findCompanionById(companionFetched, wrapperCompanionAds);
            if (companionInline != null && companionInline.resource != null) {
                addedCompanions.add(companionInline);
            }
            else {
                if (companionInline == null) {
                    companionInline = findCompanionBySize(companionFetched, wrapperCompanionAds);
                }
                if (companionInline == null) { continue; }

                companionFetched.viewTracking.addAll(companionInline.viewTracking);
                companionFetched.clickTracking.addAll(companionInline.clickTracking);
            }
        }
        companionAdsFetchedTag.companions.addAll(addedCompanions);
    }

    /**
     * Returns the first wrapper companion whose id equals the fetched one, or null.
     */
    private static VastModels.Companion findCompanionById(VastModels.Companion companionFetched, VastModels.CompanionAdsCreative companionWrapped) {
        VastModels.Companion matchingCompanion = null;
        for (VastModels.Companion wrapperCompanion : companionWrapped.companions) {
            // A fetched companion without an id matches no wrapper companion by id.
            if (companionFetched.id == null || !companionFetched.id.equals(wrapperCompanion.id)) { continue; }
            matchingCompanion = wrapperCompanion;
            break;
        }
        return matchingCompanion;
    }

    /**
     * Returns the first wrapper companion with equal width and height, without comparing ids;
     * mergeCompanions calls it only after the id search found nothing.
     */
    private static VastModels.Companion findCompanionBySize(VastModels.Companion companionFetched, VastModels.CompanionAdsCreative companionWrapped) {
        VastModels.Companion matchingCompanion = null;
        for (VastModels.Companion wrapperCompanion : companionWrapped.companions) {
            if (companionFetched.width != wrapperCompanion.width || companionFetched.height != wrapperCompanion.height) { continue; }
            matchingCompanion = wrapperCompanion;
            break;
        }
        return matchingCompanion;
    }

    /**
     * Filtering uses getClass().equals, so a subclass does not match its parent class. The
     * position comes from indexOf, which compares with equals and returns the position of the
     * first equal creative.
     */
    private static VastModels.Creative findMatchingCreative(VastModels.Ad fetchedAd, VastModels.Creative fetchedCreative, VastModels.Ad wrapperAd) {
        Class<?> creativeType = fetchedCreative.getClass();
        List<VastModels.Creative> fetchedCreatives = new LinkedList<>();
        for (VastModels.Creative creative : fetchedAd.creatives) {
            if (creative.getClass().equals(creativeType)) {
                fetchedCreatives.add(creative);
            }
        }

        List<VastModels.Creative> wrapperCreatives = new LinkedList<>();
        for (VastModels.Creative creative : wrapperAd.creatives) {
            if (creative.getClass().equals(creativeType)) {
                wrapperCreatives.add(creative);
            }
        }

        int index = fetchedCreatives.indexOf(fetchedCreative);
        // Null when the wrapper has fewer creatives of this class than the position requires.
        if (wrapperCreatives.size() > index) {
            return wrapperCreatives.get(index);
        }

        return null;
    }

    /**
     * Tag passed to every AnvtLog call in this class.
     */
    private static final String logTag = "VastParser";
}
