// Stand-in for the IMA Programmatic Access Library (play-services-pal), which no served package provides.
package com.google.ads.interactivemedia.pal;

import android.view.MotionEvent;

/** Holds one nonce and counts the playback and interaction signals reported for it. */
public class NonceManager {
    private final String nonce;
    private int clicks;
    private int touches;
    private boolean playing;

    NonceManager(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }

    public void sendAdClick() {
        clicks++;
    }

    public void sendAdTouch(MotionEvent event) {
        touches++;
    }

    public void sendPlaybackStart() {
        playing = true;
    }

    public void sendPlaybackEnd() {
        playing = false;
    }
}
