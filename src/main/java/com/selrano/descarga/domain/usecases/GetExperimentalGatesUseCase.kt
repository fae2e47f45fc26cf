/*
 * Exposes the repository's experimental-gates stream as a FlowUseCase, forwarding the key list and
 * fetch flag from Params unchanged.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.repositories.ExperimentalGatesRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetExperimentalGatesUseCase(
    private val experimentalGatesRepository: ExperimentalGatesRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetExperimentalGatesUseCase.Params, ExperimentalGatesDto>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<ExperimentalGatesDto>> {
        // Null params never reach the repository; the elvis branch returns getDefaultParamError()
        // instead, so callers must pass Params to get gate data.
        return params?.let {
            experimentalGatesRepository.getExperimentalGates(it.keys, it.shouldFetch)
        } ?: getDefaultParamError()
    }

    /**
     * Bundles the gate keys with shouldFetch, which is passed through as the repository's second
     * argument.
     */
    data class Params(
        val keys: List<String>,
        val shouldFetch: Boolean
    )

}
