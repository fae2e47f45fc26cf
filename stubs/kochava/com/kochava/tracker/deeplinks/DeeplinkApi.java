// Stand-in for the Kochava tracker's processed deeplink (com.kochava.tracker:tracker).
package com.kochava.tracker.deeplinks;

public final class DeeplinkApi {

    private final String destination;

    public DeeplinkApi(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }
}
