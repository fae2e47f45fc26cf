// Stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer2:extension-ima), which no served version provides.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * An ads loader that has no ad server behind it: when a source starts, it reports an ad playback
 * state without ad groups, so the content plays without ads.
 */
public final class ImaAdsLoader implements AdsLoader {

    /** Collects the loader's settings. */
    public static final class Builder {
        private final Context context;
        private float vastLoadTimeoutMs = -1;
        private float mediaLoadTimeoutMs = -1;
        private AdEvent.AdEventListener adEventListener;
        private AdErrorEvent.AdErrorListener adErrorListener;
        private ImaSdkSettings imaSdkSettings;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setVastLoadTimeoutMs(float ms) {
            vastLoadTimeoutMs = ms;
            return this;
        }

        public Builder setMediaLoadTimeoutMs(float ms) {
            mediaLoadTimeoutMs = ms;
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener listener) {
            adEventListener = listener;
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            adErrorListener = listener;
            return this;
        }

        public Builder setImaSdkSettings(ImaSdkSettings settings) {
            imaSdkSettings = settings;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(this);
        }
    }

    private final Builder settings;
    private Player player;
    private int[] supportedContentTypes = new int[0];

    private ImaAdsLoader(Builder settings) {
        this.settings = settings;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
    }

    /** Skips the ad that is playing; this loader never schedules an ad, so there is none to skip. */
    public void skipAd() {
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
        supportedContentTypes = contentTypes.clone();
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
    }
}
