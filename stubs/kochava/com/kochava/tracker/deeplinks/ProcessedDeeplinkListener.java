// Stand-in for the Kochava tracker's deeplink callback (com.kochava.tracker:tracker).
package com.kochava.tracker.deeplinks;

public interface ProcessedDeeplinkListener {
    void onProcessedDeeplink(DeeplinkApi deeplink);
}
