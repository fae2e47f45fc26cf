// Stand-in for the vendor build of the Moat analytics SDK (com.moat.analytics.mobile.nbz), which is not published and was discontinued.
package com.moat.analytics.mobile.nbz;

/** The ad playback events a tracker can be told about. */
public enum MoatAdEventType {
    AD_EVT_START, AD_EVT_FIRST_QUARTILE, AD_EVT_MID_POINT, AD_EVT_THIRD_QUARTILE, AD_EVT_COMPLETE,
    AD_EVT_PAUSED, AD_EVT_PLAYING, AD_EVT_STOPPED
}
