/*
 * Runs a search by forwarding the query, first and after values from Params to the search
 * repository's performSearch flow of Resource-wrapped SearchDto.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.repositories.SearchRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SearchUseCase constructor(
    private val searchRepository: SearchRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<SearchUseCase.Params, SearchDto>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<SearchDto>> {
        // Without Params the repository is never called and the default parameter error flow is
        // returned.
        return params?.let {
            searchRepository.performSearch(it.query, it.first, it.after)
        } ?: getDefaultParamError()
    }

    /**
     * after is nullable and is handed to the repository unchanged, including when it is null.
     */
    data class Params(
        val query: String,
        val first: Int,
        val after: String?
    )
}
