// Stand-in for the Adobe Experience Platform Media Analytics extension 1.x, which no served package provides.
package com.adobe.marketing.mobile;

import java.util.HashMap;

/** Builds the media, ad, chapter and QoE info maps and hands out trackers that keep the last state. */
public class Media {

    public enum MediaType { Video }

    public enum Event {
        AdBreakStart, AdBreakComplete, AdStart, AdComplete, ChapterStart, ChapterComplete,
        SeekStart, SeekComplete, BufferStart, BufferComplete, BitrateChange
    }

    private static boolean registered;

    public static void registerExtension() throws InvalidInitException {
        registered = true;
    }

    public static MediaTracker createTracker() {
        return new MediaTracker();
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length, String streamType, MediaType mediaType) {
        final HashMap<String, Object> m = new HashMap<>();
        m.put("media.name", name);
        m.put("media.id", id);
        m.put("media.length", length);
        m.put("media.streamType", streamType);
        m.put("media.type", mediaType);
        return m;
    }

    public static HashMap<String, Object> createAdBreakObject(String name, long position, double startTime) {
        final HashMap<String, Object> m = new HashMap<>();
        m.put("adbreak.name", name);
        m.put("adbreak.position", position);
        m.put("adbreak.startTime", startTime);
        return m;
    }

    public static HashMap<String, Object> createAdObject(String name, String id, long position, double length) {
        final HashMap<String, Object> m = new HashMap<>();
        m.put("ad.name", name);
        m.put("ad.id", id);
        m.put("ad.position", position);
        m.put("ad.length", length);
        return m;
    }

    public static HashMap<String, Object> createChapterObject(String name, long position, double length, double startTime) {
        final HashMap<String, Object> m = new HashMap<>();
        m.put("chapter.name", name);
        m.put("chapter.position", position);
        m.put("chapter.length", length);
        m.put("chapter.startTime", startTime);
        return m;
    }

    public static HashMap<String, Object> createQoEObject(long bitrate, double startupTime, double fps, long droppedFrames) {
        final HashMap<String, Object> m = new HashMap<>();
        m.put("qoe.bitrate", bitrate);
        m.put("qoe.startupTime", startupTime);
        m.put("qoe.fps", fps);
        m.put("qoe.droppedFrames", droppedFrames);
        return m;
    }
}
