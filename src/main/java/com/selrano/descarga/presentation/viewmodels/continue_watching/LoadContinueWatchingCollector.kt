/*
 * Handles a plain list of continue-watching videos. It resets the model's maps and indexes each
 * video that has an id in cwHashSet. It flags a pending sync when an anonymous user has videos,
 * then passes the list to watch-next and publishes Success, followed by the consumed event.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

class LoadContinueWatchingCollector(
    private val model: ContinueWatchingViewModel
) : FlowCollector<List<VideoDto>> {

    override suspend fun emit(value: List<VideoDto>) {
        model.clearCurrentMaps()
        // Videos with a null id are left out of cwHashSet but are still passed to watch-next and
        // included in the Success state.
        value.map { video ->
            video.id?.let { id ->
                model.cwHashSet[id] = video
            }
        }
        if (value.isNotEmpty() && model.userPreferences.isUserAnonymous) {
            model.preferencesRepository.continueWatchingSyncPending(true)
        }
        model.addToWatchNext(value)
        model.setState(ContinueWatchingScreenContract.ContinueWatchingState.Success(value))
        model.setEvent(ContinueWatchingScreenContract.Event.OnConsumedContinueWatchingEvent)
    }
}
