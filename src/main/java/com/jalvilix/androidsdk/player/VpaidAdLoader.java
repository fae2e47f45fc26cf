package com.jalvilix.androidsdk.player;

import com.jalvilix.androidsdk.util.VastAd;

/**
 * Holds a VPAID view and forwards each VAST ad to it for loading; reset has nothing to clear.
 */
public class VpaidAdLoader extends PlayerBase2 {
    private JalvilixVpaidView vpaidView;

    public VpaidAdLoader(JalvilixVpaidView vpaidWebView) {
        vpaidView = vpaidWebView;
    }

    @Override
    protected void reset() {

    }

    public void loadAd(VastAd vastAd) {
        vpaidView.loadAd(vastAd);
    }
}
