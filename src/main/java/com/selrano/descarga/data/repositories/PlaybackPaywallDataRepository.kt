/*
 * Loads the playback paywall UI for the given promo paths and emits exactly one Resource, either
 * Success or Error, with no Loading state before it.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.PlaybackPaywallRemoteDataSource
import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.repositories.PlaybackPaywallRepository
import com.selrano.descarga.domain.repositories.PromoPaths
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.UnknownHostException

class PlaybackPaywallDataRepository(
    private val apiDataSource: PlaybackPaywallRemoteDataSource
) : PlaybackPaywallRepository {
    override fun getUiPromo(promoPaths: PromoPaths): Flow<Resource<UiPlaybackPaywallDto>> = flow {
        val resource: Resource<UiPlaybackPaywallDto> = try {
            val data = apiDataSource.getUiPlaybackPaywall(promoPaths)
            Resource.Success(data)
        } catch (e: Exception) {
            // When the failure's cause is an UnknownHostException, as when the host cannot be
            // resolved, the error carries a fixed message instead of the original exception. Any
            // other Exception is passed on unchanged.
            if (e.cause is UnknownHostException) {
                Resource.Error(Throwable("Failed to execute"))
            } else {
                Resource.Error(e)
            }
        }
        emit(resource)
    }
}
