/*
 * Requests live control data for one identifier from LivePlusRepository, returning its flow as
 * this use case's result.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.live.LiveControlDto
import com.selrano.descarga.domain.repositories.LivePlusRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetLiveControlUseCase(
    private val livePlusRepository: LivePlusRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<String, LiveControlDto>(dispatcher) {

    override fun buildRequest(params: String?): Flow<Resource<LiveControlDto>> {
        // Null params produce getDefaultParamError(); any non-null string, including an empty one,
        // is handed to getLiveControl.
        return params?.let {
            livePlusRepository.getLiveControl(it)
        } ?: getDefaultParamError()
    }

}
