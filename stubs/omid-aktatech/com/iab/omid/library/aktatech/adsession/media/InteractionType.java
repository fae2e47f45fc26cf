// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession.media;

/** A viewer's interaction with the ad. */
public enum InteractionType {
    CLICK, INVITATION_ACCEPTED
}
