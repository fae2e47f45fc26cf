// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession.media;

/** Where the ad plays in the content. */
public enum Position {
    PREROLL, MIDROLL, POSTROLL
}
