package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.helpers.DetailsMenuHelper
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.details.detailscontent.DetailsContentFragment
import com.selrano.descarga.tv.ui.player.PlayerFragment

/**
 * Details page for a movie or series; reacts to menu selections by driving the embedded player and
 * swapping the child fragment shown in the section container.
 */
class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {

    enum class Screens {
        EPISODES,
        DEFAULT
    }

    var hasContentCompleted: Boolean = false
    var playerFragment: PlayerFragment? = null
    var seriesVideoDto: VideoDto? = null
    private var shownSeason: Int = 0
    var videoSelected: VideoDto? = null

    fun menuItemSelectedListener(selectedMenuItem: DetailsMenuHelper.DetailsMenuItem) {
        switchMenuItems(Screens.DEFAULT)
        when (selectedMenuItem.type) {
            DetailsMenuHelper.MenuItemType.PLAY_NOW,
            DetailsMenuHelper.MenuItemType.CONTINUE_WATCHING -> {
                // A title of -1 means the item has no label string, so no analytics event is sent
                // for it.
                selectedMenuItem.title.takeIf { it != -1 }?.let {
                    segmentHelper.userClickedDetailsPageHeroButton(
                        videoSelected?.title,
                        videoSelected?.id,
                        videoSelected?.videoType?.name,
                        getString(it),
                        videoSelected?.contentGroup
                    )
                }
                binding.progressBarContainer.hideView()
                removeSectionContainer()

                // Geo and kids blocks are checked before the validity check and before any player
                // work, so a blocked title shows an error dialog instead of starting playback.
                val isVideoGeoBlocked = checkVideoGeoBlock(
                    videoSelected?.videoContentStreamAvailability?.isBlocked,
                    videoSelected?.videoContentStreamAvailability?.reason
                )

                if (isVideoGeoBlocked) {
                    showNetworkError("451", navControllerDelegate = ::showErrorDialog)
                    return
                }

                val isVideoKidsBlocked = checkVideoIsBlockedForKids(
                    videoSelected?.videoContentStreamAvailability?.isBlocked,
                    videoSelected?.videoContentStreamAvailability?.reason
                )

                if (isVideoKidsBlocked) {
                    showNetworkError("KIDS_NOT_ALLOWED", navControllerDelegate = ::showErrorDialog)
                    return
                }

                if (!isVideoValidToPlay(videoSelected)) return
                // After playback finished, play/continue restarts from the beginning: a series
                // restarts at its first episode, a movie at the selected video.
                if (hasContentCompleted) {
                    val video = if (!isMovie()) seriesVideoDto?.run { firstEpisode } else videoSelected
                    updatePlayer(video, isRestart = true)
                    playerFragment?.run {
                        showVideoPlayer()
                        playPlayer()
                    }
                } else {
                    when (playerFragment) {
                        null -> {
                            // Fallback when no player exists yet: the first extras entry is played
                            // if the selected video has no vodMcpId.
                            val selectedVideo = playerViewModel.getExtrasList()?.firstOrNull()
                            when {
                                // The selected video wins when it is valid and has a non-empty
                                // vodMcpId; if neither branch matches, nothing is loaded.
                                isVideoValidToPlay(videoSelected) && !videoSelected?.vodMcpId.isNullOrEmpty() -> {
                                    showVideoPlayerWithLoading()
                                    loadPlayerFragment(videoSelected)
                                }
                                isVideoValidToPlay(selectedVideo) && selectedVideo != null -> {
                                    showVideoPlayerWithLoading()
                                    loadPlayerFragment(selectedVideo)
                                }
                            }
                        }
                        else -> {
                            when {
                                // An existing player that is showing a trailer is switched to the
                                // selected video; otherwise the existing player just resumes.
                                isTrailer() -> {
                                    if (isVideoValidToPlay(videoSelected)) {
                                        createVideoConfig(videoSelected)
                                        showVideoPlayerWithLoading()
                                        updatePlayer(videoSelected)
                                    }
                                }
                                else -> {
                                    showVideoPlayer()
                                    playerFragment?.playPlayer()
                                }
                            }
                        }
                    }
                }
                // Runs only when no earlier return fired, so a blocked or invalid video keeps the
                // completed flag set.
                hasContentCompleted = false
            }
            DetailsMenuHelper.MenuItemType.PLAY_FROM_BEGINNING -> {
                // Cleared up front, unlike play/continue, so an error return still leaves the
                // completed flag reset.
                hasContentCompleted = false
                binding.progressBarContainer.hideView()
                removeSectionContainer()

                val isVideoGeoBlocked = checkVideoGeoBlock(
                    videoSelected?.videoContentStreamAvailability?.isBlocked,
                    videoSelected?.videoContentStreamAvailability?.reason
                )

                if (isVideoGeoBlocked) {
                    showNetworkError("451", navControllerDelegate = ::showErrorDialog)
                    return
                }

                val isVideoKidsBlocked = checkVideoIsBlockedForKids(
                    videoSelected?.videoContentStreamAvailability?.isBlocked,
                    videoSelected?.videoContentStreamAvailability?.reason
                )

                if (isVideoKidsBlocked) {
                    showNetworkError("KIDS_NOT_ALLOWED", navControllerDelegate = ::showErrorDialog)
                    return
                }

                if (!isVideoValidToPlay(videoSelected)) return
                when (playerFragment) {
                    null -> {
                        showVideoPlayerWithLoading()
                        updatePlayer(videoSelected, isRestart = true)
                    }
                    else -> {
                        showVideoPlayer()
                        // A trailer has to be replaced with the selected video before seeking, or
                        // the seek would restart the trailer.
                        if (isTrailer()) {
                            createVideoConfig(videoSelected)
                            updatePlayer(videoSelected, isRestart = true)
                        }
                        playerFragment?.seekPlayerToStart()
                        playerFragment?.playPlayer()
                    }
                }

                showVideoPlayer()

                // Restarting a movie removes it from continue watching; series episodes are left
                // as they are.
                videoSelected?.takeIf { it.isMovie() }?.id?.let {
                    cwViewModel.removeFromContinueWatching(it, false)
                }
            }
            DetailsMenuHelper.MenuItemType.SIMILAR -> {
                playerFragment?.pausePlayer()
                removeSectionContainer()
                showDetailsRelatedFragment()
            }
            DetailsMenuHelper.MenuItemType.EPISODES -> {
                playerFragment?.pausePlayer()
                removeSectionContainer()
                // Does nothing if the selected-season state is missing or of another type, so the
                // episodes menu stays hidden.
                val state = seriesDetailsViewModel.getState<SeriesDetailsContract.SelectedSeason>()
                    as? SeriesDetailsContract.SelectedSeason.State
                state?.run {
                    val selectedSeason: Int = selectedSeason
                    // Focus, season list and episodes are all aligned to the same season index
                    // before the episodes fragment is added.
                    binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.resetFocusPosition(selectedSeason)
                    switchMenuItems(Screens.EPISODES)
                    seasonListController.setSelectedSeason(selectedSeason)
                    seasonMenuItemClicked(selectedSeason)
                }
            }
            DetailsMenuHelper.MenuItemType.EXTRAS -> {
                playerFragment?.pausePlayer()
                removeSectionContainer()
                switchMenuItems(Screens.EPISODES)
                showDetailsExtrasFragment()
            }
            DetailsMenuHelper.MenuItemType.DETAILS -> {
                playerFragment?.pausePlayer()
                // Reuses an existing details fragment and only refocuses it, avoiding a rebuild
                // when details is selected again.
                when (childFragmentManager.findFragmentById(R.id.details_screen_section_container)) {
                    !is DetailsContentFragment -> {
                        showDetailsContentFragment()
                    }
                    else -> {
                        binding.detailsScreenSectionContainer.showView()
                        (childFragmentManager.findFragmentById(R.id.details_screen_section_container) as? DetailsContentFragment)?.view?.requestFocus()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Cancels any pending focus-driven selection so a click is not overridden by a delayed one.
     */
    internal fun seasonMenuItemClicked(index: Int) {
        cancelSeasonSelectionHandler()
        seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.SetSelectedSeason(index))
        addEpisodesFragment()
    }

    /**
     * Focusing the season already shown does nothing; a new season starts a delayed selection
     * instead of switching at once.
     */
    internal fun seasonMenuItemFocused(index: Int) {
        if (shownSeason != index) {
            shownSeason = index
            startSeasonSelectionHandler(index)
        }
    }

    /**
     * Removes whatever fragments sit in both section containers in one transaction.
     */
    private fun removeSectionContainer() {
        val ft = childFragmentManager.beginTransaction()

        childFragmentManager.findFragmentById(R.id.details_screen_section_container)?.let { ft.remove(it) }
        childFragmentManager.findFragmentById(R.id.related_screen_section_container)?.let { ft.remove(it) }

        // commitNow applies the removal synchronously, so fragments added right after do not find
        // stale ones in the containers.
        ft.commitNow()
    }
}
