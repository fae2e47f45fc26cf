/*
 * Fetches the playback paywall UI model from the paywall repository as a flow, using the promo
 * paths the caller supplies.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.repositories.PlaybackPaywallRepository
import com.selrano.descarga.domain.repositories.PromoPaths
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetUiPlaybackPaywallUseCase(
    private val playbackRepository: PlaybackPaywallRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<PromoPaths, UiPlaybackPaywallDto>(dispatcher) {

    /**
     * Unlike the Params-based use cases, a null input is not an error here, because it falls back
     * to PlaybackPaywallRepository.getDefaultPromoPaths().
     */
    override fun buildRequest(params: PromoPaths?) =
        playbackRepository.getUiPromo(
            params ?: PlaybackPaywallRepository.getDefaultPromoPaths()
        )
}
