package com.jalvilix.androidsdk.util.simid.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A SIMID rectangle (x, y, width, height in pixels), as sent to and from the creative.
 */
public class SIMIDDimensions {
    public final long x;
    public final long y;
    public final long width;
    public final long height;

    public SIMIDDimensions(long x, long y, long width, long height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** A null or partial object gives zero for the missing values. */
    public SIMIDDimensions(JSONObject json) {
        // optLong also gives 0 for a value that is not a number.
        this(json == null ? 0 : json.optLong("x"), json == null ? 0 : json.optLong("y"),
                json == null ? 0 : json.optLong("width"), json == null ? 0 : json.optLong("height"));
    }

    /** True when this rectangle lies wholly inside the given one, so the creative may take it. */
    public boolean canResize(SIMIDDimensions bounds) {
        // A zero or negative size never fits, while touching the edges is allowed: (0,0,10,10)
        // fits in (0,0,10,10), and (5,0,10,10) does not.
        return bounds != null && width > 0 && height > 0
                && x >= bounds.x && y >= bounds.y
                && x + width <= bounds.x + bounds.width
                && y + height <= bounds.y + bounds.height;
    }

    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
            // keys are fixed strings, so put cannot fail
        }
        return json;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SIMIDDimensions)) return false;
        final SIMIDDimensions d = (SIMIDDimensions) o;
        return x == d.x && y == d.y && width == d.width && height == d.height;
    }

    @Override
    public int hashCode() {
        // The long result is cut to its low 32 bits; equal rectangles still give equal hashes, as
        // equals requires.
        return (int) (((x * 31 + y) * 31 + width) * 31 + height);
    }
}
