/*
 * Merges watch-status responses from many flows into the view model's cached videos. It combines
 * every flow in flowArray, and each time any of them emits it walks the latest value from each.
 * Every successful status updates the matching cached video and saves its progress. A video found
 * in cwHashSet is updated where it is; one found only in episodesMap is updated and then added to
 * cwHashSet. After each round it emits a single Unit as a signal that the caches changed.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import com.selrano.descarga.domain.dtos.video.ProfileMediaStatusDto
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

/**
 * Cold: each collect starts its own combination over the same flows.
 */
class ContinueWatchingViewModelGetContentMediaStatusByIdFromListInlinedCombineClosure(
    private val flowArray: Array<Flow<Resource<ProfileMediaStatusByIdDto>>>,
    private val viewModel: ContinueWatchingViewModel
) : Flow<Unit> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // combineTransform waits until every flow has emitted once. After that it passes in the
        // latest value of all flows, so earlier results are applied again; this repeats harmlessly
        // because each pass overwrites with the same values.
        collector.emitAll(combineTransform(*flowArray) { resources ->
            resources.forEach { resource ->
                if (resource is Resource.Success) {
                    // Error, Loading and Empty results are skipped without changing any state.
                    resource.data.list.forEach { profileMediaStatus ->
                        when {
                            // An id present in both maps is handled only here, so its episodesMap
                            // entry is left untouched.
                            viewModel.cwHashSet.containsKey(profileMediaStatus.videoId) -> {
                                val video = viewModel.cwHashSet.get(profileMediaStatus.videoId)
                                // The null check matters only if the map holds null values; the
                                // key check has already passed.
                                video?.let {
                                    // The return value is not used, so the new status is applied
                                    // to the cached object itself.
                                    it.updateProfileMediaStatus(
                                        ProfileMediaStatusDto(
                                            profileMediaStatus.percentComplete,
                                            profileMediaStatus.completed,
                                            // Answered in seconds, as the heartbeat sends it; a video keeps
                                            // its position in ms, the player's unit (resume, time left).
                                            profileMediaStatus.position?.times(1000)
                                        )
                                    )
                                    // Stored back under the same id.
                                    viewModel.cwHashSet.put(profileMediaStatus.videoId, it)
                                    // Example: a position of 95 is stored as 95000 on the video
                                    // (see above) and as 95 in the progress map. A null position
                                    // updates the percent and completion fields but leaves the
                                    // progress map unchanged.
                                    profileMediaStatus.position?.let { position ->
                                        viewModel.saveVideoProgressInSecondsIntoMap(
                                            profileMediaStatus.videoId,
                                            position.toInt()
                                        )
                                    }
                                }
                            }
                            // Reached only for ids missing from cwHashSet.
                            viewModel.episodesMap.contains(profileMediaStatus.videoId) -> {
                                val video =
                                    viewModel.episodesMap.get(profileMediaStatus.videoId)
                                video?.let {
                                    it.updateProfileMediaStatus(
                                        ProfileMediaStatusDto(
                                            profileMediaStatus.percentComplete,
                                            profileMediaStatus.completed,
                                            // Answered in seconds, as the heartbeat sends it; a video keeps
                                            // its position in ms, the player's unit (resume, time left).
                                            profileMediaStatus.position?.times(1000)
                                        )
                                    )
                                    // Adds the episode to cwHashSet, so later rounds take the
                                    // first branch, and the completion step finds it there when it
                                    // filters by series.
                                    viewModel.cwHashSet.put(profileMediaStatus.videoId, it)
                                    // Same seconds value as above; here too it is skipped when the
                                    // position is null.
                                    profileMediaStatus.position?.let { position ->
                                        viewModel.saveVideoProgressInSecondsIntoMap(
                                            profileMediaStatus.videoId,
                                            position.toInt()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Emitted once per round, even when no status matched a cached video.
            emit(Unit)
        })
    }
}
