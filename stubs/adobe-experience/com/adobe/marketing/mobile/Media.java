// Stand-in for the Adobe Experience Platform Media Analytics extension 1.x, which no served package provides.
package com.adobe.marketing.mobile;

import java.util.HashMap;

/**
 * Hands out trackers and the info maps the caller passes to them. The trackers send nothing and read no
 * map, so the maps stay empty.
 */
public class Media {

    public enum MediaType { Video }

    public enum Event {
        AdBreakStart, AdBreakComplete, AdStart, AdComplete, ChapterStart, ChapterComplete,
        SeekStart, SeekComplete, BufferStart, BufferComplete, BitrateChange
    }

    public static void registerExtension() throws InvalidInitException {
    }

    public static MediaTracker createTracker() {
        return new MediaTracker();
    }

    /**
     * Real Media fills this map from its arguments, but here every argument is ignored.
     */
    public static HashMap<String, Object> createMediaObject(String name, String id, double length, String streamType, MediaType mediaType) {
        return new HashMap<>();
    }

    public static HashMap<String, Object> createAdBreakObject(String name, long position, double startTime) {
        return new HashMap<>();
    }

    public static HashMap<String, Object> createAdObject(String name, String id, long position, double length) {
        return new HashMap<>();
    }

    public static HashMap<String, Object> createChapterObject(String name, long position, double length, double startTime) {
        return new HashMap<>();
    }

    public static HashMap<String, Object> createQoEObject(long bitrate, double startupTime, double fps, long droppedFrames) {
        return new HashMap<>();
    }
}
