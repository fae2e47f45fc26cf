/*
 * Mirrors the plain search use case but calls performSearchV2, returning a flow of
 * Resource-wrapped SearchVideosDto built from the query, first and after values in Params.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.repositories.SearchRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SearchVideosUseCase constructor(
    private val searchRepository: SearchRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<SearchVideosUseCase.Params, SearchVideosDto>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<SearchVideosDto>> {
        // A null Params bypasses performSearchV2 and yields the default parameter error flow; a
        // non-null after or a null one is forwarded unchanged.
        return params?.let {
            searchRepository.performSearchV2(it.query, it.first, it.after)
        } ?: getDefaultParamError()
    }

    data class Params(
        val query: String,
        val first: Int,
        val after: String?
    )
}
