/*
 * Removes one continue-watching entry by video id through the ContinueWatchingRepository and
 * returns that repository's Resource-wrapped Boolean flow.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class RemoveContentFromContinueWatchingByIdUseCase(
    private val repository: ContinueWatchingRepository,
    dispatcher: CoroutineDispatcher
): FlowUseCase<RemoveContentFromContinueWatchingByIdUseCase.Params, Boolean>(dispatcher) {
    override fun buildRequest(params: Params?): Flow<Resource<Boolean>> {
        // A null Params skips the repository and returns the base class's default parameter error
        // flow.
        return params?.let {
            repository.removeContinueWatching(it.videoId)
        }?: getDefaultParamError()
    }

    /**
     * Holds only the id handed to removeContinueWatching.
     */
    data class Params(
        val videoId: String
    )
}
