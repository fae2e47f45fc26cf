/*
 * Holds the data model a VAST ad response is read into and turns it into the JSON the rest of the
 * SDK consumes. A Vast holds lists of Ad objects, and each Ad holds Creative subclasses (linear,
 * non-linear and companion). Those creatives in turn hold media files, tracking events, companions
 * and resources. Vast.toJson walks down this tree and Ad.toJson collects its fields mostly from
 * linear creatives. Each creative appends its own tracking entries into one shared array through
 * addTrackingEventsToJson. The enum and FlexibleOffset parse methods convert attribute strings,
 * and they return null for a missing value only when strict is false.
 */
package com.jalvilix.androidsdk.util.vast;

import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VastModels {
    /**
     * Log tag used when Vast.toJson reports a JSONException.
     */
    private static final String TAG = "VastModels";

    public enum PricingModel {
        CPC, CPM, CPE, CPV;

        /**
         * Upper-cases the value before valueOf, so "cpm" maps to CPM. An unknown name throws
         * IllegalArgumentException in either mode. With strict set, a null value reaches
         * toUpperCase and throws NullPointerException.
         */
        public static PricingModel parse(String value, boolean strict) {
            if (!strict && value == null) return null;
            return PricingModel.valueOf(value.toUpperCase());
        }
    }

    public enum MediaFileDelivery {
        STREAMING, PROGRESSIVE;

        /**
         * Follows the same null and upper-casing rules as PricingModel.parse, so "progressive"
         * yields PROGRESSIVE.
         */
        public static MediaFileDelivery parse(String value, boolean strict) {
            if (!strict && value == null) return null;
            return MediaFileDelivery.valueOf(value.toUpperCase());
        }
    }

    public enum CompanionAdsRequired {
        NONE, ANY, ALL;

        /**
         * Follows the same rules as the other enum parsers; "any" yields ANY.
         */
        public static CompanionAdsRequired parse(String value, boolean strict) {
            if (!strict && value == null) return null;
            return CompanionAdsRequired.valueOf(value.toUpperCase());
        }
    }

    public enum CompanionType {
        STATIC, HTML, IFRAME;

        /**
         * Follows the same rules as the other enum parsers; "iframe" yields IFRAME.
         */
        public static CompanionType parse(String value, boolean strict) {
            if (!strict && value == null) return null;
            return CompanionType.valueOf(value.toUpperCase());
        }
    }

    //region public static class VastException extends Exception
    public static class VastException extends Exception {
        /**
         * Keeps its own copy of the message so that getMessage and toString both return it
         * unchanged.
         */
        private String message = null;

        public VastException(String message) {
            super(message);
            this.message = message;
        }

        /**
         * Returns only the message, without the class-name prefix that Throwable.toString would
         * add, and returns null if the exception was built with null.
         */
        @Override
        public String toString() {
            return message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
    //endregion /public static class VastException extends Exception

    //region public static class Vast
    public static class Vast {
        /**
         * Stays -1 unless a caller sets it.
         */
        public int httpErrorCode = -1;
        public String version = null;
        public String error = null;
        /**
         * Created empty by the constructor and used as the fallback list in toJson.
         */
        public List<Ad> adBuffet = null;
        /**
         * Left null by the constructor. When set and non-empty, it takes precedence over adBuffet
         * in toJson.
         */
        public List<Ad> adPod = null;

        protected Vast() {
            this.adBuffet = new LinkedList<>();
        }

        /**
         * Serializes the pod if it produced any entries and otherwise the buffet, never both. With
         * two pod ads and three buffet ads, the array holds two entries. If any ad fails to
         * serialize, the method returns null rather than a partial array.
         */
        public JSONArray toJson() {
            JSONArray jsonArray = new JSONArray();
            try {
                if (adPod != null) {
                    for (Ad ad : adPod) {
                        jsonArray.put(ad.toJson());
                    }
                }
                // Because the test is on the array length rather than on adPod, a null pod and an
                // empty pod both fall through to the buffet.
                if (jsonArray.length() == 0 && adBuffet != null) {
                    for (Ad ad : adBuffet) {
                        jsonArray.put(ad.toJson());
                    }
                }
            } catch (JSONException e) {
                AnvtLog.e(TAG, "Unable to create JSONArray from VAST: " + e);
                return null;
            }

            return jsonArray;
        }
    }
    //endregion /public static class Vast

    //region public static class Ad implements Comparable<Ad>
    public static class Ad implements Comparable<Ad> {
        public String id = null;
        /**
         * Position used by compareTo, so ads sort by ascending sequence.
         */
        public int sequence = 0;
        public AdSystem adSystem = null;
        public String adTitle = null;
        public String description = null;
        public String advertiser = null;
        public Pricing pricing = null;
        public String survey = null;
        /**
         * Error URLs; toJson does not include them.
         */
        public List<String> errors = null;
        /**
         * Impression URLs, emitted first in the tracking array as IMPRESSION entries.
         */
        public List<String> impressions = null;
        public List<Creative> creatives = null;
        public List<Extension> extensions = null;
        public boolean isEmptyWrapper = false;
        public int pingErrorCode = -1;

        /**
         * Creates all four lists empty so the toJson helpers can iterate them without null checks.
         */
        protected Ad() {
            this.errors = new LinkedList<>();
            this.impressions = new LinkedList<>();
            this.creatives = new LinkedList<>();
            this.extensions = new LinkedList<>();
        }

        @Override
        public int compareTo(final Ad other) {
            // Negative when this ad's sequence is lower, so an ad with sequence 1 sorts before one
            // with sequence 2.
            return sequence - other.sequence;
        }

        /**
         * Builds one flat object per ad. Most values come from linear creatives, companions come
         * from companion creatives, and tracking comes from every creative. JSONObject.put removes
         * a key whose value is null, so a missing id, title or description leaves that key out.
         */
        public JSONObject toJson() throws JSONException {
            JSONObject ad = new JSONObject();
            ad.put("duration", this.getDurationSec());
            ad.put("tracking", getTrackingJson());
            ad.put("companions", getCompanionsJson());
            ad.put("ad_system", getAdSystemName());
            ad.put("ad_creative_id", getCreativeId());
            ad.put("skip", getSkipJson());
            ad.put("ad_id", this.id);
            ad.put("ad_title", this.adTitle);
            ad.put("ad_description", this.description);
            ad.put("ad_parameters", getAdParameters());
            ad.put("media", getMediaJson());
            ad.put("isClientSide", true);
            ad.put("interactive", getInteractiveJson());
            ad.put("clickThru", getClickThrough());

            return ad;
        }

        /**
         * Reads only the first LinearCreative and returns 0 when the ad has none.
         */
        private double getDurationSec() {

            LinearCreative linearCreative = null;
            for (Creative creative : creatives) {
                if (creative instanceof LinearCreative) {
                    linearCreative = (LinearCreative)creative;
                    break;
                }
            }

            if (linearCreative == null) {
                // No LinearCreative was present
                return 0;
            }
            else {
                // Treats the duration as milliseconds, so 15000 becomes 15.0 seconds.
                long durationMs = linearCreative.duration;
                return ((double)durationMs/1000.0);
            }
        }

        /**
         * Puts impressions first, then each creative's entries in list order, all appended into
         * the same array.
         */
        private JSONArray getTrackingJson() throws JSONException {
            JSONArray tracking = new JSONArray();

            // Add impressions to tracking array
            for (String u : impressions) {
                tracking.put(VastHelpers.createTrackingEventJson("IMPRESSION", u));
            }
            for (Creative creative : creatives) {
                creative.addTrackingEventsToJson(tracking);
            }

            return tracking;
        }

        /**
         * Flattens the companions of every companion creative into one array, in creative order
         * and then companion order.
         */
        private JSONArray getCompanionsJson() throws JSONException {
            JSONArray companions = new JSONArray();
            for(Creative creative : creatives) {
                if (creative instanceof CompanionAdsCreative) {
                    for (Companion comp : ((CompanionAdsCreative) creative).companions) {
                        JSONObject companion = new JSONObject();
                        companion.put("id", comp.id);
                        companion.put("width", comp.width);
                        companion.put("height", comp.height);
                        companion.put("clickthrough", comp.clickThrough);
                        companion.put("content", comp.getContent());
                        companion.put("type", comp.getType());
                        companions.put(companion);
                    }
                }
            }

            return companions;
        }

        /**
         * Null when no AdSystem was set, which removes ad_system from the output.
         */
        private String getAdSystemName() throws JSONException {
            if (this.adSystem != null) {
                return this.adSystem.value;
            }
            return null;
        }

        /**
         * Unlike the other getters, this loop does not stop at the first match. With several
         * linear creatives it returns the last one's id, and it returns null when there is none.
         */
        private String getCreativeId() throws JSONException {

            String id = null;

            if (creatives != null && !creatives.isEmpty()) {
                for (Creative creative : creatives) {
                    if (creative instanceof LinearCreative) {
                        id = creative.id;
                    }
                }
            }

            return id;
        }

        /**
         * Appends the media files of all linear creatives, in order, into one array.
         */
        private JSONArray getMediaJson() throws JSONException {
            JSONArray media = new JSONArray();
            for (Creative creative : creatives) {
                if (creative instanceof LinearCreative) {
                    ((LinearCreative)creative).addMediaFilesToJson(media);
                }
            }

            return media;
        }

        /**
         * All linear creatives write into the same object, so only one set of type, url and
         * related keys survives.
         */
        private JSONObject getInteractiveJson() throws JSONException {
            JSONObject sources = new JSONObject();
            for (Creative creative : creatives) {
                if (creative instanceof LinearCreative) {
                    ((LinearCreative) creative).addInteractiveCreativeFilesToJson(sources);
                }
            }
            return sources;
        }

        /**
         * Returns the first linear creative's clickThrough, which may itself be null. The empty
         * string comes back only when there is no linear creative.
         */
        private String getClickThrough() throws JSONException {
            String clickthrough = "";
            for (Creative creative : creatives) {
                if (creative instanceof LinearCreative) {
                    clickthrough = ((LinearCreative) creative).clickThrough;
                    break;
                }
            }
            return clickthrough;
        }

        /**
         * An empty object means the ad is not skippable. When it is skippable, skipOffsetSec holds
         * absoluteOffset for a time offset or relativeOffset (the fraction computed in
         * FlexibleOffset) for a percentage. A later linear creative with an offset overwrites an
         * earlier one.
         */
        private JSONObject getSkipJson() throws JSONException {
            JSONObject skip = new JSONObject();
            for (Creative creative : creatives) {
                if (creative instanceof LinearCreative) {
                    FlexibleOffset skipOffset = ((LinearCreative)creative).skipOffset;
                    if (skipOffset != null) {
                        skip.put("isSkippable", true);
                        skip.put("isAbsolute", skipOffset.isAbsolute);
                        if (skipOffset.isAbsolute) {
                            skip.put("skipOffsetSec", skipOffset.absoluteOffset);
                        }
                        else {
                            skip.put("skipOffsetSec", skipOffset.relativeOffset);
                        }
                    }
                }
            }

            return skip;
        }

        /**
         * Uses the same first-linear rule as getClickThrough: the empty string comes back only
         * when no linear creative exists.
         */
        private String getAdParameters() throws JSONException {
            String params = "";
            for (Creative creative : creatives) {
                if (creative instanceof LinearCreative) {
                    params = ((LinearCreative)creative).adParameters;
                    break;
                }
            }
            return params;
        }
    }
    //endregion /public static class Ad implements Comparable<Ad>

    // region public static class Extension
    public static class Extension {
        public String type = null;
        public String value = null;

        protected Extension() {
        }
    }
    // endregion /public static class Extension

    // region public static class AdSystem
    public static class AdSystem {
        public String version = null;
        public String value = null;

        protected AdSystem() {
        }
    }
    //endregion /public static class AdSystem

    //region public static class Pricing
    public static class Pricing {
        public PricingModel model = null;
        public String currency = null;
        public double value = 0.0;

        protected Pricing() {
        }
    }
    //endregion /public static class Pricing

    //region public static class TrackingEvent
    public static class TrackingEvent {
        /**
         * Compared case-insensitively against "progress" in LinearCreative and otherwise passed
         * through as it is.
         */
        public String type = null;
        /**
         * Reaches the JSON only through the helper overload that takes the whole event, which is
         * used for progress events.
         */
        public FlexibleOffset offset = null;
        public String value = null;
    }
    //endregion /public static class TrackingEvent

    //region public abstract static class Creative
    public abstract static class Creative {
        public String id = null;
        public int sequence = 0;
        public String adId = null;
        public String apiFramework = null;

        /**
         * Each subclass appends its entries to the caller's array instead of returning a new one,
         * so Ad.getTrackingJson can gather every creative into one list.
         */
        public abstract void addTrackingEventsToJson(JSONArray trackingArr) throws JSONException;
    }
    //endregion /public abstract static class Creative

    //region public static class LinearCreative extends Creative
    public static class LinearCreative extends Creative {
        /**
         * Null when the creative cannot be skipped; Ad.getSkipJson reads it.
         */
        public FlexibleOffset skipOffset = null;
        public String adParameters = null;
        /**
         * Held in milliseconds, since Ad.getDurationSec divides it by 1000.
         */
        public long duration = 0;
        public List<MediaFile> mediaFiles = null;
        public List<InteractiveCreativeFile> interactiveCreativeFile = null;
        public List<TrackingEvent> trackingEvents = null;
        /**
         * Emitted both as the ad's clickThru value and as a CLICKTHROUGH tracking entry.
         */
        public String clickThrough = null;
        public List<String> clickTracking = null;
        public List<String> customClicks = null;
        public List<Icon> icons = null;
        public List<Object> extensions = null;

        /**
         * Starts every list empty so the serialization loops need no null checks, while skipOffset
         * and clickThrough stay null.
         */
        protected LinearCreative() {
            this.mediaFiles = new LinkedList<>();
            this.trackingEvents = new LinkedList<>();
            this.clickTracking = new LinkedList<>();
            this.customClicks = new LinkedList<>();
            this.icons = new LinkedList<>();
            this.extensions = new LinkedList<>();
        }

        @Override
        public void addTrackingEventsToJson(JSONArray trackingArr) throws JSONException {
            for (VastModels.TrackingEvent event : trackingEvents) {
                // Progress events go through the overload that takes the whole event, so their
                // offset can travel with them. Other types pass only their type and URL.
                if (event.type.equalsIgnoreCase("progress")) {
                    trackingArr.put(VastHelpers.createTrackingEventJson(event));
                }
                else {
                    trackingArr.put(VastHelpers.createTrackingEventJson(event.type.toString(), event.value));
                }
            }

            // Within a linear creative the order is tracking events, then click tracking, then the
            // click-through.
            for (String u : clickTracking) {
                trackingArr.put(VastHelpers.createTrackingEventJson("CLICKTRACKING", u));
            }

            if (clickThrough != null) {
                trackingArr.put(VastHelpers.createTrackingEventJson("CLICKTHROUGH", clickThrough));
            }
        }

        /**
         * Copies only a subset of the MediaFile fields; delivery, codec, id and the bitrate bounds
         * are left out.
         */
        public void addMediaFilesToJson(JSONArray jsonArray) throws JSONException{
            for (MediaFile media : mediaFiles) {
                JSONObject mobj = new JSONObject();
                mobj.put("type", media.type);
                mobj.put("bitrate", media.bitrate);
                mobj.put("url", media.url);
                mobj.put("width", media.width);
                mobj.put("height", media.height);
                mobj.put("apiFramework", media.apiFramework);
                jsonArray.put(mobj);}
        }

        /**
         * Writes into the caller's object instead of appending. Each file therefore overwrites the
         * previous one's keys, and the last file in the list wins.
         */
        public void addInteractiveCreativeFilesToJson(JSONObject jsonObject) throws JSONException{
            for (InteractiveCreativeFile source : interactiveCreativeFile) {
                jsonObject.put("type", source.type);
                jsonObject.put("variableDuration", source.variableDuration);
                jsonObject.put("url", source.url);
                jsonObject.put("apiFramework", source.apiFramework);
            }
        }
    }
    //endregion /public static class LinearCreative extends Creative

    //region public static class NonLinearAdsCreative extends Creative
    public static class NonLinearAdsCreative extends Creative {
        public List<NonLinear> nonLinears = null;
        public List<TrackingEvent> trackingEvents = null;

        protected NonLinearAdsCreative() {
            this.nonLinears = new LinkedList<>();
            this.trackingEvents = new LinkedList<>();
        }

        @Override
        public void addTrackingEventsToJson(JSONArray trackingArr) throws JSONException {
            for (TrackingEvent event : trackingEvents) {
                trackingArr.put(VastHelpers.createTrackingEventJson(event.type.toString(), event.value));
            }

            for (NonLinear ad : nonLinears) {
                ad.addTrackingEventsToJson(trackingArr);
            }
        }
    }
    //endregion /public static class NonLinearAdsCreative extends Creative

    //region public static class CompanionAdsCreative extends Creative
    public static class CompanionAdsCreative extends Creative {
        public CompanionAdsRequired required = null;
        public List<Companion> companions = null;

        protected CompanionAdsCreative() {
            this.companions = new LinkedList<>();
        }

        /**
         * Delegates to each companion in list order, because the creative itself carries no
         * events.
         */
        @Override
        public void addTrackingEventsToJson(JSONArray trackingArr) throws JSONException {
            for (Companion c : companions) {
                c.addTrackingEventsToJson(trackingArr);
            }
        }
    }
    //endregion   /public static class CompanionAdsCreative extends Creative

    //region public interface Resource
    public interface Resource {
        /* Just a marker interface */
    }
    //endregion /public interface Resource

    //region public static class StaticResource implements Resource
    public static class StaticResource implements Resource {
        /**
         * MIME type that Companion.getMimeType exposes.
         */
        public String creativeType = null;
        public String url = null;

        protected StaticResource() {
        }
    }
    //endregion /public static class StaticResource implements Resource

    //region public static class HtmlResource implements Resource
    public static class HtmlResource implements Resource {
        /**
         * Markup that Companion.getContent returns for HTML companions.
         */
        public String value = null;

        protected HtmlResource() {
        }
    }

    //endregion /public static class HtmlResource implements Resource

    //region public static class IFrameResource implements Resource
    public static class IFrameResource implements Resource {
        public String url = null;

        protected IFrameResource() {
        }
    }
    //endregion /public static class IFrameResource implements Resource

    //region public static class FlexibleOffset
    public static class FlexibleOffset {
        /**
         * By default these fields describe an absolute offset of zero. Parsing sets only one of
         * the two value fields.
         */
        public boolean isAbsolute = true;
        public long absoluteOffset = 0;
        public double relativeOffset = 0;

        /**
         * Returns null for a missing value only in lenient mode. With strict set, a null value
         * reaches endsWith and throws NullPointerException.
         */
        public static FlexibleOffset parse(final String value, boolean strict) {
            if (!strict && value == null) {
                return null;
            }
            return parseOffsetValue(value, strict);
        }

        private static FlexibleOffset parseOffsetValue(final String value, boolean strict) {
            // A trailing percent sign selects the relative form; any other value goes to the time
            // parser.
            if (value.endsWith("%")) {
                double doubleValue = VastHelpers.percentStringToDouble(value, strict);
                // A NaN result from the helper means the value could not be read, and the method
                // then falls through to the null return.
                if (!Double.isNaN(doubleValue)) {
                    FlexibleOffset fo = new FlexibleOffset();
                    // Stored as a fraction, so a helper result of 25 becomes 0.25.
                    fo.relativeOffset = doubleValue / 100.0;
                    fo.isAbsolute = false;
                    return fo;
                }
            }
            else {
                long result = VastHelpers.timeStringToLong(value, strict);
                // A negative result means the time could not be read. Zero is accepted.
                if (result >= 0) {
                    FlexibleOffset fo = new FlexibleOffset();
                    fo.absoluteOffset = result;
                    fo.isAbsolute = true;
                    return fo;
                }
            }

            // Reached whenever a helper rejected the value.
            return null;
        }
    }
    //endregion /public static class FlexibleOffset

    //region public static class Companion
    public static class Companion {
        public String id = null;
        public int width = 0;
        public int height = 0;
        public int assetWidth = 0;
        public int assetHeight = 0;
        public int expandedWidth = 0;
        public int expandedHeight = 0;
        public String apiFramework = null;
        public String adSlotId = null;
        /**
         * Its concrete class decides what getType, getContent and getMimeType return.
         */
        public Resource resource = null;
        public String adParameters = null;
        public String altText = null;
        public String clickThrough = null;
        public List<String> clickTracking = null;
        public List<String> viewTracking = null;

        protected Companion() {
            this.clickTracking = new LinkedList<>();
            this.viewTracking = new LinkedList<>();
        }

        /**
         * Only static resources carry a MIME type, so HTML and iframe companions return null.
         */
        public String getMimeType() {
            if (resource instanceof StaticResource) {
                return ((StaticResource)resource).creativeType;
            }
            else {
                return null;
            }
        }

        /**
         * Returns the URL for static and iframe resources, the markup itself for HTML, and null
         * when there is no resource.
         */
        public String getContent() {
            if (resource instanceof StaticResource) {
                return ((StaticResource)resource).url;
            }
            else if (resource instanceof IFrameResource) {
                return ((IFrameResource)resource).url;
            }
            else if (resource instanceof HtmlResource) {
                return ((HtmlResource)resource).value;
            }
            else {
                return null;
            }
        }

        /**
         * Null for a missing or unrecognized resource, which drops the type key from the companion
         * JSON.
         */
        public CompanionType getType() {
            if (resource instanceof StaticResource) {
                return CompanionType.STATIC;
            }
            else if (resource instanceof IFrameResource) {
                return CompanionType.IFRAME;
            }
            else if (resource instanceof HtmlResource) {
                return CompanionType.HTML;
            }
            else {
                return null;
            }
        }

        /**
         * Appends view tracking first, then click tracking, then the click-through, all into the
         * caller's array.
         */
        public void addTrackingEventsToJson(JSONArray trackingArr) throws JSONException {
            for (String u : viewTracking) {
                trackingArr.put(VastHelpers.createTrackingEventJson("VIEWTRACKING", u));
            }

            for (String u : clickTracking) {
                trackingArr.put(VastHelpers.createTrackingEventJson("CLICKTRACKING", u));
            }

            if (clickThrough != null) {
                trackingArr.put(VastHelpers.createTrackingEventJson("CLICKTHROUGH", clickThrough));
            }

        }
    }
    //endregion /public static class Companion

    //region public static class NonLinear
    public static class NonLinear {
        public String id = null;
        public int width = 0;
        public int height = 0;
        public int expandedWidth = 0;
        public int expandedHeight = 0;
        public boolean scalable = false;
        public boolean maintainAspectRatio = true;
        public long minSuggestedDuration = 0;
        public String apiFramework = null;
        public Resource resource = null;
        public String clickThrough = null;
        public List<String> clickTracking = null;
        public String adParameters = null;

        protected NonLinear() {
            this.clickTracking = new LinkedList<>();
        }

        /**
         * Emits only click entries, because NonLinear has no view tracking list.
         */
        public void addTrackingEventsToJson(JSONArray trackingArr) throws JSONException {
            for (String u : clickTracking) {
                trackingArr.put(VastHelpers.createTrackingEventJson("CLICKTRACKING", u));
            }

            if (clickThrough != null) {
                trackingArr.put(VastHelpers.createTrackingEventJson("CLICKTHROUGH", clickThrough));
            }
        }
    }
    //endregion /public static class NonLinear

    //region public static class MediaFile
    public static class MediaFile {
        public String id = null;
        public MediaFileDelivery delivery = null;
        public String type = null;
        public long bitrate = 0;
        public long minBitrate = 0;
        public long maxBitrate = 0;
        public int width = 0;
        public int height = 0;
        public boolean scalable = false;
        public boolean maintainAspectRatio = true;
        public String codec = null;
        public String apiFramework = null;
        public String url = null;

        protected MediaFile() {
        }
    }
    //endregion /public static class MediaFile

    //region public static class Icon
    public static class Icon {
        public String program = null;
        public int width = 0;
        public int height = 0;
        public String xPosition = null;
        public String yPosition = null;
        public long duration = 0;
        public long offset = 0;
        public String apiFramework = null;
        public Resource resource = null;
        public String clickThrough = null;
        public List<String> clickTracking = null;
        public List<String> viewTracking = null;

        protected Icon() {
            this.clickTracking = new LinkedList<>();
            this.viewTracking = new LinkedList<>();
        }
    }
    //endregion /public static class Icon

    //region public static class InteractiveCreativeFile
    public static class InteractiveCreativeFile {
        public String type = null;
        /**
         * Defaults to true and is copied as variableDuration into the interactive JSON.
         */
        public boolean variableDuration = true;
        public String apiFramework = null;
        public String url = null;

        protected InteractiveCreativeFile() {
        }
    }
    //endregion /public static class InteractiveCreativeFile


}
