// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession;

import android.view.View;

/** One measured ad as the caller drives it (start, ad view, obstructions, finish); nothing is measured here. */
public class AdSession {
    private AdSession() {
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession();
    }

    public void start() {
    }

    public void registerAdView(View view) {
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
    }

    public void finish() {
    }
}
