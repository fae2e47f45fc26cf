// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession;

/** The values of this kind the SDK uses. */
public enum FriendlyObstructionPurpose {
    OTHER
}
