package com.selrano.descarga.tv.ui.details

import android.view.View
import androidx.navigation.fragment.findNavController
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract.VideoPlayerState
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.player.PlayerFragment
import kotlinx.coroutines.flow.FlowCollector

class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {

    var hasContentCompleted = false

    private var hasTrailerCompleted = false

    private var isManuallyEnded = false

    var playerFragment: PlayerFragment? = null

    private var postAuthId: String? = null

    var videoSelected: VideoDto? = null

    enum class Screens {
        EPISODES, DEFAULT
    }

    private fun initPlayerObserver() {
        launchAtStart(
            DetailsScreenFragmentInitPlayerObserverInlinedCollectAtStartClosure(
                playerViewModel,
                object :
                    FlowCollector<VideoPlayerState> {
                    override suspend fun emit(value: VideoPlayerState) {
                        when (value) {
                            is VideoPlayerState.Start, VideoPlayerState.Ready -> {
                                hideLocalLoading()
                                if (isMovie()) {
                                    detailsMenuController.enableRestartButton()
                                }
                                // On Start or Ready, the player is hidden unless it is already
                                // visible. It is shown only after an OnVideoRunning event.
                                if (binding.detailsScreenPlayerFragment.visibility != View.VISIBLE) {
                                    hideVideoPlayer()
                                }
                                // This clears the open request once playback has begun, so the
                                // player is not opened a second time.
                                playerViewModel.setShouldOpenPlayer(false)
                            }
                            is VideoPlayerState.Ended -> {
                                // A manually ended video only clears the flag here, so the next
                                // natural Ended event runs the completion handling below.
                                if (isManuallyEnded) {
                                    isManuallyEnded = false
                                } else {
                                    // Trailer endings never touch hasContentCompleted. The player
                                    // stays visible after the last trailer and hides only while
                                    // more trailers remain.
                                    if (isTrailer()) {
                                        hasTrailerCompleted = true
                                        if (!playerViewModel.isLastTrailer()) {
                                            hideVideoPlayer()
                                        }
                                    } else if (isMovie() ||
                                        !value.hasNextEpisode ||
                                        isVideoContentBlocked(value.isNextEpBlocked, value.nextEpBlockReason)) {
                                        // Content counts as completed only when the video is not
                                        // in continue-watching; a null videoSelected passes a null
                                        // id to that check.
                                        hasContentCompleted = !cwViewModel.isInContinueWatching(videoSelected?.id)
                                        hideVideoPlayer(isLastEpisode = !value.hasNextEpisode)
                                        if (isMovie()) {
                                            playerFragment?.sendPlayerExitEvents(true)
                                        }
                                    }
                                }
                            }
                            is VideoPlayerState.Error -> {
                                // On an error the player view is shown even though loading is
                                // hidden, so the user sees the player's error state.
                                showVideoPlayer()
                                hideLocalLoading(false)
                            }
                            is VideoPlayerState.Stop -> {
                                handleBackPressed()
                            }
                            is VideoPlayerState.OnVideoRunning -> {
                                // The screen switches only on the first running event while the
                                // player is hidden, so repeated progress events do not reset the
                                // menu.
                                if (binding.detailsScreenPlayerFragment.visibility != View.VISIBLE) {
                                    cancelSeasonSelectionHandler()
                                    switchMenuItems(Screens.DEFAULT)
                                    showVideoPlayer()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            )
        )
        launchAtStart(
            DetailsScreenFragmentInitPlayerObserverInlinedCollectAtStartClosure2(
                playerViewModel,
                object :
                    FlowCollector<VideoPlayerContract.PostPlayState> {
                    override suspend fun emit(value: VideoPlayerContract.PostPlayState) {
                        when (value) {
                            is VideoPlayerContract.PostPlayState.Ready -> {
                                findNavController().navigateToDetails(
                                    value.videoItem.id,
                                    value.videoItem.videoType,
                                    detailsScreenFragmentArgs.selectedUrlPath,
                                    detailsScreenFragmentArgs.selectedCarouselId,
                                    isFromVSK = isFromVSK()
                                )
                                // Going back to Idle stops the same Ready state from navigating
                                // again when collection restarts.
                                playerViewModel.setState(VideoPlayerContract.PostPlayState.Idle)
                            }
                            else -> {
                            }
                        }
                    }
                }
            )
        )
    }

    private fun initVideoVmObservers() {
        launchAtStart {
            // Only the first state flow whose current value has the matching type is collected. If
            // none matches, nothing is observed.
            videoViewModel.stateFlows.firstOrNull {
                it.value is VideoContract.VideoScreenState
            }?.collect(DetailsScreenFragmentInitVideoVmObserversClosure1x1(this@DetailsScreenFragment))
        }
        launchAtStart {
            videoViewModel.stateFlows.firstOrNull {
                it.value is VideoContract.ExtraVideosState
            }?.collect(DetailsScreenFragmentInitVideoVmObserversClosure2x1(this@DetailsScreenFragment))
        }
        launchAtStart {
            videoViewModel.effect.collect(DetailsScreenFragmentInitVideoVmObserversClosure3x1(this@DetailsScreenFragment))
        }
        launchAtStart(
            DetailsScreenFragmentInitVideoVmObserversInlinedCollectAtStartClosure(
                playerViewModel,
                object :
                    FlowCollector<VideoContract.NextEpisodeState> {
                    override suspend fun emit(value: VideoContract.NextEpisodeState) {
                        when (value) {
                            is VideoContract.NextEpisodeState.Blocked -> {
                                // The subscription check comes first, so a blocked episode that
                                // needs both subscription and registration shows the paywall
                                // rather than the registration wall.
                                if (!isUserSubscriber() &&
                                    checkVideoRequiresSubscription(true, value.reason)
                                ) {
                                    // With the paywall disabled, a subscription-blocked episode
                                    // does nothing besides the state reset below. It does not fall
                                    // through to the registration or hide branches.
                                    if (featureGateHelper.isPayWallEnabled()) {
                                        seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.UpdateLastEpisodeId(value.episode?.id))
                                        value.episode?.let { seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.SetSelectedEpisode(it)) }
                                        value.episode?.let { episode ->
                                            if (!episode.isExtra) {
                                                // Extra episodes leave postAuthId unchanged, so an
                                                // earlier value can still be saved as the deep link
                                                // below.
                                                postAuthId = value.id
                                            }
                                        }
                                        // The deep link is saved before the paywall opens, so
                                        // playback can resume with this video after the user signs
                                        // in or subscribes.
                                        postAuthId?.let { savePostAuthenticationDeepLinkPath("vixapp://video/${it}") }
                                        if (!isSkySTB()) {
                                            showNewPaywallDialog()
                                        } else {
                                            showSkyDialog()
                                        }
                                    }
                                } else if (isUserAnonymous() &&
                                    checkVideoRequiresRegistration(true, value.reason)
                                ) {
                                    // This reuses postAuthId from an earlier subscription block.
                                    // If none was set, no deep link is saved.
                                    postAuthId?.let { savePostAuthenticationDeepLinkPath("vixapp://video/${it}") }
                                    navigateToRegWall()
                                } else {
                                    hideVideoPlayer()
                                }
                                // Resetting to Success with a null episode keeps a repeated
                                // Blocked emission from showing the paywall or registration wall
                                // again.
                                playerViewModel.setState(VideoContract.NextEpisodeState.Success(episode = null))
                            }
                            is VideoContract.NextEpisodeState.Success -> {
                                playerViewModel.updateNextEpisode(
                                    value.episode,
                                    isEpisodePremium = value.episode.isPremiumContent(),
                                )
                            }
                            else -> {}
                        }
                    }
                }
            )
        )
    }

}
