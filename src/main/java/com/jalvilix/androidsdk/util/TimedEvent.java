/*
 * Holds an event with a time in milliseconds, a MetadataType and a Bundle of extra values. The
 * typed add and get methods all read and write that one Bundle. Events compare by time alone, so
 * sorting a list of them puts the list in time order.
 */
package com.jalvilix.androidsdk.util;

import android.os.Bundle;

public class TimedEvent implements Comparable<TimedEvent> {
    public static enum MetadataType {
        EVENT_608,
        EVENT_CC,
        EVENT_AD,
        EVENT_AD_FINISHED,
        EVENT_METADATA,
        EVENT_TTML
    }

    private long time;
    private MetadataType type;
    private Bundle bundle;

    public TimedEvent(long time, MetadataType type) {
        this(time, type, new Bundle());
    }

    /**
     * The given Bundle is stored by reference, not copied, so later changes the caller makes to it
     * show up in this event.
     */
    public TimedEvent(long time, MetadataType type, Bundle bundle) {
        this.time = time;
        this.type = type;
        this.bundle = bundle;
    }

    public long getTime() {
        return time;
    }

    public MetadataType getType() {
        return type;
    }

    @Override
    public int compareTo(TimedEvent timedEvent) {
        // Two events at the same time compare as equal even when their types or Bundles differ.
        return Long.compare(this.time, timedEvent.time);
    }

    public void addString(String key, String value) {
        bundle.putString(key, value);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public void addInteger(String key, int value) {
        bundle.putInt(key, value);
    }

    public int getInteger(String key) {
        return bundle.getInt(key);
    }

    /**
     * Despite its name, this overload stores a long with putLong. Read the value back with
     * getLong: getInteger uses Bundle.getInt, which gives 0 for a key that holds a long.
     */
    public void addInteger(String key, long value) {
        bundle.putLong(key, value);
    }

    public long getLong(String key) {
        return bundle.getLong(key);
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public String toString() {
        // Gives the time and the type separated by a tab character.
        return "" + time + "\t" + type;
    }


}
