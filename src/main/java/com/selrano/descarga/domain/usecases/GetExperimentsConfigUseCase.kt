/*
 * Wraps getExperimentsConfigByKey as a FlowUseCase, so the same repository that serves gates also
 * yields an ExperimentsConfigDto stream for the given keys.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.experiments.ExperimentsConfigDto
import com.selrano.descarga.domain.repositories.ExperimentalGatesRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetExperimentsConfigUseCase(
    private val experimentalGatesRepository: ExperimentalGatesRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetExperimentsConfigUseCase.Params, ExperimentsConfigDto>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<ExperimentsConfigDto>> {
        // With null params the repository is skipped and getDefaultParamError() supplies the flow.
        return params?.let {
            experimentalGatesRepository.getExperimentsConfigByKey(it.keys, it.shouldFetch)
        } ?: getDefaultParamError()
    }

    /**
     * Same shape as the gates use case's Params; keys and shouldFetch go to the repository
     * positionally, in that order.
     */
    data class Params(
        val keys: List<String>,
        val shouldFetch: Boolean
    )

}
