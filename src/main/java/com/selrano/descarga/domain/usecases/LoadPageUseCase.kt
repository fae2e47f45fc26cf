/*
 * Loads a whole page from HomeRepository as a Flow of Resource<PageDto>; the FlowUseCase base
 * receives the dispatcher, and null params are routed to getDefaultParamError().
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.repositories.HomeRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class LoadPageUseCase(
    private val homeRepository: HomeRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<LoadPageUseCase.Params, PageDto>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<PageDto>> {
        return params?.run {
            homeRepository.loadPage(
                trackingSectionInput,
                currentCarouselsPagination,
                endCursor,
                bustLocalCache
            )
        } ?: getDefaultParamError()
    }

    /**
     * The declaration order differs from the loadPage argument order: currentCarouselsPagination
     * goes before the nullable endCursor. Any change to either list must keep them mapped by name,
     * and bustLocalCache is forwarded unchanged.
     */
    data class Params(
        val trackingSectionInput: TrackingSectionInput,
        val endCursor: String?,
        val currentCarouselsPagination: Map<String, Int>,
        val bustLocalCache: Boolean
    )
}
