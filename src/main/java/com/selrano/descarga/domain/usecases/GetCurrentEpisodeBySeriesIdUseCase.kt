/*
 * Looks up a profile's current episode for a list of series ids through the continue-watching
 * repository, and hands the dispatcher to the FlowUseCase base class.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.continue_watching.ProfileCurrentEpisodeBySeriesIdDto
import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetCurrentEpisodeBySeriesIdUseCase(
    private val repository: ContinueWatchingRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetCurrentEpisodeBySeriesIdUseCase.Params, ProfileCurrentEpisodeBySeriesIdDto>(
    dispatcher
) {

    /**
     * ids defaults to an empty list, which reaches the repository as is, while trackingSection has
     * no default and must always be supplied.
     */
    data class Params constructor(
        val ids: List<String> = emptyList(),
        val trackingSection: TrackingSectionInput
    )

    /**
     * A null params never reaches the repository and falls back to getDefaultParamError().
     */
    override fun buildRequest(params: Params?) = params?.run {
        repository.getProfileCurrentEpisodeBySeriesId(ids, trackingSection)
    } ?: getDefaultParamError()
}
