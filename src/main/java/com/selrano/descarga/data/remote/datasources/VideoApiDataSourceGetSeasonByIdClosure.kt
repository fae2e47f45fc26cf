/*
 * Builds a season-by-id GraphQL query from its constructor values, runs it as a flow on the data
 * source's client, and forwards the results to an ApiResponse<SeasonEntity> collector. Because the
 * class implements a suspend function type, an instance can stand where a flow-builder lambda is
 * expected. Upstream exceptions go to the VideoApiDataSourceGetSeasonByIdClosure1x1 handler and
 * each response goes to the VideoApiDataSourceGetSeasonByIdClosure1x2 collector, and both are
 * given the same outer collector.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.queries.SeasonByIdQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

internal class VideoApiDataSourceGetSeasonByIdClosure(
    private val seriesId: String,
    private val seasonId: String,
    private val trackingSection: TrackingSectionInput,
    private val seasonPagination: PaginationParams,
    private val source: VideoApiDataSource
) : suspend (FlowCollector<ApiResponse<SeasonEntity>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiResponse<SeasonEntity>>) {
        SeasonByIdQuery(
            seriesId,
            seasonId,
            TrackingNavigationSectionInput(
                trackingSection.urlPath,
                Optional.presentIfNotNull(trackingSection.pageItemId)
            ),
            seasonPagination
        ).let { query ->
            source.graphQLClient.asFlow(query)
                .catch(VideoApiDataSourceGetSeasonByIdClosure1x1(collector))
                .collect(VideoApiDataSourceGetSeasonByIdClosure1x2(source, collector))
        }
    }
}
