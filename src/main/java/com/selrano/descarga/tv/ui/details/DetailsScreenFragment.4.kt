package com.selrano.descarga.tv.ui.details

import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.details.section.EpisodesSectionFragment
import com.selrano.descarga.tv.ui.player.PlayerFragment
import kotlinx.coroutines.flow.FlowCollector

class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {

    /** States related to the DetailsScreen  */
    enum class Screens {
        EPISODES,
        DEFAULT,
    }

    private var episodesFragment: EpisodesSectionFragment? = null

    /** Internal Variables */
    var firstEpisodeSelected: Boolean = false
    private var shownSeason: Int = 0
    private var isReversed: Boolean = false
    private var showRestrictionLabel: Boolean = false
    private var isSeries: Boolean = false
    private var needsToSendLandingEvent: Boolean = true

    private var videoSelected: VideoDto? = null

    /** Player fragment */
    var playerFragment: PlayerFragment? = null

    var hasContentCompleted: Boolean = false

    var seriesVideoDto: VideoDto? = null

    private fun initCWObserver() {
        launchAtStart {
            cwViewModel.stateFlows.find {
                it.value is ContinueWatchingScreenContract.ContinueWatchingState
            }?.collect(DetailsScreenFragmentInitCWObserverClosure1x1)
        }

        // Episode lists for a season are passed on so their continue-watching progress can be
        // loaded; other states are ignored.
        val collector = FlowCollector<VideoContract.SeasonEpisodesState> {
            when (it) {
                is VideoContract.SeasonEpisodesState.Success -> {

                    Timber.d(
                        "GetProfileMediaStatus TAB size: " + it.list.size
                    )
                    cwViewModel.setEvent(
                        ContinueWatchingScreenContract.Event.LoadEpisodesCWProgress(it.list)
                    )
                }

                else -> {
                    // DO NOTHING
                }
            }
        }
        launchAtStart(
            DetailsScreenFragmentInitCWObserverInlinedCollectAtStartClosure(videoViewModel, collector)
        )

        launchAtStart {
            cwViewModel.effect.collect(DetailsScreenFragmentInitCWObserverClosure3x1(this@DetailsScreenFragment))
        }

        launchAtStart {
            videoViewModel.effect.collect(DetailsScreenFragmentInitCWObserverClosure4x1(this@DetailsScreenFragment))
        }
    }

    fun invalidateVideoContent(video: VideoDto?) {
        when (video?.videoType) {
            VideoType.EPISODE -> {
                showRestrictionLabel = video.containsBadge(BadgeType.VIX_PLUS)
                        && !userViewModel.isUserSubscriber()
                setVideoSelected(video)
                loadDetailsFromVideoDto(video)
                binding.progressBarContainer.hideView()

                // The landing event is sent at most once per fragment; the flag is cleared only
                // when analytics metadata exists, so an episode without it leaves the event
                // pending for the next one.
                if (needsToSendLandingEvent) {
                    video.pageAnalyticsMetadata?.let {
                        segmentHelper.userLandedOnDynamicScreen(it)
                        needsToSendLandingEvent = false
                    }
                }
            }
            VideoType.SERIES -> {
                isSeries = true
                seriesVideoDto = video
                setVideoSelected(video)

                // The series is saved with its own position before the reverse-order flag and the
                // selected-series event are set.
                saveSeriesForContinueWatching(video = video, position = video.videoPosition)

                // Reverse order applies only when the feature gate is on and the series data asks
                // for it; a missing value means normal order.
                isReversed = if (featureGateHelper.isChronologicalReverseEnabled()) {
                    video.videoTypeData?.asVideoTypeSeriesData?.hasReverseOrder ?: false
                } else {
                    false
                }

                seriesDetailsViewModel.setEvent(
                    SeriesDetailsContract.Event.SetSelectedSeries(
                        video = video,
                        videoSelected = videoSelected
                    )
                )
                showRestrictionLabel = video.containsBadge(BadgeType.VIX_PLUS)
                        && !userViewModel.isUserSubscriber()
            }
            // A temporary episode shows no details itself; it asks for its parent series by id,
            // with continue-watching info, using the current carousel and url path for tracking.
            // Without a series id nothing is loaded.
            VideoType.EPISODE_TEMP -> {
                seriesVideoDto = video
                setVideoSelected(video)
                showRestrictionLabel = video.containsBadge(BadgeType.VIX_PLUS)
                        && !userViewModel.isUserSubscriber()
                video?.videoTypeData?.asVideoTypeEpisodeData?.seriesId?.let { seriesId ->
                    val trackingSectionInput = TrackingSectionInput(
                        urlPath = detailsScreenFragmentArgs.selectedUrlPath,
                        carouselId = detailsScreenFragmentArgs.selectedCarouselId
                    )
                    videoViewModel.setEvent(
                        VideoContract.Event.GetVideoByID(
                            id = seriesId,
                            getCWInfo = true,
                            trackingSectionInput = trackingSectionInput
                        )
                    )
                }
            }
            VideoType.CLIP, VideoType.MOVIE -> {
                showRestrictionLabel = video.containsBadge(BadgeType.VIX_PLUS)
                        && !userViewModel.isUserSubscriber()
                setVideoSelected(video)
                loadDetailsFromVideoDto(video)
                binding.progressBarContainer.hideView()
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun updateCWMenuButtonsForSelectedVideo() {
        // Once content has completed the menu is left as it is.
        if (hasContentCompleted) {
            return
        }
        // The menu switches to continue-watching mode if either the series or the selected video
        // has progress; both checks may run, calling the update twice.
        seriesVideoDto?.id?.let { seriesId ->
            Timber.d("hideVideoPlayer seriesId=%s", seriesId)
            if (cwViewModel.isInContinueWatching(seriesId) ||
                    cwViewModel.isSeriesInContinueWatching(seriesId)
            ) {
                detailsMenuController.updateMenuWithCW(
                    isPremiumContent()
                )
            }
        }

        if (cwViewModel.isInContinueWatching(videoSelected?.id)) {
            detailsMenuController.updateMenuWithCW(
                isPremiumContent()
            )
        }
    }

    fun onKeyDown(event: KeyEvent?): Boolean {
        // Returns true for null events and for every action except ACTION_DOWN, so key-up and
        // repeat-less events are consumed here and never reach later handlers.
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return true
        // Back is checked before the player branch so it always goes through handleBackPressed,
        // even while the player is showing full screen.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed()
            return true
        }

        // The player counts as full screen only when it is visible and the details container is
        // not; in that state every key is forwarded to it and false is returned so the event is
        // still dispatched further.
        if (binding.detailsScreenPlayerFragment.visibility == View.VISIBLE && binding.detailsScreenDetailsContainer.visibility != View.VISIBLE) {
            playerFragment?.onRemoteControlEvent(event.keyCode)
            return false
        }

        // Moving right into episodes needs an existing episodes fragment and a container that
        // agrees to move; the season last recorded in shownSeason is reopened.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && episodesFragment != null && binding.detailsScreenDetailsContainer.canMoveToEpisodesAndInvalidate()) {
            seasonMenuItemClicked(shownSeason)
            return true
        }
        return false
    }

    private fun handleBackPressed() {
        // Back unwinds one level at a time: an open season or related section closes first, then
        // the player, and only then does the screen navigate up.
        if (binding.detailsScreenDetailsContainer.visibility == View.VISIBLE) {
            if (binding.detailsScreenSectionContainer.visibility == View.VISIBLE) {
                cancelSeasonSelectionHandler()
                switchMenuItems(Screens.DEFAULT)
                return
            } else if (binding.relatedScreenSectionContainer.visibility == View.VISIBLE) {
                cancelSeasonSelectionHandler()
                switchMenuItems(Screens.DEFAULT)
                return
            }
        }
        if (binding.detailsScreenPlayerFragment.visibility == View.VISIBLE) {
            // An upsell over the player is dismissed alone and the player stays open.
            if (playerFragment?.isUpsellVisible() == true) {
                playerFragment?.dismissUpsell()
            } else {
                hideVideoPlayer()
                reloadEpisodesCWList()
                episodesSectionRequestFocus()
                // Exit events are skipped once the content has completed, so an exit is not
                // reported after a finished playback.
                if(!hasContentCompleted) {
                    playerFragment?.sendPlayerExitEvents()
                }
                playerFragment?.hidePlayerControlsInstantly()
                // The player state is reset to Ready after hiding, so the next playback starts
                // from a known state.
                playerViewModel.setState(VideoPlayerContract.VideoPlayerState.Ready)
            }
            return
        }
        clearPostAuthenticationDeepLinkPath()
        // Cleared before leaving so a later visit starts without the first-episode flag.
        firstEpisodeSelected = false
        playerFragment?.pausePlayer()
        findNavController().navigateUp()
    }
}
