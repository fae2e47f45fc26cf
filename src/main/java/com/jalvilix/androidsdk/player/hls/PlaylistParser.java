package com.jalvilix.androidsdk.player.hls;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.ANVUtilityFunctions;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.CastHelper;
import com.jalvilix.androidsdk.util.VastAd;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is our POJO for parsing the m3u8 playlist. This is by no means
 * a generic m3u8 parser, it is tailored to the playlists this SDK receives.
 */

public class PlaylistParser {

    private static final String TAG = PlaylistParser.class.getSimpleName();

    private class Tags {
        static final String ENDLIST                 = "#EXT-X-ENDLIST";
        static final String DISCONTINUITY_SEQUENCE  = "#EXT-X-DISCONTINUITY-SEQUENCE:";
        static final String DISCONTINUITY           = "#EXT-X-DISCONTINUITY";
        static final String EXTINF                  = "#EXTINF:";
        static final String SEGMENT_INFO            = "#JALVILIX-SEGMENT-INFO:";
        static final String STREAM_CUE              = "#JALVILIX-STREAM-CUE:";
        static final String STREAM_CUE_SEC          = "#JALVILIX-STREAM-CUE-SEC:";
    }

    /**
     * Stateless. Parses an m3u8 playlist into the proper data structures which
     * can then be used to work with the playlist. Only handles the SDK specific tags.
     * @param playlist The contents of the m3u8 playlist as string
     * @return The Playlist data structure.
     */
    public Playlist parsePlaylist(String playlist)  {
        Scanner scanner = new Scanner(playlist);
        Playlist ret = new Playlist();
        Disc disc = new Disc();
        SegmentGroup group = new SegmentGroup();
        Segment segment = new Segment();
        boolean ended = false;

        // Loop through lines, if a line is not a tag line,
        // then we will pick up the URL from the next line.
        while(scanner.hasNext()) {

            String line = scanner.nextLine();
            if (line.startsWith(Tags.STREAM_CUE)){
                segment.data = ANVUtilityFunctions.parseANVStreamCue(line.substring(Tags.STREAM_CUE.length()).trim());
            } else if (line.startsWith(Tags.STREAM_CUE_SEC) && segment.data == null) {
                segment.data = ANVUtilityFunctions.parseANVStreamCueSec(line.substring(Tags.STREAM_CUE_SEC.length()).trim());
            }else if (line.startsWith(Tags.SEGMENT_INFO)) {
                // Attributes are split on commas and then on "=", so a value that itself contains
                // a comma or an equals sign is dropped from the map.
                HashMap<String, String> attribs = parseAttributes(Tags.SEGMENT_INFO, line);
                // A type value other than ad, master or slate leaves the segment type unchanged,
                // while a missing type key resets it to UNKNOWN.
                if (attribs.containsKey("type")) {
                    if (attribs.get("type").equalsIgnoreCase("ad")) {
                        segment.type = SegmentType.AD;
                    } else if (attribs.get("type").equalsIgnoreCase("master")) {
                        segment.type = SegmentType.CONTENT;
                    } else if (attribs.get("type").equalsIgnoreCase("slate")) {
                        segment.type = SegmentType.SLATE;
                    }
                } else {
                    segment.type = SegmentType.UNKNOWN;
                }
            } else if (line.startsWith(Tags.EXTINF)) {
                // Only the first comma separated value, the duration, is used; any title after the
                // comma is ignored.
                String [] items = splitValues(Tags.EXTINF, line);
                if (items == null || items.length < 1) {
                    AnvtLog.e(TAG, "Invalid segment line: " + line);
                    continue;
                }

                try {
                    // On a bad number the segment keeps its default duration of 0.1 seconds, and
                    // parsing goes on to read the URL.
                    double duration = Double.parseDouble(items[0]);
                    segment.duration = duration;
                } catch (NumberFormatException e) {
                    AnvtLog.e(TAG, "Unable to parse segment duration: " + line);
                }

                // Assumes the URL is on the line right after the tag;
                // blank lines in between are not handled.
                String nextLine = scanner.nextLine();
                if (nextLine.startsWith("#")) {
                    AnvtLog.e(TAG, "Unable to parse segment url: " + nextLine);
                } else {
                    segment.url = nextLine; // assume next line is the URL
                }

                // The mismatch is only logged; the segment is still added, and the group keeps the
                // type of its first segment.
                if (group.getSegmentCount() > 0 && group.type != segment.type) {
                    AnvtLog.e(TAG, "Critical error. Segment type is not equal to disc type!");
                }

                group.addSegment(segment);
                // Tags between two EXTINF lines describe the next segment, so a fresh Segment
                // collects them.
                segment = new Segment();
            } else if (line.startsWith(Tags.DISCONTINUITY_SEQUENCE)) {
                // This tag is ignored.
            } else if (line.equalsIgnoreCase(Tags.DISCONTINUITY)) {
                // Repeated discontinuity tags, or one before any segment, would otherwise add
                // empty groups.
                if (group.getSegmentCount() == 0) {
                    // Nothing read yet for this group, continue.
                    continue;
                }

                // Consecutive groups of the same type are merged into one disc; a change of type
                // closes the current disc first. For example, ad, ad, content groups give one ad
                // disc with two groups, then one content disc.
                if (disc.getGroupCount() > 0 && disc.type != group.type) {
                    ret.addDisc(disc);
                    disc = new Disc();
                }

                // Done reading segment group, add it!
                disc.addGroup(group);
                group = new SegmentGroup();
            } else if (line.startsWith(Tags.ENDLIST)) {
                // Edge case of last segment of a disc lacking the discontinuity tag.
                if (group.getSegmentCount() == 0) {
                    // Empty segment group? Skip it!
                    continue;
                }

                // Check if discs need flushing
                if (disc.getGroupCount() > 0 && disc.type != group.type) {
                    // Same flushing rule as for a discontinuity, so the trailing group never joins
                    // a disc of another type.
                    ret.addDisc(disc);
                    disc = new Disc();
                }

                // Done reading disc and segment, add them.
                disc.addGroup(group);
                // After ENDLIST the disc and group are not replaced, so a further ENDLIST with a
                // non-empty group would add them a second time. Without an ENDLIST tag, the
                // segments after the last discontinuity are added after the loop.
                ret.addDisc(disc);
                ended = true;
            }
        }

        // When no ENDLIST added them (a live playlist has none, or it came right after a
        // discontinuity), the last group and disc are flushed here the same way.
        if (!ended && group.getSegmentCount() > 0) {
            if (disc.getGroupCount() > 0 && disc.type != group.type) {
                ret.addDisc(disc);
                disc = new Disc();
            }
            disc.addGroup(group);
        }
        if (!ended && disc.getGroupCount() > 0) {
            ret.addDisc(disc);
        }

        scanner.close();
        // Start times are only known once all discs exist, so they are computed after the whole
        // playlist is read.
        ret.computeTimes();
        String listing = ret.describe();
        AnvtLog.d(TAG, listing);
        return ret;
    }

    /**
     * Creating a simple playlist with one disc and one group and segment.
     * @param playable the playable object with the VAST ad to create the playlist from.
     * @return The playlist, empty if there is no VAST ad or it is a VPAID ad.
     */
    public Playlist buildFromVast(Playable playable) {

        Playlist pl = new Playlist();

        VastAd vast = playable.getVast();
        // VPAID ads get an empty playlist, with no discs, the same as having no VAST.
        if (vast == null || vast.isVpaidAd()) {
            return pl;
        }

        Disc disc = new Disc();
        disc.type = SegmentType.AD;
        disc.contentStart = 0;
        // The VAST duration is in milliseconds, while playlist times are in seconds; 15000 gives
        // 15.0.
        disc.duration = vast.getDuration() / 1000.0;

        SegmentGroup group = new SegmentGroup();
        group.type = SegmentType.AD;
        group.contentStart = 0;
        group.adId = vast.getAdID();
        group.skippable = vast.isSkippable;
        group.skipOffsetSec = vast.skipOffsetSec;

        // Every tracker URL becomes its own entry, so an event with three URLs adds three objects
        // with the same type.
        JSONArray tracking = new JSONArray();
        if (vast.getTrackers() != null) {
            HashMap<String, ArrayList<String>> trackers = vast.getTrackers();
            for (String k : trackers.keySet()) {
                ArrayList<String> urlArr = trackers.get(k);
                if (urlArr != null) {
                    for (String u : urlArr) {
                        JSONObject o = new JSONObject();
                        try {
                            o.putOpt("type", k);
                            o.putOpt("url", u);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        tracking.put(o);
                    }
                }
            }
        }

        group.tracking = tracking;

        JSONObject adJson = new JSONObject();
        try {

            adJson.put("companions", new JSONArray());
            adJson.put("tracking", tracking);

            JSONObject mediaJson = new JSONObject();
            mediaJson.put("type", vast.getFormat());
            mediaJson.put("bitrate", vast.getBitrate());
            mediaJson.put("url", vast.getPlayURL());
            adJson.put("media", mediaJson);

            adJson.put("ad_id", vast.getAdID());
            adJson.put("system", vast.getAdSystem());
            adJson.put("isSkippable", vast.isSkippable);
            adJson.put("duration", vast.getDuration());
            adJson.put("skipOffset", vast.skipOffsetSec);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Segment seg = new Segment();
        seg.type = SegmentType.AD;
        seg.duration = vast.getDuration() / 1000.0;
        // adJson is always a JSONObject here, so the instrumented toString branch is the one
        // taken.
        seg.data = adJson instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) adJson) : adJson.toString();

        group.addSegment(seg);
        disc.addGroup(group);
        pl.addDisc(disc);
        // The VAST playlist is rebuilt through computeTimes, so the single ad disc starts at 0 in
        // both timelines.
        pl.computeTimes();
        return pl;

    }

    public static final class Playlist {
        public JSONObject info;
        private int discIndex;
        private int groupIndex;
        private int segmentIndex;
        private ArrayList<Disc> discs = new ArrayList<Disc>();
        private int contentCount = 0;
        private int adCount = 0;
        private double contentDuration = 0;

        /**
         * Returns an Array list of the discs in this playlist.
         * @return The discs, never null.
         */
        public ArrayList<Disc> getDiscs() {
            // discs is set at construction and never reassigned in this class, so the empty list
            // here is only a guard.
            if (discs == null) {
                return new ArrayList<Disc>();
            }
            return discs;
        }

        public double getContentDuration() {
            return contentDuration;
        }

        /**
         * This sums every disc, ads included, unlike getContentDuration which counts only non-ad
         * discs.
         */
        public double getTotalDuration() {
            double d =0;
            for(Disc dd : discs) {
                d += dd.getDuration();
            }
            return d;
        }

        /**
         * An out-of-range index is logged and returns null, rather than throwing.
         */
        public Disc getDisc(int index) {
            Disc ret = null;
            try {
                ret = discs.get(index);
            } catch (IndexOutOfBoundsException e) {
                AnvtLog.e(PlaylistParser.TAG, "Invalid block requested: size: " + discs.size() + " req: " + index);
            }
            return ret;
        }

        /**
         * Adds a new disc to this playlist. Updates the contentStart for this disc
         * and sets the disc and group counts.
         * @param disc Disc to add.
         */
        public void addDisc(Disc disc) {
            // contentStart is the content time added so far, so an ad disc gets the content time
            // before it. For example, after a 30 second content disc, a following ad disc gets
            // contentStart 30.
            disc.contentStart = contentDuration;
            // Ad discs and all other discs are numbered separately, and only non-ad discs add to
            // the content duration; SLATE counts as content here.
            if (disc.type == SegmentType.AD) {
                disc.typeIndex = adCount;
                adCount++;
            } else {
                disc.typeIndex = contentCount;
                contentCount++;
                // This uses getDuration, the sum of the segment durations, not the disc's duration
                // field.
                contentDuration += disc.getDuration();
            }
            disc.index = discs.size();
            discs.add(disc);
        }

        /**
         * Returns the number of discs in this playlist.
         * @return The disc count.
         */
        public int getDiscCount() {
            return discs.size();
        }

        /**
         * Returns a description of this block list.
         * @return A description text.
         */
        public String describe() {
            // The format uses the default locale, so the decimal separator can be a comma.
            StringBuffer buffer = new StringBuffer();
            for(Disc b :discs) {

                String csStr = String.format("%.2f", b.contentStart);
                String stStr = String.format("%.2f", b.start);

                buffer.append("=== New Block " + b.index + " t:" + b.type + " " + csStr + "/" + stStr +" ===\n");
                buffer.append(b.describe());
            }

            return buffer.toString();
        }

        /**
         * Resets the read cursors, so we will start reading at the beginning of this
         * playlist. See {@link Playlist#nextSegment()}
         */
        public void reset() {
            discIndex = 0;
            groupIndex = 0;
            segmentIndex = 0;
        }

        /**
         * Compute various times, like start and content start of each block.
         */
        protected void computeTimes() {
            // Unlike addDisc, this counts only CONTENT and UNKNOWN discs in the content timeline,
            // so SLATE time is excluded here. Values set earlier by addDisc or by the builders are
            // overwritten.
            double start=0, contentStart=0;
            for(Disc disc : discs) {
                disc.updateTimes(start, contentStart);
                start += disc.getDuration();
                if (disc.getType() == SegmentType.CONTENT || disc.getType() == SegmentType.UNKNOWN) {
                    contentStart += disc.getDuration();
                }
            }
        }

        /**
         * Returns the next segment from this playlist, if failed we have no more segments to read.
         * @return The next segment from this playlist.
         */
        public Segment nextSegment() {
            // Check if at the end of playlist.
            if (discIndex >= discs.size()) {
                return null;
            }

            // Check if at the end of disc:
            Disc disc = discs.get(discIndex);
            if (groupIndex >= disc.getGroupCount()) {
                discIndex++;
                groupIndex = 0;
                segmentIndex = 0;
                return nextSegment();
            }

            // We have a disc to read from. Check if at the end of segment group
            SegmentGroup group = disc.groups.get(groupIndex);
            if (segmentIndex >= group.getSegmentCount()) {
                groupIndex++;
                segmentIndex = 0;
                return nextSegment();
            }

            Segment ret = group.segments.get(segmentIndex);
            segmentIndex++;

            return ret;
        }

        public String findFirstVastMetaUrl() {
            // Discs are searched in playlist order, so the first disc that has a VAST meta url
            // wins.
            for(Disc d : discs) {
                String vastMeta = d.findVastMetaUrl();
                if (vastMeta != null) {
                    return vastMeta;
                }
            }
            return null;
        }
    }

    public enum SegmentType {
        CONTENT, SLATE, AD, UNKNOWN
    }

    /**
     * Represents a disc in the playlist, composed of one or more segment groups.
     * A mid-roll break might contain more than one segment group.
     */
    public class Disc {
        private int index;
        private int typeIndex;
        /**
         * This field is set by the builders but not read by getDuration, which sums the segments.
         */
        private double duration;
        private boolean complete;
        /**
         * -1 means computeTimes has not set a start yet.
         */
        private double start=-1;
        private double contentStart=0;
        private SegmentType type=SegmentType.UNKNOWN;
        private ArrayList<SegmentGroup> groups = new ArrayList<SegmentGroup>();

        private JSONArray tracking;

        /**
         * Returns the duration of this Disc.
         * This method should always be called instead of keeping a
         * reference to the duration ivar.
         * @return The duration in seconds.
         */
        public double getDuration() {
            double ret = 0;
            for(SegmentGroup group: groups) {
                ret += group.getDuration();
            }
            return ret;
        }

        /**
         * Returns the tracking array associated with this disc.
         * It may be null or empty if not available.
         * @return The tracking array.
         */
        public JSONArray getTracking() {
            return tracking;
        }

        /**
         * See getContentStart
         * @return The start of this disc in the full timeline.
         */
        public double getStart() {
            return start;
        }

        /**
         * The start time of this disc in the content-only timeline,
         * which leaves out the time of ad discs.
         * @return The seconds in the content timeline that this disc starts.
         */
        public double getContentStart() {
            return contentStart;
        }

        /**
         * Returns the group at the specified index.
         * @return SegmentGroup at the specified index. Returns NULL if index is
         * out of bounds.
         */
        public SegmentGroup getGroup(int i) {
            // A negative index is not checked here and throws from the list.
            if (i >= groups.size()) {
                return null;
            }

            return groups.get(i);
        }

        /**
         * Mark this disc as complete or not.
         * @param complete Is disc complete or not.
         */
        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        /**
         * Did we complete playing this disc?
         * @return True if marked complete.
         */
        public boolean isComplete() {
            return complete;
        }

        /**
         * Returns the durations of the segment groups in this disc.
         * @return The group durations.
         */
        public ArrayList<Double> getSegmentDurations() {
            ArrayList<Double> durations = new ArrayList<Double>();
            for(SegmentGroup grp : groups) {
                durations.add(grp.getDuration());
            }
            return durations;
        }

        public SegmentType getType() {
            return type;
        }

        /**
         * The index of this disc among the ad discs, or among the non-ad discs, of the playlist.
         * @return The type index.
         */
        public int getTypeIndex() {
            return typeIndex;
        }

        /**
         * The number of segment groups in this disc.
         * @return The group count.
         */
        public int getGroupCount() {
            return groups.size();
        }

        /**
         * Returns the list of segments groups in this disc.
         * @return An array of the segment groups in this disc.
         */
        public ArrayList<SegmentGroup> getGroups() {
            return groups;
        }

        /**
         * Adds a segment group to this disc. The first group added
         * sets the type of the disc; a group of another type is
         * added anyway and an error is logged.
         * @param group
         */
        public void addGroup(SegmentGroup group) {

            group.index = groups.size();
            group.parentDisc = new WeakReference<Disc>(this);
            groups.add(group);

            // A disc starts as UNKNOWN, so the first group decides its type; later groups of
            // another type are added anyway and only logged.
            if (type == SegmentType.UNKNOWN) {
                type = group.type;
            } else if(type != group.type) {
                AnvtLog.e(TAG, "Adding segment of type " + group.type + " to a disc. of type " + type);
            }
        }

        /**
         * Returns the description of this disc.
         * @return A description text.
         */
        public String describe() {
            StringBuffer buffer = new StringBuffer();
            for(SegmentGroup s: groups) {

                String csStr = String.format("%.3f", s.contentStart);
                String stStr = String.format("%.3f", s.start);
                String dStr = String.format("%.3f", s.getDuration());

                buffer.append("\t Disc: " + s.index + " t:" +s.type +" n:" + s.getSegmentCount()
                                +"\t" + csStr + "/" + stStr + "(" + dStr + ") ===\n");
            }

            return buffer.toString();
        }

        /**
         * Groups get consecutive start times inside the disc, and only CONTENT and UNKNOWN groups
         * move the content start. For example, from start 10, an ad group of 5s then a content
         * group of 20s get starts 10 and 15 and content starts 0 and 0.
         */
        protected void updateTimes(double start, double contentStart) {
            this.contentStart = contentStart;
            this.start = start;

            for(SegmentGroup s : groups) {
                s.updateTimes(start, contentStart);
                double duration = s.getDuration();
                if (s.type == SegmentType.CONTENT || s.type == SegmentType.UNKNOWN) {
                    contentStart += duration;
                }

                start += duration;
            }
        }

        /**
         * Gets the VAST meta url from the first segment group of this disc that
         * has ad JSON. Otherwise returns null.
         * @return The VAST meta url or null.
         */
        public String findVastMetaUrl() {
            for(SegmentGroup sg : groups) {
                JSONObject adInfo = sg.getAdJson();
                // optString returns an empty string, not null, when the key is missing, so any
                // group with ad JSON ends the search, and an empty string can be returned.
                if (adInfo != null && adInfo.optString("vast_meta_url") != null) {
                    return adInfo.optString("vast_meta_url");
                }
            }

            return null;
        }
    }

    /**
     * This class represents a group of segments. A group of segments
     * corresponds to the segments of an ad.
     */
    public class SegmentGroup {
        private ArrayList<Segment> segments = new ArrayList<Segment>();
        private JSONArray tracking;
        private double start, contentStart;
        private String adId;
        public boolean enabled;
        private SegmentType type = SegmentType.UNKNOWN;
        private int index = 0;
        private WeakReference<Disc> parentDisc;

        /* Skippable ad fields */
        public boolean skippable = false;
        public int skipOffsetSec = -1;

        /**
         * Returns the ad json encoded in the data of the first segment.
         * @return The ad json or null.
         */
        public JSONObject getAdJson() {
            if (segments.size() == 0) {
                return null;
            }

            Segment s = segments.get(0);
            if (s.data == null) {
                return null;
            }

            JSONObject ret = null;
            try {
                // Segment data that is not a JSON object is logged with its stack trace and gives
                // null.
                ret = new JSONObject(s.data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }

        public double getDuration() {
            double ret = 0;
            for (Segment s : segments) {
                ret += s.getDuration();
            }

            return ret;
        }

        public SegmentType getType() {
            return type;
        }

        public void updateTimes(double start, double contentStart) {
            this.contentStart = contentStart;
            this.start= start;
        }

        public void addSegment(Segment segment) {
            segment.index = segments.size();
            segment.group = new WeakReference<SegmentGroup>(this);
            segments.add(segment);

            // As with discs, the first segment decides the group type.
            if (type == SegmentType.UNKNOWN) {
                type = segment.type;
            } else if (type != segment.type) {
                AnvtLog.e(TAG, "Adding segment of type " + segment.type + " to a disc. of type " + type);
            }
        }

        public int getSegmentCount() {
            return segments.size();
        }

        public String describeSegments() {
            StringBuffer buffer = new StringBuffer();
            for(Segment s : segments) {
                buffer.append("\t\t" + s + "\n");
            }

            return buffer.toString();
        }

        public double getStart() {
            return start;
        }

        public double getContentStart() {
            return contentStart;
        }

        /**
         * Creates the adInfo object with the tracking, ad id, skip settings
         * and ad json of this group.
         * @return The adInfo object, empty on error.
         */
        public JSONObject toAdInfo() {
            try {

                JSONObject adInfo = new JSONObject();
                adInfo.put("tracking", tracking);
                adInfo.put("adID", adId);

                // The skip fields are only included when the skippableAds setting is "ad" or
                // "pod", ignoring case.
                if (JalvilixConfig.getInstance().video.skippableAds.equalsIgnoreCase("ad") ||
                        JalvilixConfig.getInstance().video.skippableAds.equalsIgnoreCase("pod") ) {
                    adInfo.put("isSkippable", skippable);
                    adInfo.put("skipOffsetSec", skipOffsetSec);
                }

                // This reads the first segment and throws IndexOutOfBoundsException for an empty
                // group, which the JSONException catch does not handle.
                adInfo.put("adJson", segments.get(0).data);
                return adInfo;
            } catch(JSONException e) {
                AnvtLog.e(TAG, "Error creating adInfo json object");
                e.printStackTrace();
            }

            return new JSONObject();
        }
    }

    /**
     * Represents a segment in this playlist, with its duration, type,
     * url and attached data.
     */
    class Segment {
        private String url = null;
        /**
         * 0.1 seconds is kept when an EXTINF duration cannot be parsed, so such a segment still
         * has a small nonzero length.
         */
        private double duration = 0.1;
        private SegmentType type = SegmentType.UNKNOWN;
        private String data;
        private WeakReference<SegmentGroup> group;
        private int index = 0;

        public Segment() {
        }

        /**
         * All the getters below return -1, or an empty array, for non-ad segments or once the weak
         * group reference has been cleared.
         */
        public int getDiscGroupCount() {
            if (type == SegmentType.AD && group != null && group.get() != null) {
                if (group.get().parentDisc != null && group.get().parentDisc.get() != null) {
                    return group.get().parentDisc.get().getGroupCount();
                }
            }

            return -1;
        }
        public int getGroupIndex() {
            if (type == SegmentType.AD && group != null && group.get() != null) {
                return group.get().index;
            }

            return -1;
        }

        public int getTypeIndex() {
            if (type == SegmentType.AD && group != null && group.get() != null) {
                // Unlike getDiscGroupCount, this does not check the parent disc reference, so a
                // group never added to a disc gives a NullPointerException.
                return group.get().parentDisc.get().typeIndex;
            }
            return -1;
        }

        public double getDiscContentStart() {
            if (type == SegmentType.AD && group != null && group.get() != null) {
                return group.get().parentDisc.get().contentStart;
            }
            return -1;
        }

        public double[] getDiscDurations() {
            if (type == SegmentType.AD && group != null && group.get() != null) {
                ArrayList<Double> durations = group.get().parentDisc.get().getSegmentDurations();

                double [] ret = new double[durations.size()];
                for(int i=0; i < durations.size(); i++) {
                    ret[i] = durations.get(i);
                }

                return ret;
            }
            return new double[0];
        }

        public double getDuration() {
            return duration;
        }

        @Override
        public String toString() {
            return("Seg: " + duration + " " + type);
        }
    }

    /**
     * Parses an interstitials object into a playlist.
     * @param interstitials
     * @return The playlist, or null if the ad information cannot be parsed.
     */
    public Playlist parseInterstitials(JSONObject interstitials) throws JSONException {

        Playlist ret = new Playlist();

        JSONObject interstitialToParse = interstitials.optJSONObject("interstitials");
        JSONArray breaks = interstitials.optJSONArray("breaks");
        ret.info = interstitials.optJSONObject("info");
        JSONObject contentObject = interstitialToParse == null ? null : interstitialToParse.optJSONObject("content");
        // getDouble throws when the content object lacks output_duration; a value of 0 is treated
        // as unparseable and gives null.
        double contentDuration = contentObject == null ? 0 : contentObject.getDouble("output_duration");

        if( interstitialToParse == null || contentDuration == 0) {
            AnvtLog.e(TAG, "Unable to parse ad information");
            return null;
        }

        // Define the playlist items.
        double prevEnd = 0, cStart = 0;
        JSONArray cues = interstitialToParse.optJSONArray("cues");
        if (cues == null) {
            AnvtLog.e(TAG, "Unable to parse ad information");
            return null;
        }

        if (breaks == null){
            breaks = new JSONArray();
        }

        // Breaks are visited by index from 0 up to the larger of the highest cue break_idx and the
        // last breaks index, so a break may come from a cue, from the breaks array, or from both.
        int maxBreakIndex = findLastBreakIndex(cues, breaks);
        JSONArray adArray;
        for (int bi = 0; bi <= maxBreakIndex; bi++) {
            adArray = null;

            // A cue is matched by its break_idx field, while a break is matched by its position in
            // the breaks array.
            JSONObject interstitialCue = findBreakByIndex(cues, bi);
            JSONObject currentBreak = breaks.optJSONObject(bi);
            boolean hasCue = interstitialCue != null;

            double start, end;
            if (hasCue) {
                adArray = interstitialCue.optJSONArray("ads");
                // Cue times are rounded to hundredths with HALF_UP, so 12.345 becomes 12.35.
                start = BigDecimal.valueOf(interstitialCue.getDouble("start"))
                        .setScale(2, RoundingMode.HALF_UP).doubleValue();
                end = BigDecimal.valueOf(interstitialCue.getDouble("end"))
                        .setScale(2, RoundingMode.HALF_UP).doubleValue();
            } else {
                if (currentBreak == null) {
                    // Neither a cue nor a break at this index.
                    continue;
                }
                // Use the break offset to place the ads
                String offset = currentBreak.optString("offset");
                if (offset.equalsIgnoreCase("start")) {
                    // Beginning
                    start = 0.0;
                } else if (offset.equalsIgnoreCase("end")) {
                    start = contentDuration;
                } else if(offset.contains(":")) {

                    try {
                        // Parsed in the default time zone, so getHours can differ from the written
                        // hours. "00:01:30" gives 90 seconds when they match.
                        SimpleDateFormat dateParser = new SimpleDateFormat("HH:mm:ss");
                        Date time = dateParser.parse(offset);
                        start = time.getHours() * 60 * 60 + time.getMinutes() * 60 + time.getSeconds();
                    } catch (ParseException e) {
                        AnvtLog.e(TAG, "Unable to parse break offset." + e.getLocalizedMessage());
                        continue;
                    }

                } else {
                    // Use content time code
                    try {
                        start = Double.parseDouble(offset);
                    } catch (NumberFormatException e) {
                        AnvtLog.e(TAG, "Unable to parse break offset." + e.getLocalizedMessage());
                        continue;
                    }
                }

                // A break placed by offset has no length, so its ad disc lasts zero seconds.
                end = start;
            }

            // See if we have some content time to put in.
            if (start > prevEnd) {
                // OK, add some content from curr time to start.
                Segment segment = new Segment();
                segment.type = SegmentType.CONTENT;
                segment.duration = start - prevEnd;

                SegmentGroup group = new SegmentGroup();
                group.segments.add(segment);
                group.type = SegmentType.CONTENT;
                group.start = roundToHundredths(prevEnd);
                group.contentStart = roundToHundredths(cStart);

                Disc disc = new Disc();
                disc.groups.add(group);
                disc.type = SegmentType.CONTENT;
                disc.start = roundToHundredths(prevEnd);
                disc.contentStart = roundToHundredths(cStart);
                disc.duration = roundToHundredths(segment.duration);
                ret.addDisc(disc);

                // The content timeline only grows with content discs; ad time is added to prevEnd
                // alone.
                cStart += roundToHundredths(segment.duration);
                prevEnd = roundToHundredths(start);
            }

            Disc disc = new Disc();
            disc.type = SegmentType.AD;
            disc.contentStart = roundToHundredths(cStart);
            disc.start = roundToHundredths(prevEnd);
            disc.duration = roundToHundredths(end - start);

            if (currentBreak == null) {
                disc.tracking = new JSONArray();
            } else {
                // getJSONArray throws when the break has no tracking array.
                disc.tracking = currentBreak.getJSONArray("tracking");
            }


            // We are dealing with an ad, so set up all the segment groups
            if (!hasCue || adArray == null || adArray.length() == 0) {
                // No ads, but add a placeholder, since we got a break!
                prevEnd += roundToHundredths((end - start));
                ret.addDisc(disc);
                continue;
            }


            // Add all the ads, each in their own group.
            for (int i = 0; i < adArray.length(); i++) {
                JSONObject ad = (JSONObject) adArray.get(i);

                double duration = ad.getDouble("duration");
                // Ad sequence numbers start at 1 and are used as 0-based indexes into the break's
                // ads.
                int sequence = ad.getInt("sequence") - 1;
                String adID = ad.optString("ad_id");

                Segment segment = new Segment();
                segment.duration = roundToHundredths(duration);
                segment.type = SegmentType.AD;
                // With a cue but no break at this index, there is no ad data to attach.
                JSONArray ibAds = currentBreak == null ? null : currentBreak.optJSONArray("ads");
                if (ibAds != null) {
                    segment.data = ibAds.get(sequence).toString();
                }

                SegmentGroup group = new SegmentGroup();
                group.segments.add(segment);
                group.type = SegmentType.AD;
                group.start = roundToHundredths(prevEnd);
                group.contentStart = roundToHundredths(cStart);

                if(currentBreak!=null) {
                    group.tracking = currentBreak.getJSONArray("ads").getJSONObject(sequence).getJSONArray("tracking");
                }

                group.index = sequence;
                group.adId = adID;

                try {
                    String offsetStr = currentBreak.getJSONArray("ads").getJSONObject(sequence).optString("skip_offset");
                    // An offset of the form "HH:MM:SS" with two digits each: "00:00:05" gives 5
                    // seconds.
                    if (offsetStr.matches("^([0-9]{2}[:]){2}[0-9]{2}$")) {
                        String [] items = offsetStr.split(":");
                        if (items.length == 3) {
                            int seconds = Integer.parseInt(items[0]) * 60 * 60 +
                                    Integer.parseInt(items[1]) * 60 +
                                    Integer.parseInt(items[2]);

                            group.skipOffsetSec = seconds;
                            group.skippable = true;
                        }
                    } else if (offsetStr.matches("^[0-9]{1,3}([.][0-9]+)?[%]$")) {
                        // This a percent offset based on ad sequence duration.
                        String percentString = offsetStr.substring(0, offsetStr.length()-1);
                        double percentVal = Double.parseDouble(percentString);
                        int length = (int) (percentVal * duration / 100.0);
                        group.skipOffsetSec = length; // use duration of the ad.
                        group.skippable = true;
                    }
                } catch (Exception e) { /* skipOffset not available! */ }

                // Groups are added straight to the list, not through addGroup, so their index
                // keeps the ad sequence and no parent disc is set; the segment getters then return
                // -1 for these.
                disc.groups.add(group);
                // prevEnd moves by each ad's duration, not by the cue end minus start, so the two
                // can differ.
                prevEnd += roundToHundredths((duration));
            }

            ret.addDisc(disc);
        }

        // Handle postroll content & see if we have a playhead
        if (prevEnd < contentDuration) {
            Segment segment = new Segment();
            segment.type = SegmentType.CONTENT;
            segment.duration = roundToHundredths((double) contentDuration - prevEnd);

            SegmentGroup group = new SegmentGroup();
            group.segments.add(segment);
            group.type = SegmentType.CONTENT;
            group.start = roundToHundredths(prevEnd);
            group.contentStart = roundToHundredths(cStart);

            Disc disc = new Disc();
            disc.groups.add(group);
            disc.type = SegmentType.CONTENT;
            disc.start = roundToHundredths(prevEnd);
            disc.contentStart = roundToHundredths(cStart);
            disc.duration = roundToHundredths(segment.duration);
            ret.addDisc(disc);
        }

        String playlistDescription = ret.describe();
        AnvtLog.d(TAG, playlistDescription);

        return ret;
    }

    /**
     * Rounds half up to two decimals through the decimal text of the double; 0.125 gives 0.13.
     */
    private static double roundToHundredths(double value) {
        return BigDecimal.valueOf(value)
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }


    /**
     * Creates a new playlist from cast server ad breaks.
     * @return The playlist.
     * @throws JSONException
     */
    public Playlist buildFromCastBreaks(List<CastHelper.CastAdBreak> breaks, double contentDurationSec) throws JSONException {

        Playlist ret = new Playlist();

        // Define the playlist items.
        double prevEnd = 0, cStart = 0;

        JSONObject info = new JSONObject();
        ret.info = info;


        for (int bi = 0; bi < breaks.size(); bi++) {
            JSONArray adArray = breaks.get(bi).ads;

            // Unlike the interstitials path, break times here are used without rounding.
            double start = breaks.get(bi).start;

            // See if we have some content time to put in.
            if (start > prevEnd) {
                // OK, add some content from curr time to start.
                Segment segment = new Segment();
                segment.type = SegmentType.CONTENT;
                segment.duration = start - prevEnd;

                SegmentGroup group = new SegmentGroup();
                group.segments.add(segment);
                group.type = SegmentType.CONTENT;
                group.start = prevEnd;
                group.contentStart = cStart;

                Disc disc = new Disc();
                disc.groups.add(group);
                disc.type = SegmentType.CONTENT;
                disc.start = prevEnd;
                disc.contentStart = cStart;
                disc.duration = segment.duration;
                ret.addDisc(disc);

                cStart += segment.duration;
                prevEnd = start;
            }


            Disc disc = new Disc();
            disc.type = SegmentType.AD;
            disc.contentStart = cStart;
            disc.start = prevEnd;
            // The disc duration comes from the break, while prevEnd moves by the sum of its ad
            // durations; the two may differ.
            disc.duration = breaks.get(bi).duration;

            disc.tracking = new JSONArray();

            // Add all the ads, each in their own group.
            if (adArray != null && adArray.length() != 0) {
                for (int i = 0; i < adArray.length(); i++) {
                    JSONObject ad = (JSONObject) adArray.get(i);

                    double duration = ad.getDouble("duration");
                    int sequence = ad.getInt("sequence") - 1;

                    // A missing ad id becomes "NA" here, while the interstitials path gives an
                    // empty string.
                    String adID = ad.optString("ad_id", "NA");
                    Segment segment = new Segment();
                    segment.duration = duration;
                    segment.type = SegmentType.AD;

                    // Every ad's data is its own JSON object, so getAdJson on these groups returns
                    // that ad.
                    segment.data = ad instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) ad) : ad.toString();

                    SegmentGroup group = new SegmentGroup();
                    group.segments.add(segment);
                    group.type = SegmentType.AD;
                    group.start = prevEnd;
                    group.contentStart = cStart;
                    group.index = sequence;
                    group.adId = adID;
                    disc.groups.add(group);
                    prevEnd += duration;
                }
            }

            ret.addDisc(disc);
        }

        // Handle postroll content & see if we have a playhead
        if (prevEnd < contentDurationSec) {
            Segment segment = new Segment();
            segment.type = SegmentType.CONTENT;
            segment.duration = (double) contentDurationSec - prevEnd;

            SegmentGroup group = new SegmentGroup();
            group.segments.add(segment);
            group.type = SegmentType.CONTENT;
            group.start = prevEnd;
            group.contentStart = cStart;

            Disc disc = new Disc();
            disc.groups.add(group);
            disc.type = SegmentType.CONTENT;
            disc.start = prevEnd;
            disc.contentStart = cStart;
            disc.duration = segment.duration;
            ret.addDisc(disc);
        }

        String playlistDescription = ret.describe();
        AnvtLog.d(TAG, "Stream dur: " + contentDurationSec + " " + playlistDescription);

        return ret;
    }

    private JSONObject findBreakByIndex(JSONArray arrInput, int searchIdx) throws JSONException {
        for( int i=0; i < arrInput.length(); i++) {
            // Every entry must be a JSON object with an integer break_idx; otherwise this throws.
            JSONObject breakJson = (JSONObject) arrInput.opt(i);
            if (breakJson.getInt("break_idx") == searchIdx) {
                return breakJson;
            }
        }

        return null;
    }


    /**
     * Returns the highest break index found in the cues, or the last index
     * of the breaks array if that is higher.
     * @param discs The cues.
     * @param breaks The breaks.
     * @return The last break index, -1 if there are none.
     * @throws JSONException
     */
    private int findLastBreakIndex(JSONArray discs, JSONArray breaks) throws JSONException {
        int max = -1;
        for(int i=0; i < discs.length(); i++) {
            JSONObject disc = (JSONObject) discs.opt(i);
            if (disc.getInt("break_idx") > max) {
                max = disc.getInt("break_idx");
            }
        }

        // The breaks array can extend past the cues; with both empty the result is -1 and no
        // breaks are visited.
        max = (breaks.length() - 1 > max) ? breaks.length() - 1 : max;

        return max;
    }

    /**
     * Helper function for parsing m3u attributes.
     * @param line
     * @return The attributes by key.
     */
    private HashMap<String, String> parseAttributes(String tag, String line) {
        HashMap<String, String> ret = new HashMap<String, String>(5);

        // A line that is only the tag, with no value, gives an empty map.
        if (tag.length() >= line.length()) {
            AnvtLog.e(TAG, "Unable to parse m3u8 line: " + line);
            return ret;
        }

        String value = line.substring(tag.length()).trim();
        String [] items = value.split(",");

        for(String item : items) {
            String [] kv = item.split("=");
            if (kv == null || kv.length != 2) {
                AnvtLog.e(TAG, "Unable to extract data from m3u8 line: " + line);
                continue;
            }

            ret.put(kv[0], kv[1]);
        }

        return ret;
    }

    /**
     * Helper function for parsing comma separated values.
     * @param line The line read from m3u8 file.
     * @return The individual comma separated values.
     */
    private String [] splitValues(String tag, String line) {
        // A bare tag gives an empty array, which the EXTINF caller logs and skips.
        if (tag.length() >= line.length()) {
            AnvtLog.e(TAG, "Unable to parse m3u8 line: " + line);
            return new String[0];
        }

        String value = line.substring(tag.length()).trim();
        String [] items = value.split(",");
        return items;
    }
}
