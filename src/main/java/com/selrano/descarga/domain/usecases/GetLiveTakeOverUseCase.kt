/*
 * Exposes LivePlusRepository.getTakeOver as a Unit-parameter FlowUseCase.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.live.TakeOverDto
import com.selrano.descarga.domain.repositories.LivePlusRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetLiveTakeOverUseCase(
    private val livePlusRepository: LivePlusRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, TakeOverDto>(dispatcher) {

    override fun buildRequest(params: Unit?): Flow<Resource<TakeOverDto>> {
        // No parameter is needed, so unlike the keyed use cases there is no getDefaultParamError()
        // branch and a null params still reaches the repository call.
        return livePlusRepository.getTakeOver()
    }

}
