/*
 * Turns an ad request into a flow use case. The caller's id and platform flag go to the repository
 * unchanged, and the repository's resource flow is returned as it comes.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.ToolsRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ToolsUseCase(
    private val toolsRepository: ToolsRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<ToolsUseCase.Params, String>(dispatcher) {

    data class Params(
        val id: String,
        val isAmazon: Boolean
    )

    override fun buildRequest(params: Params?): Flow<Resource<String>> {
        /**
         * Null params throw IllegalStateException here. The other FlowUseCase classes in this
         * package return getDefaultParamError instead.
         */
        checkNotNull(params) { "Tools query must not be null" }
        /**
         * The id is passed on as the ad id.
         */
        return toolsRepository.truoptikRequest(
            adId = params.id,
            isAmazon = params.isAmazon
        )
    }
}
