/*
 * Turns remote carousel responses into domain Resource values for the recommended and trending
 * carousels. Each method builds a cold flow that first emits Loading. It then collects the data
 * source's flow and maps each ApiResponse case in turn: Success becomes Resource.Success with the
 * payload, Error becomes Resource.Error wrapping the message, and Empty becomes Resource.Empty.
 * Nothing runs until the returned flow is collected.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.AsyncCarouselsRemoteDataSource
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.repositories.AsyncCarouselsRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AsyncCarouselDataRepository(
    private val remoteDataSource: AsyncCarouselsRemoteDataSource
): AsyncCarouselsRepository {

    override fun getRecommendedForYouCarousel(
        id: String,
        trackingSection: TrackingSectionInput
    ): Flow<Resource<AsyncCarouselDto>> {
        return flow {
            // Loading is emitted before the remote flow is collected, so collectors see it first
            // even when the request then fails.
            emit(Resource.Loading())
            remoteDataSource.getRecommendedForYouCarousel(id, trackingSection).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        Timber.d("Get Recommended For you success")
                        emit(Resource.Success(response.data!!))
                    }
                    is ApiResponse.Error -> {
                        Timber.d("Get Recommended For you carousel: ${response.errorMessage}")
                        // Only the error message is carried into the new Throwable; no cause or
                        // stack from the response is kept.
                        emit(Resource.Error(Throwable(response.errorMessage)))
                    }
                    is ApiResponse.Empty -> {
                        // An empty response stays distinct from an error, so collectors can tell
                        // "no data" apart from a failure.
                        emit(Resource.Empty)
                    }
                }
            }
        }
    }

    override fun getTrendingNowCarousel(
        id: String,
        trackingSection: TrackingSectionInput
    ): Flow<Resource<AsyncCarouselDto>> {
        return flow {
            // Same Loading-then-mapped sequence as the recommended carousel, against the data
            // source's trending call.
            emit(Resource.Loading())
            remoteDataSource.getTrendingNowCarousel(id, trackingSection).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        Timber.d("Get Trending now carousel success")
                        emit(Resource.Success(response.data!!))
                    }
                    is ApiResponse.Error -> {
                        Timber.d("Get Trending now carousel error: ${response.errorMessage}")
                        emit(Resource.Error(Throwable(response.errorMessage)))
                    }
                    is ApiResponse.Empty -> {
                        emit(Resource.Empty)
                    }
                }
            }
        }
    }
}
