// Stand-in for the vendor build of the Moat analytics SDK (com.moat.analytics.mobile.nbz), which is not published and was discontinued.
package com.moat.analytics.mobile.nbz;

import android.app.Application;

/** The process-wide analytics instance; starting records the options and the application. */
public class MoatAnalytics {
    private static final MoatAnalytics instance = new MoatAnalytics();
    private MoatOptions options;
    private Application application;

    public static MoatAnalytics getInstance() {
        return instance;
    }

    public void start(MoatOptions options, Application application) {
        this.options = options;
        this.application = application;
    }
}
