/*
 * Loads one season of a series from VideosRepository, forwarding ids, a fetch flag, tracking input
 * and optional paging values, and returns its Resource flow or, for null params,
 * getDefaultParamError().
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetSeasonByIdUseCase constructor(
    private val repository: VideosRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetSeasonByIdUseCase.Params, SeasonDto>(dispatcher) {

    /**
     * Here run is called on the nullable params itself, so this is Params? and let does the null
     * check; the expression body needs no early return.
     */
    override fun buildRequest(params: Params?): Flow<Resource<SeasonDto>> = params.run {
        this?.let {
            repository.getSeasonById(it.seriesId, it.seasonId, it.shouldFetch, it.trackingSectionInput, it.after, it.paginated)
        } ?: getDefaultParamError()
    }

    /**
     * paginated defaults to false, but an explicit null reaches the repository as null.
     */
    data class Params(
        val seriesId: String,
        val seasonId: String,
        val shouldFetch: Boolean,
        val trackingSectionInput: TrackingSectionInput,
        val after: String? = null,
        val paginated: Boolean? = false
    )
}
