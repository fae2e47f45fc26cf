/*
 * Looks up a Braze user through ToolsRepository. buildRequest packs id and exportList into a
 * BrazeApiRequest body and passes apiKey beside it rather than inside it. It then returns the
 * repository's flow unchanged.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.BrazeApiEntity
import com.selrano.descarga.domain.dtos.BrazeApiRequest
import com.selrano.descarga.domain.repositories.ToolsRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class BrazeUseCase(
    private val toolsRepository: ToolsRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<BrazeUseCase.Params, BrazeApiEntity?>(dispatcher) {
    data class Params(
        val id: String,
        val exportList: List<String>,
        val apiKey: String
    )

    override fun buildRequest(params: Params?): Flow<Resource<BrazeApiEntity?>> {
        /**
         * A null params throws IllegalStateException here. It does not fall back to
         * getDefaultParamError() as the other use cases do, so callers must always supply Params.
         */
        params ?: error("Params must not be null")
        val requestBody = BrazeApiRequest(params.id, params.exportList)
        return toolsRepository.requestBrazeUser(requestBody, params.apiKey)
    }

}
