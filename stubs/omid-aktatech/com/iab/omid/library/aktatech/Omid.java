// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech;

import android.content.Context;

/** Turning measurement on; it only remembers that it was turned on, since nothing measures here. */
public final class Omid {
    private static boolean active;

    public static void activate(Context context) {
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    /** The caller only logs this; it names the stand-in. */
    public static String getVersion() {
        return "stand-in";
    }
}
