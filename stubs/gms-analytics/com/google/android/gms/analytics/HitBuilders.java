// Stand-in for Google Analytics for Android (com.google.android.gms.analytics), which no served package provides.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Builders of analytics hits as parameter maps. */
public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder> {
        final Map<String, String> map = new HashMap<>();

        @SuppressWarnings("unchecked")
        public T setCustomDimension(int index, String dimension) {
            map.put("&cd" + index, dimension);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setCustomMetric(int index, float metric) {
            map.put("&cm" + index, Float.toString(metric));
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(map);
        }
    }

    /** An event hit: category, action and label. */
    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            map.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            map.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            map.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            map.put("&el", label);
            return this;
        }
    }
}
