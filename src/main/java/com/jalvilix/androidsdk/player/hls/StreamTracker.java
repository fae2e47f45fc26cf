/*
 * Follows playback through a timeline of content and ad discs, each split into groups, and turns
 * time updates into listener events. Two private lookups convert between the axis of getStart
 * values and the axis of getContentStart values: findPosition maps a getStart-axis time, and
 * lookupPosition maps the other way while stepping past ad discs. onTimeChanged drives block and
 * chapter transitions, ad skipping and progress reports, while seek and skipAd request jumps
 * through the listener. Across calls it shares the current block and chapter, the last time seen,
 * a seek held back behind an ad, and the content played since the last ad, which gates ads in
 * isAdAllowed.
 */
package com.jalvilix.androidsdk.player.hls;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamTracker {
    private static final String TAG = "StreamTracker";

    /**
     * Distance within which findPosition snaps back onto a zero-length previous disc.
     */
    private static final float SNAP_THRESHOLD = 0.4f;

    /**
     * Content time accumulated since the last ad break ended; it starts at a large value so the
     * first grace check in isAdAllowed passes.
     */
    public double contentPlayedSinceAd;
    private StreamEventListener listener;
    private PlaylistParser.Playlist timelineTree;
    private int currentBlock;
    private int currentChapter;
    private double lastPosition;
    /**
     * Seek target held back while a crossed ad plays, with -1 meaning none; onTimeChanged reissues
     * it when playback leaves that ad disc.
     */
    private double pendingSeekTime;
    private int pendingSeekBlock;
    /**
     * Set by seek and cleared at the end of an onTimeChanged that gets past the boundary check;
     * while set, time steps don't add to contentPlayedSinceAd and ads fall under the grace rule.
     */
    private boolean seekRequested;

    public StreamTracker(PlaylistParser.Playlist timeline, StreamEventListener listener) {
        this.timelineTree = timeline;
        this.listener = listener;
        reset();
    }

    /**
     * A block and chapter of -1 mark that no time update has been handled yet, which makes the
     * first onTimeChanged send the ad map and metadata.
     */
    private void reset() {
        currentBlock = -1;
        currentChapter = -1;
        pendingSeekTime = -1;
        pendingSeekBlock = -1;
        seekRequested = false;
        contentPlayedSinceAd = 1000000;
    }

    public double getDuration() {
        return timelineTree.getContentDuration();
    }

    /**
     * Converts from the getContentStart axis to the getStart axis through lookupPosition,
     * returning -1 when no group is found.
     */
    public double toContentTime(double playerTime) {
        Position position = lookupPosition(playerTime);
        if (position == null) {
            return -1;
        }
        return position.contentTime;
    }

    /**
     * Returns true only when the jump is redirected to an unplayed ad disc, with the real target
     * stored and reissued after that ad; every other successful path seeks straight to the target
     * and returns false.
     */
    public boolean seek(double contentTime) {
        seekRequested = true;
        if (listener == null) {
            AnvtLog.e(TAG, "Seek request received but the application is gone.");
            return false;
        }

        // The target is clamped to 3 before the content end and converted to the getStart axis;
        // lastPosition is already on that axis.
        Position target = lookupPosition(contentTime);
        // The starting point is resolved on the disc being played, so an ad block can be detected.
        Position from = findPosition(lastPosition, true);
        if (target == null || from == null) {
           return false;
        }

        AnvtLog.d(TAG, "Seek from " + from);
        AnvtLog.d(TAG, "Seek to " + target);

        double fromPlayerTime = from.playerTime;
        int fromBlock = from.blockIndex;
        double toContentTime = target.contentTime;
        double toPlayerTime = target.playerTime;
        int toBlock = target.blockIndex;

        PlaylistParser.Disc currentDisc = timelineTree.getDisc(fromBlock);
        if (currentDisc == null) {
            AnvtLog.e(TAG, "Unable to determine current block: " + fromBlock);
            return false;
        }
        // Jumps out of an ad disc are refused, and nothing is sent to the listener.
        if (currentDisc.getType() == PlaylistParser.SegmentType.AD) {
            AnvtLog.e(TAG, "Unable to seek during ad block");
            return false;
        }
        boolean throttleEnabled = isAdAllowed(fromBlock);
        if (!throttleEnabled) {
            AnvtLog.i(TAG, "Seeking during grace period.");
        }

        // During the grace period the jump goes straight to the target and no ad is inserted.
        if (!throttleEnabled ) {
            listener.onSeekTo(toContentTime, fromBlock, toBlock);
            return false;
        }

        PlaylistParser.Disc primaryDisc = null;
        // Seeking back, the scan climbs from the target, so the earliest unplayed ad in between
        // wins. Seeking forward, it descends from the target and stops above the current block, so
        // the ad nearest the target wins. Complete ad discs and ad discs without groups are passed
        // over.
        if (toPlayerTime < fromPlayerTime) { // seek back
            for (int i=toBlock; i<=fromBlock; i++) {
                PlaylistParser.Disc disc = timelineTree.getDisc(i);
                if (disc != null && !disc.isComplete() && disc.getType() == PlaylistParser.SegmentType.AD && disc.getGroupCount() > 0) {
                    primaryDisc = disc;
                    break;
                }
            }
        } else { // seek forward
            for (int i=toBlock; i>fromBlock; i--) {
                PlaylistParser.Disc disc = timelineTree.getDisc(i);
                if (disc != null && !disc.isComplete() && disc.getType() == PlaylistParser.SegmentType.AD && disc.getGroupCount() > 0) {
                    primaryDisc = disc;
                    break;
                }
            }
        }

        // seeking over the ad, play it
        if (primaryDisc != null) {
            AnvtLog.i(TAG, "Ad found. Seeking to ad");
            pendingSeekTime = toContentTime;
            pendingSeekBlock = toBlock;
            listener.onSeekTo(primaryDisc.getStart(), fromBlock, toBlock);
            return true;
        }

        listener.onSeekTo(toContentTime, fromBlock, toBlock);
        return false;
    }

    /**
     * Expects a time on the getStart axis. It first credits content time, sends the ad map and
     * metadata on the first call, and resolves the position half a second ahead. It then handles a
     * block change and a group change within the block, and ends with a progress report carrying
     * the skip countdown.
     */
    public void onTimeChanged(double playerTime) {
        if (!seekRequested && currentBlock != -1) {
            PlaylistParser.Disc prevDisc = timelineTree.getDisc(currentBlock);
            // Only steps under 1 on a content disc count, so jumps don't inflate the grace
            // counter: 10.0 to 10.5 adds 0.5, while 10 to 40 adds nothing.
            if (prevDisc.getType() == PlaylistParser.SegmentType.CONTENT && Math.abs( playerTime - lastPosition) < 1) {
                contentPlayedSinceAd = contentPlayedSinceAd + Math.abs( playerTime - lastPosition);
            }
        }
        lastPosition = playerTime;
        if (listener == null) {
            logMessage(TAG, "Player is not set!");
            return;
        }

        if (currentBlock == -1 && currentChapter == -1) {
            reportAdBlocks();
            JSONObject info = new JSONObject();
            if (timelineTree != null && timelineTree.info != null) {
                info = timelineTree.info;
            }
            listener.onMetadata(timelineTree.getContentDuration(), info);
        }

        // The 0.5 look-ahead lets a block change be handled just before the boundary; within 0.2
        // of the next disc start this update is dropped entirely, leaving seekRequested set.
        Position position = findPosition(playerTime + 0.5, true);
        if (position == null) {
            AnvtLog.d(TAG, "border, don't compute.");
            return;
        }
        int newBlock = position.blockIndex;
        int newChapter = position.chapterIndex;

        if (newBlock != currentBlock) {
            if (currentBlock != -1) {
                PlaylistParser.Disc currDisc = timelineTree.getDisc(currentBlock);
                if (currDisc.getType() == PlaylistParser.SegmentType.AD) {
                    // Grace restarts after the preroll in every case, and after midrolls only when
                    // the config asks for it.
                    if (currentBlock == 0 || JalvilixConfig.getInstance().video.resetGracePeriodForMidrolls) {
                        contentPlayedSinceAd = 0;
                    }
                    listener.onChapterEntered(currentChapter);
                    JSONArray tracking = currDisc.getTracking();
                    listener.onAdTracking(tracking);

                    // Marked complete before reportAdBlocks so the played ad drops out of the map
                    // and is skipped if reached again.
                    currDisc.setComplete(true);

                    reportAdBlocks();
                    // A seek that seek() held back is released now that its ad has finished.
                    if (pendingSeekTime != -1) {
                        int toBlock = pendingSeekBlock;
                        double toPos = pendingSeekTime;
                        pendingSeekTime = -1;
                        pendingSeekBlock = -1;
                        listener.onSeekTo(toPos, currentBlock, toBlock);
                    }
                } else {
                    // naturalPlayback is false when this block change came from a seek.
                    listener.onBlockFinished(currDisc.getTypeIndex(), !seekRequested);
                }
            }

            PlaylistParser.Disc nextDisc = timelineTree.getDisc(newBlock);
            if (nextDisc.getType() == PlaylistParser.SegmentType.AD) {
                boolean adEnabled = isAdAllowed(newBlock);
                AnvtLog.d(TAG, "Next block is ad:"+ adEnabled);
                // Completed or grace-blocked ads are jumped over: to the next disc's start, or,
                // when the ad is the last disc, to that ad's end with a final progress report at
                // full content duration; in the first case currentBlock then moves to the
                // following disc.
                if (nextDisc.isComplete() || !adEnabled) {// skip ad
                    newBlock++;
                    if (newBlock > timelineTree.getDiscCount()) {
                        return;
                    } else if (newBlock == timelineTree.getDiscCount()) {
                        // skip ad to the last content position
                        double lastContent = timelineTree.getDisc(newBlock-1).getStart() + timelineTree.getDisc(newBlock-1).getDuration();
                        int adBlock = newBlock - 1;
                        listener.onSeekTo(lastContent, adBlock, adBlock);
                        listener.reportProgress(timelineTree.getContentDuration(), timelineTree.getContentDuration(), playerTime, adBlock, newChapter, -1, -1);
                        return;
                    } else {
                        double newBlockPoint = timelineTree.getDisc(newBlock).getStart();
                        listener.onSeekTo(newBlockPoint, newBlock, newBlock);
                    }
                } else {
                    int typeIdx = nextDisc.getTypeIndex();
                    int groupCount = nextDisc.getGroupCount();
                    double duration = nextDisc.getDuration();
                    double contentStart = nextDisc.getContentStart();
                    ArrayList<Double> list = nextDisc.getSegmentDurations();
                    JSONArray tracking = nextDisc.getTracking();

                    // The type follows the disc's place: the first is preroll, the last is
                    // postroll and any other is midroll, so a lone ad disc counts as preroll.
                    String adType = "midroll";
                    if (newBlock == 0) {
                        adType = "preroll";
                    } else if (newBlock == timelineTree.getDiscCount()-1) {
                        adType = "postroll";
                    }
                    double[] adPods = new double[list.size()];
                    for (int i=0; i<adPods.length; i++) {
                        adPods[i] = list.get(i);
                    }
                    listener.onAdBreakStart(typeIdx, groupCount, duration, adPods, adType, contentStart, tracking);
                }
            } else {
                int typeIdx = nextDisc.getTypeIndex();
                double duration = nextDisc.getDuration();
                double contentStart = nextDisc.getContentStart();
                listener.onBlockEntered(typeIdx, duration, contentStart);
            }

            currentBlock = newBlock;
            // Resetting the chapter makes the group logic below fire for the first group of the
            // new disc.
            currentChapter = -1;
        }
        seekRequested = false;

        PlaylistParser.Disc disc = timelineTree.getDisc(newBlock);
        if (currentChapter != newChapter) {
            if (currentChapter != -1) {
                // Only reached for a group change within one disc, since a block change resets
                // currentChapter; enabled marks a group already left, so its chapter event isn't
                // repeated.
                PlaylistParser.SegmentGroup lastChapter = disc.getGroup(currentChapter);
                if (lastChapter != null) {
                    if (lastChapter.getType() == PlaylistParser.SegmentType.AD && !lastChapter.enabled) {
                        listener.onChapterEntered(currentChapter);
                    }
                    lastChapter.enabled = true;
                }
            }

            currentChapter = newChapter;
            PlaylistParser.SegmentGroup chapter = disc.getGroup(newChapter);
            if (chapter == null) {
                return;
            }
            JSONObject adJson = chapter.getAdJson();
            // Break details go out only for a group whose ad JSON counts at least one ad and which
            // hasn't been left before.
            if (adJson != null && adJson.optInt("ad_count", 0) > 0) {
                int typeIdx = disc.getTypeIndex();
                int groupCount = disc.getGroupCount();
                double duration = disc.getDuration();
                double contentStart = disc.getContentStart();
                String adType = "midroll";
                if (newBlock == 0) {
                    adType = "preroll";
                } else if (newBlock == timelineTree.getDiscCount()-1) {
                    adType = "postroll";
                }

                ArrayList<Double> list = disc.getSegmentDurations();
                double[] adPods = new double[list.size()];
                for (int i=0; i<adPods.length; i++) {
                    adPods[i] = list.get(i);
                }

                if (!chapter.enabled) {
                    AnvtLog.d("ANVHLS", "onVastAdStarted time:"+lastPosition);
                    listener.onAdBreakDetails(chapter.getAdJson(), typeIdx, groupCount, contentStart, duration, adType, adPods, newChapter, chapter.getDuration());
                }
            }

            JSONObject adInfo = chapter.toAdInfo();
            if (adInfo != null && disc.getType() == PlaylistParser.SegmentType.AD) {
                double duration = chapter.getDuration();
                try {
                    // Same preroll, postroll and midroll rule as above; a JSON failure is only
                    // printed and the metadata still goes out.
                    adInfo.put("type", newBlock == 0 ? "preroll" : (newBlock == timelineTree.getDiscCount()-1 ? "postroll" : "midroll"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onChapterMetadata(newChapter, duration, adInfo);
            }
        }

        // skip ad
        double currentAdPosition = -1;
        double adDuration = - 1;
        // For a skippable ad group, the position is the look-ahead time minus the group start, and
        // the countdown is skipOffsetSec minus that position, floored at 0. For example, a start
        // of 100, an input of 102.5 (look-ahead 103) and an offset of 5 give position 3 and
        // countdown 2; both stay -1 otherwise.
        if (disc != null && disc.getType() == PlaylistParser.SegmentType.AD) {
            PlaylistParser.SegmentGroup adChapter = disc.getGroup(currentChapter);
            if (adChapter != null && adChapter.skippable) {
                currentAdPosition = position.contentTime - adChapter.getStart();
                adDuration = adChapter.skipOffsetSec - currentAdPosition;
                if (adDuration < 0) {
                    adDuration = 0;
                }
            }
        }
        listener.reportProgress(position.playerTime, timelineTree.getContentDuration(), playerTime, newBlock, newChapter, adDuration, currentAdPosition);
    }

    /**
     * Sends the content-axis start of each ad disc that has groups and isn't complete, plus that
     * start as a percentage of content duration, so a start of 600 of 1200 gives 50. A zero
     * duration yields infinite or NaN percentages.
     */
    private void reportAdBlocks() {
        if (listener == null) {
            AnvtLog.e(TAG, "Seek request received but the application is gone.");
            return;
        }

        int blockCount = timelineTree.getDiscCount();
        // find the ad blocks
        ArrayList<Integer> adBlocks = new ArrayList<>();
        for (int i=0; i<blockCount; i++) {
            PlaylistParser.Disc disc = timelineTree.getDisc(i);
            boolean hasLists = disc.getGroupCount() > 0;
            if (disc.getType() == PlaylistParser.SegmentType.AD && hasLists && !disc.isComplete()) {
                adBlocks.add(i);
            }
        }

        double[] beacon = new double[adBlocks.size()];
        double[] positions = new double[adBlocks.size()];

        double duration = timelineTree.getContentDuration();
        int idx = 0;
        for (int adBlock : adBlocks) {
            beacon[idx] = timelineTree.getDisc(adBlock).getContentStart();
            positions[idx] = beacon[idx] / duration * 100;
            idx++;
        }

        listener.onAdBlocksMapped(beacon, positions);
    }


    /**
     * Called only when no listener is set, and writes to standard error instead of the SDK log.
     */
    private void logMessage(String tag, String msg) {
        System.err.println(tag + " " + msg);
    }

    /**
     * contentTime holds the getStart-axis time and playerTime the getContentStart-axis time in
     * both lookups; duration is set only for a timeline of one ad disc and is 0 otherwise.
     */
    private class Position {
        double duration;
        double playerTime;
        double contentTime;
        int blockIndex; // about which block we are talking
        int chapterIndex; // about which chapter we are talking

        @Override
        public String toString() {
            return String.format(Locale.ENGLISH, "%.2f/%.2f blck:%d disc:%d (%.2f)", playerTime, contentTime, blockIndex, chapterIndex, duration);
        }
    }

    /**
     * When resolveOverlaps is false, ad discs before the last disc are skipped. Returns
     * null within 0.2 of the next disc start, which counts as a boundary.
     */
    private Position findPosition(double time, boolean resolveOverlaps) {
        Position pos = new Position();
        pos.contentTime = time;

        int blockCount = timelineTree.getDiscCount();
        // A timeline of a single ad disc maps the time onto itself.
        if (blockCount == 1 && timelineTree.getDisc(0).getType() == PlaylistParser.SegmentType.AD) {
            pos.blockIndex = 0;
            pos.chapterIndex = 0;
            pos.duration = timelineTree.getTotalDuration();
            pos.playerTime = time;
            return pos;
        }

        int block = 0;
        if (resolveOverlaps) {
            // Picks the last disc whose start lies strictly before the time, so a time exactly at
            // a start stays in the previous disc.
            while (block < timelineTree.getDiscCount()-1 && timelineTree.getDisc(block+1).getStart() < time) {
                block++;
            }
        } else {
            while ((block < timelineTree.getDiscCount()-1 && timelineTree.getDisc(block+1).getStart() < time)
                    || (block < timelineTree.getDiscCount()-1 && timelineTree.getDisc(block).getType() == PlaylistParser.SegmentType.AD)) {
                block++;
            }
        }

        // With discs at 100 (length 0) and 100 and a time of 100.3, the loop lands on the second
        // disc and this step moves back to the zero-length one.
        if (resolveOverlaps && block > 0) {
            PlaylistParser.Disc prevBlock = timelineTree.getDisc(block - 1);
            double prevDiff = Math.abs(prevBlock.getStart() - time);
            if (prevDiff < SNAP_THRESHOLD && prevBlock.getDuration() == 0) {
                block--;
            }
        }

        if (resolveOverlaps && block < timelineTree.getDiscCount()-1) {
            double nextBlockDiff = Math.abs(timelineTree.getDisc(block+1).getStart() - time);
            if (nextBlockDiff < 0.2) {
                return null;
            }
        }

        pos.blockIndex = block;

        PlaylistParser.Disc disc = timelineTree.getDisc(block);
        int chapter = 0;
        while (chapter < disc.getGroupCount()-1 && disc.getGroup(chapter+1).getStart() < time) {
            chapter++;
        }
        pos.chapterIndex = chapter;

        PlaylistParser.SegmentGroup seg = disc.getGroup(chapter);
        if (seg != null) {
            double contentStart = seg.getContentStart();
            // Inside an ad the result is the ad's single point on the content axis. In content it
            // is the group's content start plus the offset: group start 30, content start 0 and
            // time 45 give 15. Without a group, playerTime stays 0.
            pos.playerTime = disc.getType() == PlaylistParser.SegmentType.AD ? contentStart : contentStart + (time - seg.getStart());
        }
        return pos;
    }

    /**
     * Inverse of findPosition: the input is on the getContentStart axis and clamped to 3 before
     * the content end, so 1199 of 1200 becomes 1197. Ad discs are stepped over, and null means no
     * group was found.
     */
    private Position lookupPosition(double playerTime) {
        if ( playerTime > timelineTree.getContentDuration() - 3) {
            playerTime = timelineTree.getContentDuration() - 3;
        }

        Position pos = new Position();
        pos.playerTime = playerTime;

        int blockCount = timelineTree.getDiscCount();
        if (blockCount == 1 && timelineTree.getDisc(0).getType() == PlaylistParser.SegmentType.AD) {
            pos.blockIndex = 0;
            pos.chapterIndex = 0;
            pos.contentTime = playerTime;
            pos.duration = timelineTree.getTotalDuration();
            pos.playerTime = playerTime;
            return pos;
        }

        int block = 0;
        while ((block < timelineTree.getDiscCount()-1 && timelineTree.getDisc(block+1).getContentStart() < playerTime)
                || timelineTree.getDisc(block).getType() == PlaylistParser.SegmentType.AD) {
            block++;
        }
        pos.blockIndex = block;

        PlaylistParser.Disc disc = timelineTree.getDisc(block);
        int chapter = 0;
        while (chapter < disc.getGroupCount()-1 && disc.getGroup(chapter+1).getContentStart() < playerTime) {
            chapter++;
        }
        pos.chapterIndex = chapter;

        PlaylistParser.SegmentGroup seg = disc.getGroup(chapter);
        if (seg == null) {
            AnvtLog.e(TAG, "Unable to find chapter. ");
            return null;
        }
        double segStart = seg.getStart();
        // An ad group maps to its start; a content group adds the offset from its content start to
        // its start.
        pos.contentTime = disc.getType() == PlaylistParser.SegmentType.AD ? segStart : segStart + (playerTime - seg.getContentStart());
        return pos;
    }

    /**
     * Block 0 is always allowed, and natural playback is allowed unless the config applies the
     * grace rule to it. Otherwise the content played since the last ad must exceed the configured
     * period.
     */
    private boolean isAdAllowed(int blockId) {
        if ( blockId == 0) {
            return true;
        }
        if ( !seekRequested ) { // natural playback
            if ( !JalvilixConfig.getInstance().video.applyGracePeriodtoNaturalPlayback)
                return true;
        }
        return contentPlayedSinceAd > JalvilixConfig.getInstance().video.adPolicySkipAdPodsPeriod;
    }

    /**
     * Uses the block and chapter set by onTimeChanged, and only acts on a skippable group once
     * lastPosition is more than skipOffsetSec past its start. With step "ad" and a later group in
     * the same disc it jumps there; otherwise it jumps to the next disc's start, or to total
     * duration when there is no next disc. Returns true only after a jump was sent and the
     * ad-skipped event published.
     */
    public boolean skipAd(String step) {
        PlaylistParser.Disc disc = timelineTree.getDisc(currentBlock);
        PlaylistParser.Disc nextDisc = timelineTree.getDisc(currentBlock + 1);
        if (disc == null) {
            return false;
        }

        PlaylistParser.SegmentGroup chapter = disc.getGroup(currentChapter);
        PlaylistParser.SegmentGroup nextChapter = disc.getGroup(currentChapter+ 1);
        if (chapter == null) {
            return false;
        }
        boolean timeElapsed = lastPosition - chapter.getStart() > chapter.skipOffsetSec;
        if (listener != null && chapter.skippable && timeElapsed) {
            double toPos = 0;
            int currentBlock = this.currentBlock;
            int toBlock = currentBlock;
            if (nextChapter != null && step.equalsIgnoreCase("ad") ) {
                toPos = nextChapter.getStart();
                listener.onSeekTo(toPos, currentBlock, toBlock);
            } else if (nextDisc != null){
                toBlock = currentBlock + 1;
                toPos = nextDisc.getStart();
                listener.onSeekTo(toPos, currentBlock, toBlock);
            } else {
                toBlock += 1;
                toPos = timelineTree.getTotalDuration();
                listener.onSeekTo(toPos, currentBlock, toBlock);
            }
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_AD_SKIPPED, null);
            return true;
        }
        return false;
    }
}
