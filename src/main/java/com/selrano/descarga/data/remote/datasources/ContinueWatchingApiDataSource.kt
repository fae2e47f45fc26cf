/*
 * Fetches continue-watching data over GraphQL and removes items from it, wrapping each outcome in
 * an ApiResponse emitted by a cold Flow, so nothing is sent until a collector subscribes. Every
 * method builds its operation from its arguments, sends it through GraphQLClient, and emits
 * Success when the response has no errors and carries data, otherwise Error with the first server
 * message. The three query methods turn response data into their result through an injected
 * Mapper. The continue-watching mapper is handed the carousel id through setId just before each
 * map call, so that id is state held in the shared mapper between the two calls.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.datasources.ContinueWatchingRemoteDataSource
import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEntity
import com.selrano.descarga.data.mutations.RemoveFromContinueWatchingMutation
import com.selrano.descarga.data.queries.ContinueWatchingQuery
import com.selrano.descarga.data.queries.ProfileCurrentEpisodeBySeriesIdsQuery
import com.selrano.descarga.data.queries.ProfileMediaStatusByIdsQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.type.ContinueWatchingContentPosition
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.continue_watching.ProfileCurrentEpisodeBySeriesIdDto
import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds one mapper per query type; the removal mutation needs none because its result is reduced
 * to a Boolean here.
 */
class ContinueWatchingApiDataSource(private val graphQLClient: GraphQLClient,
                                    private val continueWatchingDataMapper: Mapper<ContinueWatchingQuery.Data, ContinueWatchingEntity>,
                                    private val profileCurrentDataMapper: Mapper<ProfileCurrentEpisodeBySeriesIdsQuery.Data, ProfileCurrentEpisodeBySeriesIdDto>,
                                    private val profileMediaStatusDataMapper: Mapper<ProfileMediaStatusByIdsQuery.Data, ProfileMediaStatusByIdDto>
) : ContinueWatchingRemoteDataSource {

    /**
     * Requests the first page with a fixed size of 10. A null positions map becomes an absent
     * override, while an empty map becomes a present empty list; for example {"a" to 3} is sent as
     * a single ContinueWatchingContentPosition("a", 3).
     */
    override fun getContinueWatching(id: String, trackingSection: TrackingSectionInput, continueWatchingContentPositions: Map<String, Int>?): Flow<ApiResponse<ContinueWatchingEntity>> = flow {
        // Set to true only right before emit, so the catch block can tell a failure in building or
        // sending the query from an exception raised by the collector during or after emission.
        var emitting = false
        try {
            val continueWatchingQuery = ContinueWatchingQuery(
                continueWatchingCarouselContentsCarouselId = id,
                continueWatchingCarouselContentsPagination = PaginationParams(Optional.presentIfNotNull(10)),
                anonResultsOverride = Optional.presentIfNotNull(continueWatchingContentPositions?.map {
                    ContinueWatchingContentPosition(
                        it.key,
                        it.value
                    )
                }),
                navigationSection = TrackingNavigationSectionInput(
                    urlPath = trackingSection.urlPath,
                    pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId)),
                seasonPagination = PaginationParams(),
            )
            val response = graphQLClient.query(continueWatchingQuery)
            if (!response.hasErrors() && response.data != null) {
                Timber.d("Get Continue Watching success")
                // The mapper reads the id set here during map, so these two calls must stay
                // together and in this order.
                continueWatchingDataMapper.setId(id)
                val resource = continueWatchingDataMapper.map(response.data!!)
                emitting = true
                emit(ApiResponse.Success(resource))
            } else {
                // Covers both a response with errors and one with neither errors nor data; with no
                // error message available the text falls back to "Unknown error".
                val errorMessage = response.errors?.firstOrNull()?.message ?: "Unknown error"
                Timber.d("Get Continue watching failed %s", errorMessage)
                emitting = true
                emit(ApiResponse.Error(errorMessage))
            }
        } catch (exception: Exception) {
            // Rethrowing keeps a downstream exception from being turned into a second emission,
            // which a flow builder would reject once the collector has failed.
            if (emitting) throw exception
            Timber.d(exception, "Get Continue watching exception")
            // An exception without a message is reported as an Error with empty text.
            emit(ApiResponse.Error(exception.message ?: ""))
        }
    }

    /**
     * Fetches a later page of the same carousel; a null first or after is sent as absent, leaving
     * the page size or cursor to the server. No position override is passed here.
     */
    override fun loadMoreContinueWatching(id: String, trackingSection: TrackingSectionInput, first: Int?, after: String?): Flow<ApiResponse<ContinueWatchingEntity>> = flow {
        var emitting = false
        try {
            val continueWatchingQuery = ContinueWatchingQuery(
                continueWatchingCarouselContentsCarouselId = id,
                continueWatchingCarouselContentsPagination = PaginationParams(
                    first = Optional.presentIfNotNull(first),
                    after = Optional.presentIfNotNull(after)
                ),
                navigationSection = TrackingNavigationSectionInput(
                    urlPath = trackingSection.urlPath,
                    pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId)),
                seasonPagination = PaginationParams(),
            )
            val response = graphQLClient.query(continueWatchingQuery)
            if (!response.hasErrors() && response.data != null) {
                Timber.d("LoadMore Continue Watching success")
                // Same pairing as in getContinueWatching: the id must be set before map runs.
                continueWatchingDataMapper.setId(id)
                val resource = continueWatchingDataMapper.map(response.data!!)
                emitting = true
                emit(ApiResponse.Success(resource))
            } else {
                val errorMessage = response.errors?.firstOrNull()?.message ?: "Unknown error"
                Timber.d("LoadMore Continue watching failed %s", errorMessage)
                emitting = true
                emit(ApiResponse.Error(errorMessage))
            }
        } catch (exception: Exception) {
            // Same rule as in getContinueWatching: exceptions raised after emission started are
            // passed on unchanged.
            if (emitting) throw exception
            Timber.d(exception, "LoadMore Continue watching exception")
            emit(ApiResponse.Error(exception.message ?: ""))
        }
    }

    /**
     * Looks up the current episode for several series in one request, limiting season pagination
     * to the first 10 entries.
     */
    override fun getProfileCurrentEpisodeBySeriesId(ids: List<String>, trackingSection: TrackingSectionInput): Flow<ApiResponse<ProfileCurrentEpisodeBySeriesIdDto>> = flow {
        var emitting = false
        try {
            val profileCurrentEpisodeBySeriesIdsQuery = ProfileCurrentEpisodeBySeriesIdsQuery(
                ids = ids,
                navigationSection = TrackingNavigationSectionInput(
                    urlPath = trackingSection.urlPath,
                    pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId)),
                seasonPagination = PaginationParams(
                    first = Optional.presentIfNotNull(10),
                ),
            )
            val response = graphQLClient.query(profileCurrentEpisodeBySeriesIdsQuery)
            // The mapper here takes no id, so the raw data is mapped directly.
            if (!response.hasErrors() && response.data != null) {
                Timber.d("Get ProfileCurrentEpisode success")
                val resource = profileCurrentDataMapper.map(response.data!!)
                emitting = true
                emit(ApiResponse.Success(resource))
            } else {
                val errorMessage = response.errors?.firstOrNull()?.message ?: "Unknown error"
                Timber.d("Get ProfileCurrentEpisode failed %s", errorMessage)
                emitting = true
                emit(ApiResponse.Error(errorMessage))
            }
        } catch (exception: Exception) {
            // Rethrows once emission has started, for the same reason as in the other methods.
            if (emitting) throw exception
            Timber.d(exception, "Get ProfileCurrentEpisode exception")
            emit(ApiResponse.Error(exception.message ?: ""))
        }
    }

    /**
     * Sends only the id list, with no tracking section or pagination.
     */
    override fun getProfileMediaStatusById(ids: List<String>): Flow<ApiResponse<ProfileMediaStatusByIdDto>> = flow {
        var emitting = false
        try {
            val query = ProfileMediaStatusByIdsQuery(
                ids = ids
            )
            val response = graphQLClient.query(query)
            if (!response.hasErrors() && response.data != null) {
                Timber.d("Get ProfileMediaStatus success")
                val resource = profileMediaStatusDataMapper.map(response.data!!)
                emitting = true
                emit(ApiResponse.Success(resource))
            } else {
                val errorMessage = response.errors?.firstOrNull()?.message ?: "Unknown error"
                Timber.d("Get ProfileMediaStatus failed %s", errorMessage)
                emitting = true
                emit(ApiResponse.Error(errorMessage))
            }
        } catch (exception: Exception) {
            // Exceptions from the collector after emission began are rethrown, not wrapped.
            if (emitting) throw exception
            Timber.d(exception, "Get ProfileMediaStatus exception")
            emit(ApiResponse.Error(exception.message ?: ""))
        }
    }

    /**
     * Uses the client's mutation call rather than query and reduces the result to a single
     * Boolean.
     */
    override fun removeContinueWatchingId(videoId: String): Flow<ApiResponse<Boolean>>  = flow {
        var emitting = false
        try {
            val mutation = RemoveFromContinueWatchingMutation(
                contentId = videoId,
            )
            val response = graphQLClient.mutation(mutation)
            // A clean response is still treated as failure unless removeFromContinueWatching is
            // exactly true; a false or null flag with no errors yields Error("Unknown error").
            if (!response.hasErrors() && response.data != null && response.data?.removeFromContinueWatching == true) {
                Timber.d("Continue watching content removed")
                emitting = true
                emit(ApiResponse.Success(true))
            } else {
                val errorMessage = response.errors?.firstOrNull()?.message ?: "Unknown error"
                Timber.d("Continue watching content remove %s", errorMessage)
                emitting = true
                emit(ApiResponse.Error(errorMessage))
            }
        } catch (exception: Exception) {
            // Only failures before emission become an Error value; later ones are rethrown.
            if (emitting) throw exception
            Timber.d(exception, "Continue watching content remove exception")
            // Unlike the other methods, the error carries a fixed text instead of the exception
            // message.
            emit(ApiResponse.Error("Continue watching content remove exception"))
        }
    }
}
