// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** One measured ad: started once, bound to the ad view, finished once. */
public class AdSession {
    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private WeakReference<View> adView = new WeakReference<>(null);
    private final List<WeakReference<View>> obstructions = new ArrayList<>();
    boolean started;
    boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (configuration == null || context == null) throw new IllegalArgumentException("AdSession arguments cannot be null");
        return new AdSession(configuration, context);
    }

    public void start() {
        if (!finished) started = true;
    }

    public void registerAdView(View view) {
        if (finished) return;
        adView = new WeakReference<>(view);
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        if (finished) return;
        if (view == null) throw new IllegalArgumentException("FriendlyObstruction is null");
        obstructions.add(new WeakReference<>(view));
    }

    public void finish() {
        finished = true;
        adView.clear();
        obstructions.clear();
    }
}
