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

    /** Takes the loader's settings; with no ad server to ask, none of them changes what it does. */
    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setVastLoadTimeoutMs(float ms) {
            return this;
        }

        public Builder setMediaLoadTimeoutMs(float ms) {
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener listener) {
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            return this;
        }

        public Builder setImaSdkSettings(ImaSdkSettings settings) {
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader();
        }
    }

    private ImaAdsLoader() {
    }

    @Override
    public void setPlayer(Player player) {
    }

    @Override
    public void release() {
    }

    /** Skips the ad that is playing; this loader never schedules an ad, so there is none to skip. */
    public void skipAd() {
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        // Unlike the IMA extension, which requests the ad tag and schedules its ad groups, this
        // stub at once reports a state with no ad groups.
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
