// Stand-in for the vendor build of the Moat analytics SDK (com.moat.analytics.mobile.nbz), which is not published and was discontinued.
package com.moat.analytics.mobile.nbz;

/** Start-up options of the analytics library. */
public class MoatOptions {
    public boolean loggingEnabled = false;
}
