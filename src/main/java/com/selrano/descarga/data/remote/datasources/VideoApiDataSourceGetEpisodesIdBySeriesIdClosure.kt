/*
 * Runs the episodes-by-series GraphQL query as a flow and turns each outcome into an ApiResponse
 * emitted on the collector passed to invoke. The class has the shape of a suspend block over a
 * FlowCollector, so the caller supplies the collector. Thrown query failures and error-bearing
 * responses both become ApiResponse.Error values rather than exceptions.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.EpisodeBySeriesIdQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class VideoApiDataSourceGetEpisodesIdBySeriesIdClosure(
    private val seriesId: String,
    private val source: VideoApiDataSource
) : suspend (FlowCollector<ApiResponse<VideoEntity>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiResponse<VideoEntity>>) {
        // No paging values come from the caller; PaginationParams uses its defaults.
        val queryParam =
            EpisodeBySeriesIdQuery(
                seriesId,
                PaginationParams()
            )

        source.graphQLClient
            .asFlow(query = queryParam, cachePolicy = source.graphQLClient.getCachePolicy(false))
            .catch { error ->
                val errorMessage = error.message ?: "Unknown error"
                Timber.d("Get getEpisodesIdBySeriesId %s", errorMessage)
                collector.emit(ApiResponse.Error(errorMessage))
            }
            .collect { result ->
                val responseData = result.data
                // Success needs both no GraphQL errors and non-null data, so data returned
                // together with errors is still reported as an error.
                if (result.hasErrors().not() && responseData != null) {
                    Timber.d("Get getEpisodesIdBySeriesId success")
                    collector.emit(ApiResponse.Success(source.episodesBySeriesIdMapper.map(responseData)))
                } else {
                    // Only the first error message is used; if there are no error entries and data
                    // is null, the text falls back to "Unknown error".
                    val errorMessage =
                        result.errors?.firstOrNull()?.message ?: "Unknown error"
                    Timber.d("Get getEpisodesIdBySeriesId failed %s", errorMessage)
                    collector.emit(ApiResponse.Error(errorMessage))
                }
            }
    }
}
