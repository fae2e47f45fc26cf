/*
 * Reacts to each status of a continue-watching upload. On success it clears the pending-sync flag,
 * reloads the carousel for the given tracking section and cleans the local database.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelUploadUserContinueWatchingLocalInfoClosure2(
    private val viewModel: ContinueWatchingViewModel,
    private val trackingSection: TrackingSectionInput
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        when (value) {
            is Resource.Success -> {
                Timber.d("UploadContinueWatching Success")
                viewModel.preferencesRepository.continueWatchingSyncPending(false)
                viewModel.loadContinueWatchingCarouselContent(trackingSection)
                viewModel.cleanContinueWatchingDB()
                // The processing flag is released only on Success or Error, so a Loading emission
                // leaves it as it was.
                viewModel.uploadCWProcessing = false
            }

            is Resource.Error -> {
                Timber.d("UploadContinueWatching Error: ${value.exception.message}")
                // Marking sync pending leaves the local records in place for a later upload, since
                // cleanContinueWatchingDB runs only on success.
                viewModel.preferencesRepository.continueWatchingSyncPending(true)
                viewModel.uploadCWProcessing = false
            }
            is Resource.Loading -> {
                Timber.d("UploadContinueWatching Loading")
            }
            else ->{
                //no-op
            }
        }
    }
}
