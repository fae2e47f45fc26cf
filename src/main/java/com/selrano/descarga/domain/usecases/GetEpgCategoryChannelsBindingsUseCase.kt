/*
 * Fetches EPG category-to-channel bindings from the channels repository, passing a count, a cache
 * flag and tracking section data from Params, and takes the default error path when Params is
 * null.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.repositories.ChannelsRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetEpgCategoryChannelsBindingsUseCase(
    private val repository: ChannelsRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetEpgCategoryChannelsBindingsUseCase.Params, EpgCategoryChannelBindingDto>(dispatcher) {

    /**
     * shouldFetch is what the repository receives as bustLocalCache, so the two names refer to the
     * same flag.
     */
    data class Params constructor(
        val count: Int,
        val shouldFetch: Boolean,
        val trackingSectionInput: TrackingSectionInput
    )

    /**
     * Named arguments keep the field mapping explicit, so reordering the Params fields cannot
     * silently swap count, the flag and the tracking data.
     */
    override fun buildRequest(params: Params?) = params?.run {
        repository.getEpgCategoryChannelBindings(
            count = count,
            bustLocalCache = shouldFetch,
            trackingSectionInput = trackingSectionInput
        )
    } ?: getDefaultParamError()
}
