// Stand-in for the vendor build of the Moat analytics SDK (com.moat.analytics.mobile.nbz), which is not published and was discontinued.
package com.moat.analytics.mobile.nbz;

/** Makes trackers from their plugin descriptions. */
public class MoatFactory {
    public static MoatFactory create() {
        return new MoatFactory();
    }

    public Object createCustomTracker(ReactiveVideoTrackerPlugin plugin) {
        return new ReactiveVideoTracker(plugin.partnerCode);
    }
}
