/*
 * Fetches EPG categories from the channels repository, limited by the count carried in Params,
 * through the FlowUseCase base.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.channels.EpgCategoriesDto
import com.selrano.descarga.domain.repositories.ChannelsRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetEpgCategoriesUseCase(
    private val repository: ChannelsRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetEpgCategoriesUseCase.Params, EpgCategoriesDto>(dispatcher) {

    data class Params constructor(
        val count: Int
    )

    /**
     * count is passed on without checks, so zero or negative values reach the repository as given,
     * and a null params falls back to getDefaultParamError().
     */
    override fun buildRequest(params: Params?) = params?.run {
        repository.getEpgCategories(
            count = count
        )
    } ?: getDefaultParamError()
}
