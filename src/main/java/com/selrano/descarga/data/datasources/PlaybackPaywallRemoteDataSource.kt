/*
 * One suspending call that returns a UiPlaybackPaywallDto for the given PromoPaths, directly
 * rather than wrapped in ApiResponse.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.repositories.PromoPaths

interface PlaybackPaywallRemoteDataSource {
    suspend fun getUiPlaybackPaywall(promoPaths: PromoPaths): UiPlaybackPaywallDto
}
