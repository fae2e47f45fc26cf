package com.selrano.descarga.tv.ui.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.details.detailsextras.DetailsExtrasFragment
import com.selrano.descarga.tv.ui.details.detailsrelated.DetailsRelatedFragment
import com.selrano.descarga.tv.ui.details.section.EpisodesSectionFragment
import com.selrano.descarga.tv.ui.player.PlayerFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {
    private var isReversed: Boolean = false

    private var episodesShown = false

    private var hasTrailerCompleted: Boolean = false

    internal var seasonsSelectionJob: Job? = null

    private var episodesFragment: EpisodesSectionFragment? = null

    private var extrasFragment: DetailsExtrasFragment? = null

    internal var playerFragment: PlayerFragment? = null

    /**
     * Switches between the main menu items and episodes menu items.
     * @param screenToShow represents which screen will be displayed.
     */
    internal fun switchMenuItems(
        screenToShow: Screens,
    ) = with(binding) {
        detailsScreenHeader.detailsScreenHeaderContainer.showView()
        when (screenToShow) {
            Screens.DEFAULT -> {
                detailsScreenMenuRv.showView()
                // Focus returns to the main menu when leaving the episodes view, and the section
                // is torn down.
                detailsScreenMenuRv.restoreFocus()
                detailsScreenSeasonMenu.root.hideView()
                cleanDetailsSection()
            }

            Screens.EPISODES -> {
                detailsScreenMenuRv.hideView()
                detailsScreenSeasonMenu.root.showView()
                detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.restoreFocus()
                // In episodes mode the header root is hidden even though its container was just
                // shown above.
                detailsScreenHeader.root.hideView()
            }
        }
    }

    /**
     * Starts a job that selects the season.
     * @return a [Job] that can be used to stop the season selection.
     */
    private fun startSeasonSelectionHandler(index: Int): Job =
        flow<Unit> {
            // A new selection cancels any earlier one, so only the most recent index is applied.
            cancelSeasonSelectionHandler()
            // A fresh parent Job per selection lets cancelSeasonSelectionHandler stop this launch
            // without cancelling lifecycleScope itself.
            seasonsSelectionJob = Job()
            seasonsSelectionJob?.let {
                lifecycleScope.launch(
                    it,
                    block = DetailsScreenFragmentStartSeasonSelectionHandlerClosure1x1x1(
                        this@DetailsScreenFragment,
                        index,
                    ),
                )
            }
        }.launchIn(
            lifecycleScope,
        )

    /**
     * Cancels the season selection job.
     */
    internal fun cancelSeasonSelectionHandler() {
        seasonsSelectionJob?.cancel()
        seasonsSelectionJob = null
    }

    /**
     * Resets the episodes section and hides the section containers.
     */
    private fun cleanDetailsSection() {
        // Any pending season selection is stopped first so it cannot act on the section being
        // removed.
        cancelSeasonSelectionHandler()
        // The flag and reference are cleared with the section, so the next addEpisodesFragment
        // builds a new fragment.
        episodesShown = false
        episodesFragment = null
        binding.detailsScreenSectionContainer.hideView()
        binding.relatedScreenSectionContainer.hideView()
        removeSectionContainer()
    }

    /**
     * Displays the episodes section.
     */
    internal fun addEpisodesFragment() {
        // A visible container means the episodes fragment is already attached, so only focus is
        // moved instead of replacing it again.
        if (binding.detailsScreenSectionContainer.visibility != View.VISIBLE) {
            episodesFragment =
                EpisodesSectionFragment().apply {
                    this.setTrackingSectionInput(
                        TrackingSectionInput(
                            detailsScreenFragmentArgs.selectedUrlPath,
                        ),
                    )

                    this.arguments =
                        Bundle().apply {
                            // The reversal flag reaches the child through its arguments Bundle
                            // under "is_reversed".
                            putBoolean("is_reversed", this@DetailsScreenFragment.isReversed)
                        }
                }
            // The flag, container visibility and focus are set in runOnCommit because the fragment
            // has no view until the transaction commits; requesting focus earlier would reach an
            // unattached fragment.
            childFragmentManager.beginTransaction()
                .runOnCommit {
                    episodesShown = true
                    binding.detailsScreenSectionContainer.showView()
                    episodesSectionRequestFocus()
                }
                .replace(
                    R.id.details_screen_section_container,
                    episodesFragment as Fragment
                )
                .commitAllowingStateLoss()
        } else {
            episodesSectionRequestFocus()
        }
        binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.showView()
    }

    /**
     * Request focus for episodes section fragment.
     */
    private fun episodesSectionRequestFocus() {
        episodesFragment?.requestFocus()
    }

    /**
     * Request focus for extras section fragment.
     */
    private fun extrasSectionRequestFocus() {
        extrasFragment?.requestFocus()
    }

    /**
     * Reloads the continue watching episodes for the current series.
     */
    internal fun reloadEpisodesCWList() {
        cwViewModel.setEvent(
            ContinueWatchingScreenContract.Event.LoadContinueWatchingEpisodes(
                (seriesDetailsViewModel.stateFlows.firstOrNull {
                    it.value is SeriesDetailsContract.SeriesContent
                }?.value as? SeriesDetailsContract.SeriesContent.State)?.seriesContent?.id
            )
        )
    }

    /**
     * Display the related section.
     * @see com.selrano.descarga.tv.ui.details.DetailsScreenFragment.showDetailsExtrasFragment
     */
    private fun showDetailsRelatedFragment() {
        binding.detailsScreenHeader.detailsScreenHeaderContainer.hideView()
        binding.detailsScreenSectionContainer.hideView()
        binding.detailsScreenMenuRv.hideView()
        binding.detailsScreenSeasonMenu.root.hideView()
        val related =
            childFragmentManager.findFragmentById(R.id.related_screen_section_container)
        // The related fragment is created only once; when it already exists it is reused and only
        // shown and focused.
        if (related !is DetailsRelatedFragment) {
            val detailsRelatedFragment =
                DetailsRelatedFragment()
            detailsRelatedFragment.arguments = Bundle().apply {
                putString(
                    "selected_url_path",
                    detailsScreenFragmentArgs.selectedUrlPath,
                )
                putString(
                    "selected_carousel_id",
                    detailsScreenFragmentArgs.selectedCarouselId,
                )
            }
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.related_screen_section_container,
                    detailsRelatedFragment as Fragment
                )
                .commitAllowingStateLoss()
        }
        binding.relatedScreenSectionContainer.showView()
        // On first creation related is null, so no focus is requested here; the new fragment's
        // view does not exist yet.
        related?.view?.requestFocus()
    }

    /**
     * Displays the extras section.
     */
    private fun showDetailsExtrasFragment() {
        binding.detailsScreenSectionContainer.run {
            // Same rule as the episodes section: replace only when the shared container is hidden,
            // otherwise just refocus.
            if (binding.detailsScreenSectionContainer.visibility != View.VISIBLE) {
                extrasFragment =
                    DetailsExtrasFragment()
                extrasFragment?.setVideoPlayingFunction(
                    DetailsScreenFragmentShowDetailsExtrasFragmentClosure1x1(this@DetailsScreenFragment)
                )
                childFragmentManager.beginTransaction()
                    .runOnCommit {
                        // Runs on commit so the container becomes visible only once the extras
                        // fragment is attached.
                        showView()
                        extrasSectionRequestFocus()
                    }
                    .replace(
                        R.id.details_screen_section_container,
                        extrasFragment as Fragment
                    )
                    .commitAllowingStateLoss()
            } else {
                extrasSectionRequestFocus()
            }
        }
        // Extras share the section container with episodes, so the season list is hidden while
        // extras are shown.
        binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.hideView()
    }

    /**
     * Starts playing a Trailer.
     * @param video the video to play.
     * @param index used to know which trailer or bonus to show.
     */
    internal fun playTrailer(
        video: VideoDto?,
        index: Int,
    ) {
        // The extra index is recorded even when the video is rejected below.
        playerViewModel.setCurrentExtraIndex(index)
        if (isVideoValidToPlay(video)) {
            // Same video already loaded: after a completed trailer the config is rebuilt and the
            // player updated, otherwise playback simply resumes.
            if (playerFragment != null && playerViewModel.getCurrentVideoCanonicalId() == video?.id) {
                if (hasTrailerCompleted) {
                    createVideoConfig(video)
                    updatePlayer(video, true, false)
                    showVideoPlayer()
                } else {
                    showVideoPlayer()
                    playerFragment?.playPlayer()
                }
            } else {
                // A new or different video shows the loading state first; the player fragment is
                // created once and then reused through updatePlayer.
                showVideoPlayerWithLoading()
                createVideoConfig(video)
                if (playerFragment == null) {
                    loadPlayerFragment(video)
                } else {
                    updatePlayer(video)
                }
            }
            // Cleared after every valid play request, so a completed trailer is restarted from
            // config only once.
            hasTrailerCompleted = false
        }
    }

    /**
     * Enum for potential screen types.
     */
    enum class Screens {
        EPISODES,
        DEFAULT,
    }
}
