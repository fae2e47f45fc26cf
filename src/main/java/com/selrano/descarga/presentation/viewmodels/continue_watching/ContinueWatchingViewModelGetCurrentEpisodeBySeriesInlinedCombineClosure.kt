/*
 * Builds a Unit flow that merges several current-episode flows through the coroutines library's
 * internal combine, which is why the file suppresses the visibility checks. On each combine step,
 * the latest value of every source is walked, and only Success results are read. Matching episodes
 * are written into the view model's shared cwHashSet and appended to the list owned by the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.continue_watching.ProfileCurrentEpisodeBySeriesIdDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines the current-episode flows and stores every returned episode whose id is tracked in cwHashSet.
 */
class ContinueWatchingViewModelGetCurrentEpisodeBySeriesInlinedCombineClosure(
    private val flowArray: Array<Flow<Resource<ProfileCurrentEpisodeBySeriesIdDto>>>,
    private val viewModel: ContinueWatchingViewModel,
    private val listVideos: MutableList<VideoDto>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        collector.combineInternal(
            flowArray,
            ContinueWatchingViewModelGetCurrentEpisodeBySeriesInlinedCombineClosure1x2(flowArray)
        ) { array ->
            array.forEach { any ->
                if (any is Resource.Success<*>) {
                    (any.data as ProfileCurrentEpisodeBySeriesIdDto).list.forEach {
                        val id = it.video.id
                        // Only ids that are already keys get updated, so this step never adds keys
                        // to cwHashSet, and episodes with a null id are skipped.
                        if (viewModel.cwHashSet.contains(id) && id != null) {
                            viewModel.cwHashSet[id] = it.video
                            listVideos.add(it.video)
                        }
                    }
                }
            }
            // One Unit is emitted per combine step, even when no Success value matched.
            emit(Unit)
        }
    }
}
