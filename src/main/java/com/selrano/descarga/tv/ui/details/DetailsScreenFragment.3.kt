package com.selrano.descarga.tv.ui.details

import androidx.navigation.fragment.findNavController
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.ui.TvBaseFragment

class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {
    internal var videoSelected: VideoDto? = null
    /**
     * -1 matches no season index, so the first request is never skipped.
     */
    private var lastSeasonIdx = -1

    /**
     * Loading asynchronous season by id
     * @param selectedSeasonId = season index
     */
    internal fun loadSeason(series: VideoDto, selectedSeasonId: Int) {
        // getOrNull turns an index outside the seasons list into null instead of throwing.
        val selectedSeason = series.seasons.getOrNull(selectedSeasonId)
        if (selectedSeason != null) {
            // A season is requested only when it has no episodes yet and differs from the last
            // requested index, so repeated calls for the same index send one request.
            if (!selectedSeason.hasEpisodes() && lastSeasonIdx != selectedSeasonId) {
                lastSeasonIdx = selectedSeasonId
                videoViewModel.setEvent(
                    VideoContract.Event.GetSeasonByID(
                        seriesId = series.id,
                        seasonId = selectedSeason.id,
                        allowSetFirst = true,
                        tracking = TrackingSectionInput(
                            section = detailsScreenFragmentArgs.selectedUrlPath,
                            carouselId = detailsScreenFragmentArgs.selectedCarouselId,
                        ),
                        isFromTV = true,
                    ),
                )
            }
        } else {
            // An out-of-range index on a series that has seasons falls back to index 0.
            if (series.hasSeasons()) {
                seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.SetSelectedSeason(0))
            } else {
                // maybe is content with no season or is coming from blocked territory
                seriesDetailsViewModel.setNoSeasonError(
                    series.videoContentStreamAvailability?.isBlocked,
                    series.videoContentStreamAvailability?.reason,
                )
            }
        }
    }

    /**
     *  Init state collectors
     */
    private fun initSeriesVmObservers() {
        // Each collector attaches to the first state flow whose current value matches the contract
        // type; if none matches, nothing is collected.
        launchAtStart {
            seriesDetailsViewModel.stateFlows.firstOrNull { it.value is SeriesDetailsContract.SelectedSeason }
                ?.collect(DetailsScreenFragmentInitSeriesVmObserversClosure1x1(this@DetailsScreenFragment))
        }

        launchAtStart {
            seriesDetailsViewModel.stateFlows.firstOrNull { it.value is SeriesDetailsContract.SeriesContent }
                ?.collect(DetailsScreenFragmentInitSeriesVmObserversClosure2x1(this@DetailsScreenFragment))
        }

        launchAtStart {
            seriesDetailsViewModel.stateFlows.firstOrNull { it.value is SeriesDetailsContract.SelectedEpisode }
                ?.collect(DetailsScreenFragmentInitSeriesVmObserversClosure3x1(this@DetailsScreenFragment))
        }

        launchAtStart {
            seriesDetailsViewModel.effect.collect(DetailsScreenFragmentInitSeriesVmObserversClosure4x1(this@DetailsScreenFragment))
        }
    }

    /**
     * Load continue watching if it exists. Checking the continue watching flag
     */
    internal fun requestContinueWatching(continueWithFlow: (isContinueWatching: Boolean) -> Unit) {
        // Each branch must call continueWithFlow exactly once; every path that does not start a
        // continue watching load reports false so the caller is never left waiting.
        if (isUserAnonymous().not()) {
            // A missing arguments bundle or key counts as false.
            val continueWatchingEnabled = arguments?.getBoolean(ContinueWatchingKey, false) ?: false
            if (continueWatchingEnabled) {
                val stateFlow = cwViewModel.stateFlows.firstOrNull {
                    it.value is ContinueWatchingScreenContract.ContinueWatchingState
                }
                val cwState =
                    (stateFlow?.value as? ContinueWatchingScreenContract.ContinueWatchingState)?.let { it }
                // Only an Idle state triggers a new load; any other state, or no matching flow,
                // skips loading and reports false.
                if (cwState is ContinueWatchingScreenContract.ContinueWatchingState.Idle) {
                    // The collector is registered before the load event is sent, so the state it
                    // produces is observed.
                    launchAtStart {
                        cwViewModel.stateFlows.firstOrNull {
                            it.value is ContinueWatchingScreenContract.ContinueWatchingState
                        }?.collect(DetailsScreenFragmentRequestContinueWatchingClosure1x1(continueWithFlow))
                    }
                    cwViewModel.setEvent(
                        ContinueWatchingScreenContract.Event.LoadContinueWatching(
                            seriesLimit = CwSeriesLimit,
                            TrackingSectionInput(section = "", carouselId = cwViewModel.carouselMetadata?.id.orEmpty()),
                        ),
                    )
                } else {
                    continueWithFlow(false)
                }
            } else {
                continueWithFlow(false)
            }
        } else {
            continueWithFlow(false)
        }
    }

    internal fun setVideoSelected(data: VideoDto) {
        // The active video is resolved once; later calls are ignored while videoSelected is set.
        if (videoSelected == null) {
            // Continue watching entries take priority: a non-series id found in continue watching
            // uses the stored video, a series found there uses its stored episode, and otherwise a
            // series starts at its first episode.
            val video = when {
                data.videoType != VideoType.SERIES &&
                    cwViewModel.isInContinueWatching(data.id) -> {
                    Timber.i("ActiveVideo = Episode or Movie loaded from CW Episodes")
                    cwViewModel.getVideo(data.id)
                }

                data.videoType == VideoType.SERIES && cwViewModel.isSeriesInContinueWatching(data.id) -> {
                    Timber.i("ActiveVideo = Episode loaded from CW Series")
                    cwViewModel.getVideoFromSeries(data.id)
                }

                data.videoType == VideoType.SERIES -> {
                    Timber.i("ActiveVideo = Episode loaded from season of Series an not from CW ")
                    // CW was not taken into consideration
                    data.firstEpisode
                }

                else -> {
                    Timber.i("ActiveVideo = Episode or Movie not loaded from CW")
                    // CW was not taken into consideration
                    data
                }
            }
            videoSelected = video
            createVideoConfig(video)
            // When the experiment flag is on, a kid profile on premium content leaves the screen
            // right after the config is created.
            if (getExperimentsGateHelper().findValueForIsUpsellEntryPointsForKidsDisabled() &&
                isKidProfile() && isPremiumContent()
            ) {
                findNavController().navigateUp()
            }
        }
    }

    private fun saveSeriesForContinueWatching(video: VideoDto?, position: Int) {
        // Nothing is saved for a null video or id, or unless the series is already in continue
        // watching and the video is a series.
        video?.id?.also { seriesId ->
            if (cwViewModel.isSeriesInContinueWatching(seriesId) &&
                video.videoType == VideoType.SERIES
            ) {
                cwViewModel.saveSeriesForContinueWatching(video, position)
            }
        }
    }

    companion object {
        /**
         * Passed as seriesLimit when continue watching is loaded.
         */
        internal const val CwSeriesLimit = 30
        const val ContinueWatchingKey = "is_from_deeplink"
    }
}
