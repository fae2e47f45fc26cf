/*
 * Stores and reads videos, seasons and related video lists in local repositories, converting
 * between the domain VideoEntity and SeasonEntity types and Realm entities through the injected
 * mappers. Each read is a cold Flow that runs one fetch and emits one value every time it is
 * collected. Each write is a suspend call that reverse-maps the data and then updates it. One
 * continue-watching repository holds three kinds of records, told apart only by id: "cw_" for
 * continue-watching videos, "ep_" for saved episodes and unprefixed ids for series, so writes and
 * reads must use matching prefixes. Similar and extra videos are stored as one list record per
 * owning id.
 */
package com.selrano.descarga.data.local.datasources

import com.selrano.descarga.data.datasources.VideoLocalDataSource
import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity
import com.selrano.descarga.data.local.entities.video.ExtraVideosRealmEntity
import com.selrano.descarga.data.local.entities.video.SimilarVideoRealmEntity
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.DatabaseRepository
import io.realm.RealmList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VideoDatabaseDataSource(
    private val localRepository: DatabaseRepository<VideoRealmEntity>,
    private val localSeasonRepository: DatabaseRepository<SeasonRealmEntity>,
    private val continueWatchingRepository: DatabaseRepository<VideoRealmEntity>,
    private val localSimilarVideoRepository: DatabaseRepository<SimilarVideoRealmEntity>,
    private val mapper: Mapper<VideoRealmEntity, VideoEntity>,
    private val seasonMapper: Mapper<SeasonRealmEntity, SeasonEntity>,
    private val extraVideosRepository: DatabaseRepository<ExtraVideosRealmEntity>,

    ) : VideoLocalDataSource {
    /**
     * Emits null when no record exists for the id, so collectors must handle a missing video.
     */
    override fun getVideoById(id: String): Flow<VideoEntity?> {
        return flow {
            emit(localRepository.fetch(id)?.let { data -> mapper.map(data) })
        }
    }

    override suspend fun saveVideo(video: VideoEntity) {
        val videoRealmData = mapper.reverseMap(video)
        localRepository.update(videoRealmData)
    }

    override suspend fun saveToContinueWatching(video: VideoEntity) {
        // The prefix keeps this record apart from the episode and series records in the same
        // repository. For example, id "123" is stored as "cw_123", and removeFromContinueWatching
        // and getContinueWatchingById rebuild that key from the bare id.
        val videoRealmData = mapper.reverseMap(video.copy(id = "cw_${video.id}"))
        continueWatchingRepository.update(videoRealmData)
    }

    override suspend fun saveEpisode(video: VideoEntity) {
        // Episodes share the repository but use "ep_", so getContinueWatching never returns them
        // and only getContinueWatchingEpisodes reads them back.
        val videoRealmData = mapper.reverseMap(video.copy(id = "ep_${video.id}"))
        continueWatchingRepository.update(videoRealmData)
    }

    override suspend fun removeFromContinueWatching(id: String) {
        continueWatchingRepository.delete(
            id = "cw_${id}"
        )
    }

    override suspend fun removeAllFromContinueWatching() {
        // Runs deleteAll on the repository that also holds the "ep_" episodes and the unprefixed
        // series records, not only the "cw_" entries.
        continueWatchingRepository.deleteAll()
    }

    override fun getContinueWatching(): Flow<List<VideoEntity>> {
        return flow {
            // Only "cw_" ids are selected, so episodes and series stored here are left out; the
            // mapped list is emitted once as a whole.
            continueWatchingRepository.fetchAllWithPrefix("cw_").map { realmData ->
                mapper.map(realmData)
            }.also {
                emit(it)
            }
        }
    }

    override fun getContinueWatchingEpisodes(
        seriesId: String
    ): Flow<List<VideoEntity>> = flow {
        continueWatchingRepository.fetchAllWithPrefix("ep_")
            .filter {
                // Records whose type data is not episode data give null here and are dropped.
                it.videoTypeData?.asVideoTypeEpisodeData?.seriesId == seriesId
            }
            .map { realmData ->
                mapper.map(realmData)
            }.also {
                if (it.isEmpty()) {
                    emit(emptyList())
                } else
                    emit(it)
            }
    }

    override fun getContinueWatchingExtras(
        parentId: String
    ): Flow<List<VideoEntity>> = flow {
        // Keeps "cw_" records whose extra-type data names parentId as the first parent; records
        // without extra data compare null and are dropped.
        continueWatchingRepository.fetchAllWithPrefix("cw_")
            .filter { data ->
                data.videoTypeData?.asVideoTypeExtraData?.parents?.first()?.id == parentId
            }
            .map { realmData ->
                mapper.map(realmData)
            }.also {
                if (it.isEmpty()) {
                    emit(emptyList())
                } else
                    emit(it)
            }
    }

    override fun getContinueWatchingById(id: String): Flow<VideoEntity?> {
        return flow {
            emit(continueWatchingRepository.fetch("cw_${id}")?.let { data -> mapper.map(data) })
        }
    }

    override fun getContinueWatchingSeriesById(id: String): Flow<VideoEntity?> {
        return flow {
            // saveSeries writes series without a prefix, so the id is looked up exactly as given.
            emit(continueWatchingRepository.fetch(id)?.let { data -> mapper.map(data) })
        }
    }

    override fun getSeasonById(seasonId: String): Flow<SeasonEntity?> {
        return flow {
            emit(localSeasonRepository.fetch(seasonId)?.let { data -> seasonMapper.map(data) })
        }
    }

    override suspend fun saveSeason(video: SeasonEntity) {
        val videoRealmData = seasonMapper.reverseMap(video)
        localSeasonRepository.update(videoRealmData)
    }

    override suspend fun saveSeries(video: VideoEntity) {
        val videoRealmData = mapper.reverseMap(video)
        // Series go into the continue-watching repository under their own id, alongside the "cw_"
        // and "ep_" records.
        continueWatchingRepository.update(videoRealmData)
    }

    override fun getSimilarVideos(id: String): Flow<List<VideoEntity>> = flow {
        // Both a missing record and a null list give an empty list, so this Flow never emits null.
        val list = localSimilarVideoRepository.fetch(id)?.similarVideos?.map {
            mapper.map(it)
        } ?: emptyList()
        emit(list)
    }

    override suspend fun saveSimilarVideos(id: String, list: List<VideoEntity>) {

        // Every item is reverse-mapped into one RealmList and written as a single record keyed by
        // id, which getSimilarVideos reads back.
        val similarVideos = RealmList<VideoRealmEntity>()
        list.forEach {
            similarVideos.add(mapper.reverseMap(it))
        }
        localSimilarVideoRepository.update(
            SimilarVideoRealmEntity(
                id = id,
                similarVideos = similarVideos
            )
        )
    }

    override fun getExtraVideos(id: String): Flow<List<VideoEntity>> = flow {
        // Uses the same lookup as getSimilarVideos, against the extras repository.
        val list = extraVideosRepository.fetch(id)?.extraVideos?.map {
            mapper.map(it)
        } ?: emptyList()
        emit(list)
    }

    override suspend fun saveExtraVideos(id: String, list: List<VideoEntity>) {

        // Builds the record the same way as saveSimilarVideos, keyed by id for getExtraVideos.
        val extraVideos = RealmList<VideoRealmEntity>()
        list.forEach {
            extraVideos.add(mapper.reverseMap(it))
        }
        extraVideosRepository.update(
            ExtraVideosRealmEntity(
                id = id,
                extraVideos = extraVideos
            )
        )
    }

}
