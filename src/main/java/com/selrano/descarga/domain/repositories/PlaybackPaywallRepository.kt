/*
 * Loads a playback paywall promo for a set of promo paths. Because it is a fun interface with one
 * abstract method, a lambda can implement it.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

fun interface PlaybackPaywallRepository {
    fun getUiPromo(
        promoPaths: PromoPaths
    ): Flow<Resource<UiPlaybackPaywallDto>>

    companion object {
        // Builds a new PromoPaths for the PLAYBACK screen on each call.
        fun getDefaultPromoPaths() = PromoPaths(PromoScreen.PLAYBACK)
    }
}
