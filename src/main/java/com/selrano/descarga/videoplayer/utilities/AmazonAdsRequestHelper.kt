package com.selrano.descarga.videoplayer.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.selrano.descarga.presentation.interfaces.AmazonAdsDelegate
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.EventHandler
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.PlayerUtilities
import com.selrano.descarga.videoplayer.BuildConfig
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.extensions.deviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Amazon Publisher Services (APS) bids for the player's ad requests: decides when a bid applies,
 * picks the APS slot for the item and country, and reports the bid result to the player's event
 * handler as AMAZON_BIDS_READY.
 *
 * The APS SDK itself is not part of this build, so no bid can be fetched: every request reports
 * an empty result, which lets the ad request go out without Amazon bids instead of waiting.
 */
class AmazonAdsRequestHelper(private val dispatcher: CoroutineDispatcher) : AmazonAdsDelegate {

    private var eventHandler: EventHandler? = null
    private var requestJob: Job? = null

    /** The last slot asked for, kept for the ad network report. */
    private var currentSlotId: String? = null

    /**
     * Both must hold: the APS flag from the player config, and the config's country being one APS
     * serves.
     */
    override fun validateAmazonAPS(playerConfig: PlayerConfig, context: Context): Boolean =
        playerConfig.features?.shouldEnabledAmazonAPS == true &&
            PlayerUtilities.isCountryAvailableForAPS(playerConfig)

    /**
     * Amazon devices with the leanback feature count as Fire TV and those without it as Fire
     * tablets. A non-Amazon device is neither.
     */
    override fun isFireTV(appContext: Context): Boolean =
        isAmazonDevice() && appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    override fun isFireTablet(appContext: Context): Boolean =
        isAmazonDevice() && !appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    override fun performAmazonApsRequest(
        appContext: Context,
        currentVideoItem: VideoItem?,
        scope: CoroutineScope,
        country: String
    ) {
        // Cancels an earlier request that is still running, so a quick item change does not report
        // for the old item.
        requestJob?.cancel()
        requestJob = scope.launch(dispatcher) {
            // This is null when no item is given. getAdNetwork then reports no network.
            currentSlotId = currentVideoItem?.let { slotIdFor(it, country) }
            // No APS SDK here: the request ends with no bids.
            eventHandler?.sendEvent(
                VideoPlayerEventModel(VideoEvents.AMAZON_BIDS_READY, amazonBidsResult = "")
            )
        }
    }

    override fun setEventHandler(handler: EventHandler) {
        eventHandler = handler
    }

    /**
     * Empty until a request with an item sets a slot, and empty again after a request without one.
     */
    override fun getAdNetwork(): String = if (currentSlotId != null) AD_NETWORK else ""

    /**
     * Cancelling first keeps a pending request from reporting after teardown.
     */
    override fun onDestroy() {
        requestJob?.cancel()
        requestJob = null
        eventHandler = null
    }

    /** The advertising-id type of the ad tag: Amazon devices carry the Fire advertising id. */
    override fun getDeviceTypeAds(context: Context): String =
        if (context.deviceType().startsWith("FIRE")) ID_TYPE_AMAZON else ID_TYPE_ANDROID

    /** Views over the player that ad measurement treats as friendly: the skip controls. */
    override fun getSkipViewsIds(): List<Int> = listOf(R.id.skip_controls)

    /** The player surface and the controls laid over it. */
    override fun getPLayerViewList(): List<Int> = listOf(R.id.player_view, R.id.video_player_controls)

    /**
     * Live items use the live slot; on-demand items the 30, 60 or 90 slot by their length in
     * minutes (up to 30, up to 60, longer). Mexico has its own slots, every other country uses
     * the US ones.
     */
    private fun slotIdFor(item: VideoItem, country: String): String {
        // The code must be exactly "MX". Any other value, a lowercase one included, takes the US
        // slots.
        val isMexico = country == COUNTRY_MX
        if (item.isLive) {
            return if (isMexico) BuildConfig.AMAZON_APS_LIVE_MX else BuildConfig.AMAZON_APS_LIVE_US
        }
        // Duration is taken in seconds; e.g. 3600 s gives 60, still the 60 slot, and 5400 s gives
        // 90.
        val minutes = item.videoDuration / SECONDS_PER_MINUTE
        return when {
            minutes <= 30 -> if (isMexico) BuildConfig.AMAZON_APS_VOD_30_MX else BuildConfig.AMAZON_APS_VOD_30_US
            minutes <= 60 -> if (isMexico) BuildConfig.AMAZON_APS_VOD_60_MX else BuildConfig.AMAZON_APS_VOD_60_US
            else -> if (isMexico) BuildConfig.AMAZON_APS_VOD_90_MX else BuildConfig.AMAZON_APS_VOD_90_US
        }
    }

    /**
     * Case is ignored, so "amazon" and "AMAZON" both match.
     */
    private fun isAmazonDevice() = Build.MANUFACTURER.equals("Amazon", ignoreCase = true)

    private companion object {
        const val AD_NETWORK = "amazon"
        const val COUNTRY_MX = "MX"
        const val ID_TYPE_AMAZON = "afai"
        const val ID_TYPE_ANDROID = "adid"
        const val SECONDS_PER_MINUTE = 60
    }
}
