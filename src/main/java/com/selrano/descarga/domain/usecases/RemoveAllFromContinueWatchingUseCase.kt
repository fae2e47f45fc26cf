/*
 * Exposes the videos repository's removeAllFromContinueWatching flow, a Resource-wrapped Boolean,
 * as a FlowUseCase that takes no parameters.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class RemoveAllFromContinueWatchingUseCase(
    private val videosRepository: VideosRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(dispatcher) {

    /**
     * There is no null check here, so even a null argument reaches the repository rather than
     * getDefaultParamError.
     */
    override fun buildRequest(params: Unit?): Flow<Resource<Boolean>> {
        return videosRepository.removeAllFromContinueWatching()
    }
}
