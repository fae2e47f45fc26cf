/*
 * Loads a continue-watching carousel by id from the continue-watching repository and returns a
 * flow of Resource whose result may be null. The tracking section and the optional content
 * positions are forwarded with the id.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetContinueWatchingCarouselUseCase constructor(
    private val repository: ContinueWatchingRepository,
    dispatcher: CoroutineDispatcher,
): FlowUseCase<GetContinueWatchingCarouselUseCase.Params, ContinueWatchingDto?>(dispatcher) {

    /**
     * continueWatchingContentPositions is a var that defaults to null, so it can still be set on a
     * built Params before buildRequest reads it. A null value reaches the repository as is.
     */
    data class Params(
        val carouselId: String,
        val trackingSection: TrackingSectionInput,
        var continueWatchingContentPositions: Map<String, Int>? = null
    )

    /**
     * Null params return getDefaultParamError() without a repository call.
     */
    override fun buildRequest(params: Params?): Flow<Resource<ContinueWatchingDto?>> {
        return params?.let {
            repository.getContinueWatching(
                it.carouselId,
                it.trackingSection,
                it.continueWatchingContentPositions
            )
        } ?: getDefaultParamError()
    }
}
