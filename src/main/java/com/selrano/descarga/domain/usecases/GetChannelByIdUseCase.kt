/*
 * Loads one EPG channel by id through the channels repository and returns a flow of Resource whose
 * channel may be null.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.repositories.ChannelsRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetChannelByIdUseCase(
    private val repository: ChannelsRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<GetChannelByIdUseCase.Params, EpgChannelDto?>(dispatcher) {
    /**
     * minCount, hours and shouldFetch are not read here. They go unchanged to getChannelById,
     * along with the id and the tracking input, in declaration order.
     */
    data class Params(val id: String, val minCount: Int, val hours: Int,
                      val shouldFetch: Boolean, val trackingSectionInput: TrackingSectionInput)

    /**
     * With no params, the flow comes from getDefaultParamError() instead of the repository.
     */
    override fun buildRequest(params: Params?): Flow<Resource<EpgChannelDto?>> {
        return params?.let {
            repository.getChannelById(it.id, it.minCount, it.hours, it.shouldFetch, it.trackingSectionInput)
        } ?: getDefaultParamError()
    }
}
