/*
 * Turns the remote data source's continue-watching, current-episode, media-status and removal
 * calls into cold flows of Resource for the domain layer. Every method first emits Loading, then
 * collects the data source's ApiResponse flow and re-emits what it gets as Resource values, so a
 * caller sees Loading followed by the results of the remote call. Nothing runs until a returned
 * flow is collected, and each new collection runs the flow body again, including the remote call.
 * Continue-watching results pass through the injected mapper, while current-episode data is
 * emitted as received; three methods hand their responses to separate collector objects.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.ContinueWatchingRemoteDataSource
import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.dtos.continue_watching.ProfileCurrentEpisodeBySeriesIdDto
import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ContinueWatchingDataRepository(
    private val remoteDataSource: ContinueWatchingRemoteDataSource,
    val mapper: Mapper<ContinueWatchingEntity, ContinueWatchingDto>,
) : ContinueWatchingRepository {

    override fun getContinueWatching(
        id: String,
        trackingSection: TrackingSectionInput,
        continueWatchingContentPositions: Map<String, Int>?
    ): Flow<Resource<ContinueWatchingDto>> = flow {
        // Loading goes out before the remote call starts, so a collector gets a progress state
        // even if the remote flow never emits.
        emit(Resource.Loading())

        remoteDataSource.getContinueWatching(id, trackingSection, continueWatchingContentPositions).collect {
            when (it) {
                is ApiResponse.Success -> {
                    Timber.d("Get Continue Watching success")
                    // A Success is expected to carry data; a null payload throws
                    // NullPointerException inside this flow instead of becoming Resource.Error.
                    emit(Resource.Success(mapper.map(it.data!!)))
                }
                is ApiResponse.Error -> {
                    Timber.d("Get Continue Watching error: ${it.errorMessage}")
                    // The error text is wrapped in a Throwable so Resource.Error carries it as the
                    // exception message.
                    emit(Resource.Error(Throwable(it.errorMessage)))
                }
                is ApiResponse.Empty -> {
                    // Empty is passed through unchanged, distinct from both success and failure.
                    emit(Resource.Empty)
                }
            }
        }
    }

    override fun loadMoreContinueWatching(
        id: String,
        trackingSection: TrackingSectionInput,
        first: Int?,
        after: String?
    ): Flow<Resource<ContinueWatchingDto>> = flow {
        emit(Resource.Loading())
        // Collection is delegated to a collector built from this flow's emitter and the repository
        // instance itself.
        remoteDataSource.loadMoreContinueWatching(id, trackingSection, first, after).collect(ContinueWatchingDataRepositoryLoadMoreContinueWatchingClosure1x1(this, this@ContinueWatchingDataRepository))
    }

    override fun getProfileCurrentEpisodeBySeriesId(
        ids: List<String>,
        trackingSection: TrackingSectionInput
    ): Flow<Resource<ProfileCurrentEpisodeBySeriesIdDto>> = flow {
        emit(Resource.Loading())

        remoteDataSource.getProfileCurrentEpisodeBySeriesId(ids, trackingSection).collect {
            when (it) {
                is ApiResponse.Success -> {
                    Timber.d("Get ProfileCurrentEpisode success")
                    // Unlike getContinueWatching, this payload is emitted without going through
                    // the mapper.
                    emit(Resource.Success(it.data!!))
                }
                is ApiResponse.Error -> {
                    Timber.d("Get ProfileCurrentEpisode error: ${it.errorMessage}")
                    emit(Resource.Error(Throwable(it.errorMessage)))
                }
                is ApiResponse.Empty -> {
                    emit(Resource.Empty)
                }
            }
        }
    }

    override fun getProfileMediaStatusById(
        ids: List<String>
    ): Flow<Resource<ProfileMediaStatusByIdDto>> = flow {
        emit(Resource.Loading())

        // Collection is delegated to a collector built only from this flow's emitter.
        remoteDataSource.getProfileMediaStatusById(ids).collect(ContinueWatchingDataRepositoryGetProfileMediaStatusByIdClosure1x1(this))
    }

    override fun removeContinueWatching(id: String): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        // The same delegation pattern applies here, emitting a Boolean result per removal
        // response.
        remoteDataSource.removeContinueWatchingId(id).collect(ContinueWatchingDataRepositoryRemoveContinueWatchingClosure1x1(this))
    }
}
