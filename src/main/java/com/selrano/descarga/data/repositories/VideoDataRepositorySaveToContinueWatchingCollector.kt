/*
 * Handles each video entity emitted by the local lookup. It builds one playback status from the
 * new position and completion flag, copies it into the movie, episode or extra playback data, and
 * sets a fresh ttl. Depending on the anonymous-user preference and the continue-watching feature
 * flag, it then saves the result locally. Finally it sends the mapped DTO into the producer
 * channel. A null entity sends an empty VideoDto instead. The preference is read again on every
 * emission, so a change between emissions affects later saves.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.ProfileMediaStatusEntity
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.utils.DateUtils
import com.selrano.descarga.domain.utils.helpers.VideoHelper


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class VideoDataRepositorySaveToContinueWatchingCollector(
    private val coroutineScope: CoroutineScope,
    private val newPosition: Int,
    private val completed: Boolean?,
    private val repository: VideoDataRepository,
    private val producerScope: ProducerScope<VideoDto>
) : FlowCollector<VideoEntity?> {
    /**
     * Every call ends in exactly one send on both branches, so the channel receives one value per
     * emission of the lookup flow.
     */
    override suspend fun emit(dbEntity: VideoEntity?) {
        if (dbEntity != null) {
            var updateVideoEntity = dbEntity
            // Duration is stored in seconds, progress in milliseconds
            val totalDuration = dbEntity.getStreamMetaData()?.duration?.let {
                it.toLong() * 1000
            }
            // Example: a stored duration of 90 becomes 90000, and with a newPosition of 45000 both
            // values reach the helper in milliseconds. With no metadata or no duration, null is
            // passed on unchanged.
            val pct = VideoHelper.getProgressPercentage(
                newPosition.toLong(),
                totalDuration
            )
            // The status is built before the type is known and is shared by whichever branch
            // applies. newPosition is stored as given, and completed may stay null.
            val profileMediaStatusEntity = ProfileMediaStatusEntity(
                percentComplete = pct,
                completed = completed,
                position = newPosition
            )
            // Only movies, episodes and extras carry playback data; any other type keeps its data
            // and ttl unchanged but is still saved and sent below.
            when (updateVideoEntity.videoType) {
                VideoType.MOVIE -> {
                    // Movies
                    val updatedPlaybackData =
                        updateVideoEntity.videoTypeData?.asVideoTypeMovieData?.playbackData?.run {
                            copy(profileMediaStatus = profileMediaStatusEntity)
                        }
                    // If the entity has no movie data, it stays null; if it has no playback
                    // data, playbackData becomes null rather than a new status.
                    val updatedData = updateVideoEntity.videoTypeData?.run {
                         // Only the movie sub-data is replaced; every other field of videoTypeData
                         // is copied over unchanged.
                         copy(
                             asVideoTypeMovieData = asVideoTypeMovieData?.run {
                                 copy(playbackData = updatedPlaybackData)
                             }
                         )
                    }
                    // ttl, the moment of the last save, is reset to now on every save, so ordering
                    // by it reflects the latest playback.
                    updateVideoEntity = updateVideoEntity.copy(
                        ttl = DateUtils.currentDateMillis(),
                        videoTypeData = updatedData
                    )
                }

                // Applies the same update as the movie branch to episode data. It then adds a
                // saveEpisode call under the same condition as the shared save below, so a
                // qualifying episode is written by both calls.
                VideoType.EPISODE -> {
                    // Episodes
                    val updatedPlaybackData =
                        updateVideoEntity.videoTypeData?.asVideoTypeEpisodeData?.playbackData?.run {
                            copy(profileMediaStatus = profileMediaStatusEntity)
                        }
                    val updatedData = updateVideoEntity.videoTypeData?.run {
                        copy(
                            asVideoTypeEpisodeData = asVideoTypeEpisodeData?.run {
                                copy(playbackData = updatedPlaybackData)
                            }
                        )
                    }
                    updateVideoEntity = updateVideoEntity.copy(
                        ttl = DateUtils.currentDateMillis(),
                        videoTypeData = updatedData
                    )
                    // Takes the first value of the preference flow. If that flow completes without
                    // emitting, isAnonymous is null and saveEpisode is skipped.
                    val isAnonymous = repository.preferences.isUserAnonymous.firstOrNull()
                    if (isAnonymous != null && (
                            isAnonymous ||
                                    repository.featureHelperDelegate.isContinueWatchingEnabled.not()
                            )
                    ) {
                        repository.videoLocalDataSource.saveEpisode(updateVideoEntity)
                    }
                }

                // Mirrors the movie branch for extra data and has no save of its own.
                VideoType.EXTRA -> {
                    // Extras
                    val updatedPlaybackData =
                        updateVideoEntity.videoTypeData?.asVideoTypeExtraData?.playbackData?.run {
                            copy(profileMediaStatus = profileMediaStatusEntity)
                        }
                    val updatedData = updateVideoEntity.videoTypeData?.run {
                        copy(
                            asVideoTypeExtraData = asVideoTypeExtraData?.run {
                                copy(playbackData = updatedPlaybackData)
                            }
                        )
                    }
                    updateVideoEntity = updateVideoEntity.copy(
                        ttl = DateUtils.currentDateMillis(),
                        videoTypeData = updatedData
                    )
                }
                else -> {
                    // Default will not edit any data.
                }
            }

            // Stored locally only for anonymous users or when the remote feature is off
            val isAnonymous = repository.preferences.isUserAnonymous.firstOrNull()
            // Example: true saves regardless of the flag. False saves only when continue watching
            // is disabled. Null skips the save, but the DTO below is still sent.
            if (isAnonymous != null && (
                    isAnonymous ||
                            repository.featureHelperDelegate.isContinueWatchingEnabled.not()
                    )
            ) {
                repository.videoLocalDataSource.saveToContinueWatching(
                    updateVideoEntity
                )
            }
            // send suspends while the channel has no room, which also holds back the next
            // emission. The DTO reflects the updated entity whether or not it was saved.
            producerScope.send(
                repository.videoMapper.map(updateVideoEntity)
            )
        } else {
            // A missing video still yields one default VideoDto, so the consumer receives a value
            // for this emission.
            producerScope.send(
                VideoDto()
            )
        }
    }
}
