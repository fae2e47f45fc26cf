/*
 * Translates IMA ad events into SDK events published through JalvilixSDK. onAdEvent builds a
 * Bundle describing the event's ad, or a placeholder with "NA" values when the event carries no
 * ad. It then picks the data, video or internal event to publish from the IMA event type. The
 * isClientSide flag set at construction decides whether a pod start is signalled on the first ad's
 * STARTED or on AD_BREAK_STARTED, and how pods are classified as preroll, midroll or postroll.
 * currentAd keeps the last non-null ad across calls, so handling of CONTENT_RESUME_REQUESTED
 * depends on the events delivered before it.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;

public class AdEventListener implements AdEvent.AdEventListener {
    private static final String LOG_TAG = "AdEventListenerImpl";
    private final boolean isClientSide;
    /**
     * Last ad seen in a non-null event. It is updated only at the end of onAdEvent, so while an
     * event is handled it still refers to the ad from an earlier event.
     */
    private Ad currentAd;
    /**
     * Written into every bundle as frameworkName and frameworkVer, placeholder bundles included.
     */
    private final String frameworkName = "exoplayer-ima";
    private final String frameworkVersion = "2.18.0";

    public AdEventListener(boolean isClientSide) { this.isClientSide = isClientSide; }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        // AD_PROGRESS fires repeatedly during playback, so it is left out of debug logging.
        if (adEvent.getType() != AdEvent.AdEventType.AD_PROGRESS)
            AnvtLog.d(LOG_TAG, "onAdEvent: " + adEvent.getType() + " " + adEvent.getAd() + " " + adEvent.getAdData());

        Bundle eventInfo;
        // Position of the ad within its pod. It stays 0 when there is no ad or no pod info, so the
        // client-side pod-start branch below cannot fire.
        int id = 0;
        Ad ad = adEvent.getAd();

        if (ad != null){
            eventInfo = buildAdBundle(ad, adEvent.getType());
            AdPodInfo podInfo = ad.getAdPodInfo();
            if(podInfo != null) id = podInfo.getAdPosition();
        }else{
            eventInfo = buildPlaceholderBundle();
        }

        switch (adEvent.getType()) {
            case LOADED:
                JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.AD_LOADED, "", eventInfo);
                break;
            case STARTED:
                // For client-side ads a pod start is inferred from the first ad of a pod (IMA ad
                // positions start at 1) and is published before the ad start itself. Server-side
                // pods signal this on AD_BREAK_STARTED instead.
                if(id == 1 && isClientSide) JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_STARTED, eventInfo);
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED, eventInfo);
                break;
            case TAPPED:
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.IMA_AD_TAPPED, eventInfo);
                break;
            case AD_BREAK_READY:
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.IMA_AD_BREAK_READY, eventInfo);
                break;
            case AD_PROGRESS:
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.IMA_AD_PROGRESS, eventInfo);
                break;
            case AD_BUFFERING:
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.IMA_AD_BUFFERING, eventInfo);
                break;
            case AD_BREAK_STARTED:
                if(!isClientSide) JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_STARTED, eventInfo);
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.IMA_AD_BREAK_STARTED, eventInfo);
                break;
            case AD_BREAK_ENDED:
                // The end of an ad break is also published as content starting, ahead of the IMA
                // break-end event.
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED, eventInfo);
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.IMA_AD_BREAK_ENDED, eventInfo);
                break;
            case AD_PERIOD_STARTED:
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.IMA_AD_PERIOD_STARTED, eventInfo);
                break;
            case AD_PERIOD_ENDED:
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.IMA_AD_PERIOD_ENDED, eventInfo);
                break;
            case SKIPPED:
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.IMA_AD_SKIPPED, eventInfo);
                break;
            case COMPLETED:
                JalvilixSDK.publishInternalEvent(((AdEventSource.InternalEvent) null).EVENT_AD_COMPLETE, eventInfo);
                break;
            case ALL_ADS_COMPLETED:
                JalvilixSDK.publishInternalEvent(((AdEventSource.InternalEvent) null).EVENT_AD_POD_END, eventInfo);
                break;
            case CONTENT_RESUME_REQUESTED:
                // Judged against the previous ad: content start is published only when that ad's
                // pod had a positive time offset, i.e. a midroll. Preroll pods (offset 0) and
                // postroll pods (offset -1) publish nothing here.
                if(currentAd != null && currentAd.getAdPodInfo() != null && currentAd.getAdPodInfo().getTimeOffset() > 0){
                    JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED, eventInfo);
                }
                break;
            default:
                break;
        }
        // Stored after the switch so that both the CONTENT_RESUME_REQUESTED branch and
        // buildAdBundle see the ad from the earlier event.
        if(ad != null) currentAd = ad;
    }

    /**
     * Used for events without an ad. It writes the same ad keys as buildAdBundle, filled with "NA"
     * or zero values, while still reporting the real clientside and framework values.
     */
    private Bundle buildPlaceholderBundle(){
        Bundle bundle = new Bundle();
        bundle.putString("adId", "NA");
        bundle.putString("adTitle", "NA");
        bundle.putInt("adBitrate", 0);
        bundle.putString("type", "NA");
        bundle.putInt("numOfAds", 0);
        bundle.putInt("adPodIndex", 0);
        bundle.putInt("numOfAds", 0);
        bundle.putString("adStitcherType", "ima");
        bundle.putBoolean("clientside", isClientSide);
        bundle.putBoolean("curIsAd", true);
        bundle.putDouble("duration", 0.0);
        bundle.putDouble("podDuration", 0.0);
        bundle.putString("firstAdSystem", "NA");
        bundle.putString("firstAdId", "NA");
        bundle.putString("firstCreativeId", "NA");
        bundle.putString("frameworkName", frameworkName);
        bundle.putString("frameworkVer", frameworkVersion);
        bundle.putString("creativeId", "NA");
        bundle.putString("system", "NA");
        return bundle;
    }


    /**
     * Copies the ad's identifiers, bitrate, duration and pod details into a Bundle. Each wrapper
     * field takes the first entry of its wrapper array, or stays null when that array is null or
     * empty. Without pod info, the pod fields keep their defaults: empty type, index 0, zero ads
     * and zero pod duration.
     */
    private Bundle buildAdBundle(Ad ad, AdEvent.AdEventType eventType){
        Bundle eventInfo = new Bundle();

        String adId = ad.getAdId();
        String adTitle = ad.getTitle();
        double duration = ad.getDuration();

        AdPodInfo adPodInfo = ad.getAdPodInfo();
        int adBitrate = ad.getVastMediaBitrate();
        String creativeId = ad.getCreativeId();
        String system = ad.getAdSystem();

        String firstAdSystem = null;
        String firstAdId = null;
        String firstCreativeId = null;

        if(ad.getAdWrapperSystems() != null && ad.getAdWrapperSystems().length > 0)
            firstAdSystem = ad.getAdWrapperSystems()[0];
        if(ad.getAdWrapperIds() != null && ad.getAdWrapperIds().length > 0)
            firstAdId = ad.getAdWrapperIds()[0];
        if(ad.getAdWrapperCreativeIds() != null && ad.getAdWrapperCreativeIds().length > 0)
            firstCreativeId = ad.getAdWrapperCreativeIds()[0];

        // Any exception while reading pod info or currentAd is logged. The bundle is then returned
        // with only the keys written before the failure.
        try {
            String type = "";
            int index = 0;
            int numOfAds = 0;
            double podDuration = 0.0;
            if (adPodInfo != null) {
                index = adPodInfo.getPodIndex();
                numOfAds = adPodInfo.getTotalAds();
                podDuration = adPodInfo.getMaxDuration();

                // Server-side streams are always labelled midroll. Client-side pods are classified
                // by their time offset.
                if(!isClientSide) {
                    type = "midroll";
                }else {
                    // A time offset of -1 marks a postroll, whose index is set to the pod's total
                    // ad count. For example, a three-ad postroll pod reports adPodIndex 3 and
                    // numOfAds 3.
                    if (adPodInfo.getTimeOffset() == -1.0) {
                        type = "postroll";
                        index = numOfAds;
                        numOfAds = index;
                    } else if (adPodInfo.getTimeOffset() == 0) {
                        // A preroll always reports pod index 0.
                        type = "preroll";
                        index = 0;
                    } else {
                        type = "midroll";
                    }
                }
            }

            eventInfo.putString("adId", adId);
            eventInfo.putString("adTitle", adTitle);
            eventInfo.putInt("adBitrate", adBitrate);
            eventInfo.putString("type", type);
            eventInfo.putInt("numOfAds", numOfAds);
            eventInfo.putInt("adPodIndex", index);
            eventInfo.putInt("numOfAds", numOfAds);
            eventInfo.putString("adStitcherType", "ima");
            eventInfo.putBoolean("clientside", isClientSide);
            eventInfo.putBoolean("curIsAd", true);
            eventInfo.putDouble("duration", duration);
            eventInfo.putDouble("podDuration", podDuration);
            eventInfo.putString("firstAdSystem", firstAdSystem);
            eventInfo.putString("firstAdId", firstAdId);
            eventInfo.putString("firstCreativeId", firstCreativeId);
            eventInfo.putString("frameworkName", frameworkName);
            eventInfo.putString("frameworkVer", frameworkVersion);
            eventInfo.putString("creativeId", creativeId);
            eventInfo.putString("system", system);

            // Only on content resume after a midroll pod (previous ad offset > 0) is the block
            // number added. The block start time is added as well when the index is below that
            // pod's total ad count; it is the offset truncated to an int, so an offset of 30.7
            // with index 1 of 2 ads gives blockStartTime 30.
            if(eventType == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED){
                if(currentAd != null && currentAd.getAdPodInfo().getTimeOffset() > 0){
                    eventInfo.putInt("block", index);
                    if(index < currentAd.getAdPodInfo().getTotalAds()){
                        eventInfo.putInt("blockStartTime", (int)currentAd.getAdPodInfo().getTimeOffset());
                    }
                }
            }
        }catch(Exception e){
            AnvtLog.d(LOG_TAG, "@onAdEvent ERROR while getting detail from adEvent/currentAd : " + e);
        }
        return eventInfo;
    }
}
