/*
 * Callbacks that StreamTracker fires as playback moves through the timeline: block, chapter and ad
 * break transitions, ad tracking and metadata, seek requests, the ad marker map and periodic
 * progress.
 */
package com.jalvilix.androidsdk.player.hls;

import org.json.JSONArray;
import org.json.JSONObject;

public interface StreamEventListener {
    void onChapterEntered(int chapterIndex);

    void onBlockEntered(int typeIndex, double duration, double contentStart);

    void onBlockFinished(int typeIndex, boolean naturalPlayback);

    void onSeekTo(double position, int fromBlock, int toBlock);

    void onAdBreakStart(int typeIndex, int groupCount, double duration, double[] podDurations, String adType, double contentStart, JSONArray tracking);

    void onAdBreakDetails(JSONObject adJson, int typeIndex, int groupCount, double contentStart, double duration, String adType, double[] podDurations, int chapterIndex, double chapterDuration);

    void onChapterMetadata(int chapterIndex, double duration, JSONObject adInfo);

    void onAdTracking(JSONArray tracking);

    void onMetadata(double duration, JSONObject info);

    /**
     * StreamTracker passes -1 for skipCountdown and adPosition whenever playback is not in a
     * skippable ad group.
     */
    void reportProgress(double playerTime, double duration, double position, int blockIndex, int chapterIndex, double skipCountdown, double adPosition);
    void onAdBlocksMapped(double[] beacon, double[] positions);
}
