/*
 * Collects each Resource emitted by the carousel query and turns it into view-model state, effects
 * and events. On success it clears the model's maps, stores every video that has an id in
 * cwHashSet and the progress map, and marks it in progress. It then starts the episode and
 * media-status lookups and publishes a Success state. Loading becomes a Loading state. An error is
 * logged, then turned into an error effect and followed by the consumed event.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import kotlinx.coroutines.flow.FlowCollector

class CarouselContentCollector(
    private val model: ContinueWatchingViewModel,
    private val trackingSection: TrackingSectionInput
) : FlowCollector<Resource<ContinueWatchingDto?>> {

    override suspend fun emit(value: Resource<ContinueWatchingDto?>) {
        if (value is Resource.Success) {
            // Clearing the maps before refilling them keeps entries from an earlier emission out
            // of the new result.
            model.clearCurrentMaps()
            val videoList = value.data?.edges.orEmpty().mapNotNull {
                val video = it.node.video
                // Edges with a null video or id are dropped, so they are neither stored nor shown.
                video?.id?.let { id ->
                    model.cwHashSet[id] = video
                    model.saveVideoProgressIntoMap(id, it.node.progressPercentage, video)
                    video.inProgress = true
                    video
                }
            }
            // The lookups are skipped for an empty list. showSuccess still runs, so an empty
            // result gives an empty Success state plus the empty effect.
            if (videoList.isNotEmpty()) {
                model.getCurrentEpisodeBySeries(videoList, trackingSection)
                model.getContentMediaStatusByIdFromMovies(videoList)
            }
            showSuccess(videoList, value.data)
        } else if (value is Resource.Loading) {
            model.setState(ContinueWatchingScreenContract.ContinueWatchingState.Loading())
        } else if (value is Resource.Error) {
            Timber.d("Get Continue Watching CarouselContent Error: ${value.exception.message}")
            model.setEffect(CarouselContentErrorEffect(value))
            model.setEvent(ContinueWatchingScreenContract.Event.OnConsumedContinueWatchingEvent)
        }
    }

    private fun showSuccess(
        videoDtoList: List<VideoDto>,
        rowsResult: ContinueWatchingDto?
    ) {
        model.addToWatchNext(videoDtoList)
        model.setState(
            ContinueWatchingScreenContract.ContinueWatchingState.Success(
                data = videoDtoList,
                pageInfoDto = rowsResult?.pageInfo
            )
        )
        model.setEvent(ContinueWatchingScreenContract.Event.OnConsumedContinueWatchingEvent)
        if (videoDtoList.isEmpty()) {
            model.setEffect(CarouselContentEmptyEffect)
        }
    }
}
