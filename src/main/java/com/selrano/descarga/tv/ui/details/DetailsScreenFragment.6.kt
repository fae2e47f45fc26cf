package com.selrano.descarga.tv.ui.details

import androidx.core.view.isVisible
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.SeriesTypeDto
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.invisibleView
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.helpers.DetailsMenuHelper
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.details.section.EpisodesSectionFragment
import com.selrano.descarga.tv.ui.player.PlayerFragment

// Drawing of the movie and series details, the autoplay step, and showing,
// hiding and loading of the video player area of the screen.
//
// Members used here and declared in the rest of the class:
//   private val isFromVSK: Boolean
//   val isMovie: Boolean
//   private val isExtra: Boolean
//   private val isTrailer: Boolean
//   private val detailsMenuController: DetailsScreenMenuController
//   private val seasonListController: SeasonSectionController
//   fun updateCWMenuButtonsForSelectedVideo()
//   private fun drawDetails(detailsMetadata: DetailsMetadata, forceUpdate: Boolean)
//   private fun initDetailsMenu(isVideoReady: Boolean, videoType: VideoType, position: Int?, completed: Boolean?, hasSeasons: Boolean, hasSimilarVideos: Boolean, hasTrailer: Boolean, isNews: Boolean)
//   fun menuItemSelectedListener(selectedMenuItem: DetailsMenuHelper.DetailsMenuItem)
//   private fun getImageLink(video: VideoDto?): String?
//   private class DetailsMetadata
class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {
    internal var videoSelected: VideoDto? = null
    internal var seriesVideoDto: VideoDto? = null
    internal var hasTrailer: Boolean = false
    internal var hasContentCompleted: Boolean = false

    internal var playerFragment: PlayerFragment? = null
    private var needsToSendLandingEvent = true
    private var episodesFragment: EpisodesSectionFragment? = null

    internal fun drawExtraDetails() {
        // Movies and extras are drawn from the selected video; everything else is drawn from the
        // series, and nothing is drawn when that value is null.
        when (isMovie || isExtra) {
            true -> videoSelected?.let { drawMovieDetails(it) }
            else -> seriesVideoDto?.let { drawSeriesDetails(it) }
        }
    }

    internal fun drawMovieDetails(videoDto: VideoDto?, playbackReset: Boolean = false) {
        val mainImage = getImageLink(videoDto)
        val title = videoDto?.title
        val content = videoDto?.description
        val isPremium = videoDto?.badges?.contains(BadgeType.PREMIUM) == true
        val hasNewEpisodes = videoDto?.badges?.contains(BadgeType.NEW_EPISODES) == true
        val hasFreeEpisodes = videoDto?.badges?.contains(BadgeType.FREE_EPISODES) == true
        val duration = videoDto?.videoDuration
        val genres = videoDto?.genres
        val copyrightYear = videoDto?.copyrightYear
        val ratings = videoDto?.ratings
        // Movies have no novela flag, seasons or episodes, so fixed values fill those fields.
        val isNovela = false
        val seasonsCount = 0
        val episodesCount = 0

        drawDetails(
            DetailsMetadata(
                imageLink = mainImage,
                title = title,
                content = content,
                isPremium = isPremium,
                hasNewEpisodes = hasNewEpisodes,
                hasFreeEpisodes = hasFreeEpisodes,
                duration = duration,
                genres = genres,
                copyrightYear = copyrightYear,
                rating = ratings,
                isNovela = isNovela,
                seasonsCount = seasonsCount,
                episodesCount = episodesCount
            )
        )

        val vodMcpId = videoSelected?.vodMcpId
        // With no vodMcpId the video counts as ready only if its stream is blocked or the player
        // view model has extras; any non-empty id makes it ready.
        val isVideoReady = if (vodMcpId.isNullOrEmpty()) {
            var result = videoSelected?.videoContentStreamAvailability?.isBlocked == true
            if (!result) result = playerViewModel.extrasListNotEmpty()
            result
        } else {
            true
        }

        initDetailsMenu(
            isVideoReady = isVideoReady,
            videoType = videoDto?.videoType ?: VideoType.UNKNOWN,
            position = if (playbackReset) 0 else videoSelected?.videoPercentComplete,
            completed = hasContentCompleted && isTrailer.not(),
            hasSeasons = false,
            hasSimilarVideos = true,
            hasTrailer = hasTrailer
        )
        updateCWMenuButtonsForSelectedVideo()
        // Runs last, after the menu and continue-watching buttons are set, because the play action
        // goes through the same menu listener the user would trigger.
        autoPlay(isVideoReady)
    }

    private fun autoPlay(isVideoReady: Boolean) {
        if (isVideoReady && playerViewModel.shouldOpenPlayer) {
            // A synthetic PLAY_NOW item with -1 resources goes through the normal menu path; only
            // its type and enabled state matter here.
            menuItemSelectedListener(
                DetailsMenuHelper.DetailsMenuItem(
                    drawableRes = -1,
                    textRes = -1,
                    type = DetailsMenuHelper.MenuItemType.PLAY_NOW,
                    isEnabled = true
                )
            )
        }
    }

    private fun drawSeriesDetails(
        videoDto: VideoDto?,
        forceUpdate: Boolean = false
    ) {
        val isNovela = videoDto?.videoTypeData?.asVideoTypeSeriesData?.seriesSubType == SeriesTypeDto.NOVELA
        val imageLink = getImageLink(videoDto)
        val title = videoDto?.title
        val content = videoDto?.description
        val isPremium = videoDto?.badges?.contains(BadgeType.PREMIUM) == true
        val hasNewEpisodes = videoDto?.badges?.contains(BadgeType.NEW_EPISODES) == true
        val hasFreeEpisodes = videoDto?.badges?.contains(BadgeType.FREE_EPISODES) == true
        // Series show no single duration.
        val duration = null
        val genres = videoDto?.genres
        val copyrightYear = videoDto?.copyrightYear
        val rating = videoDto?.ratings
        val seasonsCount = videoDto?.seasonsCount
        val episodesCount = videoDto?.episodesCount
        drawDetails(
            DetailsMetadata(
                imageLink = imageLink,
                title = title,
                content = content,
                isPremium = isPremium,
                hasNewEpisodes = hasNewEpisodes,
                hasFreeEpisodes = hasFreeEpisodes,
                duration = duration,
                genres = genres,
                copyrightYear = copyrightYear,
                rating = rating,
                isNovela = isNovela,
                seasonsCount = seasonsCount,
                episodesCount = episodesCount
            ),
            forceUpdate
        )

        val vodMcpId = videoSelected?.vodMcpId
        val isVideoReady = if (vodMcpId.isNullOrEmpty()) {
            var result = videoSelected?.videoContentStreamAvailability?.isBlocked == true
            if (!result) result = playerViewModel.extrasListNotEmpty()
            result
        } else {
            true
        }

        initDetailsMenu(
            isVideoReady = isVideoReady,
            videoType = if (isNovela) VideoType.EPISODE else VideoType.SERIES,
            position = videoSelected?.videoPercentComplete,
            completed = hasContentCompleted && isTrailer.not(),
            hasSeasons = videoDto?.hasSeasons() == true,
            hasSimilarVideos = true,
            hasTrailer = hasTrailer,
            isNews = videoDto?.isNews ?: false
        )
        updateCWMenuButtonsForSelectedVideo()
        // Seasons take focus only while no episodes fragment exists, so an open episodes section
        // keeps the focus when the details are redrawn.
        seasonListController.shouldFocus = episodesFragment == null
        seasonListController.seasons = videoDto?.seasons
        // The landing event is sent at most once per fragment instance and never for movies.
        if (videoDto?.videoType != VideoType.MOVIE &&
            needsToSendLandingEvent
        ) {
            videoDto?.pageAnalyticsMetadata?.let {
                segmentHelper.userLandedOnDynamicScreen(it)
                // The flag is cleared only when analytics metadata was present, so a series first
                // drawn without it still sends the landing event on a later redraw.
                needsToSendLandingEvent = false
            }
        }
        autoPlay(isVideoReady)
        // From VSK playback starts right after autoPlay has run, so playback may be requested
        // twice when shouldOpenPlayer also holds.
        if (isFromVSK) {
            Timber.d("Automatic playback")
            detailsMenuController.play()
        }
    }

    /**
     * The details are hidden but the background image and gradient stay, so the spinner and title
     * are shown over the artwork until playback is ready.
     */
    internal fun showVideoPlayerWithLoading() {
        showPlayerContainer()
        if (binding.detailsScreenDetailsContainer.isVisible) {
            binding.detailsScreenDetailsContainer.hideView()
        }
        binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.isVisible = true
        binding.progressBarContainer.showView()
        binding.progressBarText.showView()
        binding.detailsScreenBgImage.isVisible = true
        binding.videoTitle.text = videoSelected?.title.orEmpty()
        binding.videoTitle.showView()
    }

    /**
     * Each view is hidden only when visible, so calling this again while the player is showing
     * changes nothing.
     */
    internal fun showVideoPlayer() {
        showPlayerContainer()
        if (binding.detailsScreenBgImage.isVisible) {
            binding.detailsScreenBgImage.hideView()
        }
        if (binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.isVisible) {
            binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.hideView()
        }
        if (binding.detailsScreenDetailsContainer.isVisible) {
            binding.detailsScreenDetailsContainer.hideView()
        }
        hideLocalLoading()
    }

    private fun showPlayerContainer() {
        // Player controls are requested before the container is shown and focused, so key events
        // reach a player that already has its controls.
        playerFragment?.requestPlayerControls()
        binding.detailsScreenPlayerFragment.showView()
        binding.detailsScreenPlayerFragment.requestFocus()
    }

    /**
     * With hideBgImage false only the spinner, text and title are hidden and the artwork stays.
     */
    private fun hideLocalLoading(hideBgImage: Boolean = true) {
        if (hideBgImage) {
            binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.isVisible = false
            binding.detailsScreenBgImage.isVisible = false
        }
        binding.progressBarContainer.hideView()
        binding.progressBarText.hideView()
        binding.videoTitle.hideView()
    }

    /**
     * The player is paused and made invisible, not removed, so it can be shown again without being
     * rebuilt.
     */
    private fun hideVideoPlayer(isLastEpisode: Boolean = false) {
        hideLocalLoading()
        playerFragment?.hidePlayerController()
        playerFragment?.pausePlayer()
        if (isLastEpisode) {
            // After the last episode the series details are drawn again before the details
            // container comes back.
            drawSeriesDetails(seriesVideoDto)
        }
        // Invisible keeps the player's layout space, unlike hideView on the other views.
        binding.detailsScreenPlayerFragment.invisibleView()
        binding.detailsScreenBgImage.showView()
        binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.showView()
        binding.detailsScreenDetailsContainer.showView()
        updateCWMenuButtonsForSelectedVideo()
        // Focus goes back to the season menu when it is showing, otherwise to the main details
        // menu.
        if (binding.detailsScreenSeasonMenu.root.isVisible) {
            binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.restoreFocus()
        } else {
            binding.detailsScreenMenuRv.restoreFocus()
        }
    }
}
