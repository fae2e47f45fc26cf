/*
 * Declares the contract the player side uses for Amazon ads and device checks. It decides from a
 * player config and context whether APS applies, detects Fire TV and Fire tablet devices, starts a
 * request in a caller-supplied coroutine scope and exposes view id lists.
 */
package com.selrano.descarga.presentation.interfaces

import android.content.Context
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.EventHandler
import kotlinx.coroutines.CoroutineScope

interface AmazonAdsDelegate {

    fun validateAmazonAPS(
        playerConfig: PlayerConfig,
        context: Context
    ): Boolean

    fun isFireTV(appContext: Context): Boolean

    fun isFireTablet(appContext: Context): Boolean

    /**
     * Returns nothing, so any result must come back another way. currentVideoItem may be null.
     */
    fun performAmazonApsRequest(
        appContext: Context,
        currentVideoItem: VideoItem?,
        scope: CoroutineScope,
        country: String
    )

    fun setEventHandler(handler: EventHandler)

    fun getAdNetwork(): String
    fun onDestroy()
    fun getDeviceTypeAds(context: Context): String
    fun getSkipViewsIds(): List<Int>
    fun getPLayerViewList(): List<Int>
}
