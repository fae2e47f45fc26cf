/*
 * Applies combined watch-status responses to the cached movies in the view model's cwHashSet. It
 * combines every flow and, on each emission, walks the latest successful results. Each matching
 * video gets its status updated and its progress saved, and ids not in cwHashSet are ignored. A
 * Unit is emitted after every round.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import com.selrano.descarga.domain.dtos.video.ProfileMediaStatusDto
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

class ContinueWatchingViewModelGetContentMediaStatusByIdFromMoviesInlinedCombineClosure(
    private val flowArray: Array<Flow<Resource<ProfileMediaStatusByIdDto>>>,
    private val viewModel: ContinueWatchingViewModel
) : Flow<Unit> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Once every flow has emitted, each new emission re-applies all the latest results; the
        // values written are the same each time.
        collector.emitAll(combineTransform(*flowArray) { resources ->
            resources.forEach { resource ->
                if (resource is Resource.Success) {
                    // Only Success results are read; failures from one flow do not stop the others
                    // from being applied.
                    resource.data.list.forEach { profileMediaStatus ->
                        if (viewModel.cwHashSet.containsKey(profileMediaStatus.videoId)) {
                            val video = viewModel.cwHashSet.get(profileMediaStatus.videoId)
                            video?.let {
                                // Updates the cached object in place; the call's result is not
                                // used.
                                it.updateProfileMediaStatus(
                                    ProfileMediaStatusDto(
                                        profileMediaStatus.percentComplete,
                                        profileMediaStatus.completed,
                                        // Answered in seconds, as the heartbeat sends it; a video keeps
                                        // its position in ms, the player's unit (resume, time left).
                                        profileMediaStatus.position?.times(1000)
                                    )
                                )
                                viewModel.cwHashSet.put(profileMediaStatus.videoId, it)
                                // Example: a position of 30 becomes 30000 on the video and 30 in
                                // the progress map; a null position skips this step.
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
            // Emitted even if nothing matched, as a signal that the round has finished.
            emit(Unit)
        })
    }
}
