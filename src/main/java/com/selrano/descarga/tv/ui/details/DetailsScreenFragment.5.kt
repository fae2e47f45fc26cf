package com.selrano.descarga.tv.ui.details

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.formatEpisodes
import com.selrano.descarga.extensions.formatSecondsToHm
import com.selrano.descarga.extensions.formatSeasons
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.helpers.VideoMappingHelper
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.databinding.ViewDetailsScreenHeaderBinding
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.player.PlayerFragment
import kotlinx.coroutines.flow.MutableStateFlow

class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {

    private var isManuallyEnded: Boolean = false
    var videoSelected: VideoDto? = null
    private var videoPlaybackConfig: PlayerConfig? = null
    var playerFragment: PlayerFragment? = null
    private var showRestrictionLabel: Boolean = false

    private fun loadPlayerFragment(video: VideoDto?, resetPosition: Boolean) {
        // Runs at most once per fragment instance: once playerFragment is set, later calls do
        // nothing, so the player is added to the container a single time and new videos go through
        // updatePlayer instead.
        if (playerFragment == null && video != null) {
            saveDeeplinkPath(videoSelected)
            playerFragment = PlayerFragment()
            val args = Bundle()
            val currentItemId = videoPlaybackConfig?.playlist?.firstOrNull()?.canonicalId
            // The prepared config is reused only when its first playlist item is this video;
            // otherwise a fresh config is built so the player never starts on a stale item.
            if (currentItemId != video.id) {
                val videoData = VideoMappingHelper.updateVideoItem(
                    videoPlaybackConfig, video, resetPosition
                )
                videoData?.overrideConvivaInProduction =
                    MenuPreferences.instance.isConvivaDebugEnabled
                videoData?.remote?.activeColor =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_color
                    )
                args.putParcelable("video_data", videoData)
            } else {
                args.putParcelable("video_data", videoPlaybackConfig)
            }
            args.putBoolean("is_from_details", true)
            playerFragment?.apply {
                arguments = args
            }
            // commitNow makes the child fragment exist before this method returns, so the view
            // model update that follows in updatePlayer already has a player attached; state loss
            // is accepted if the host has saved its state.
            childFragmentManager.beginTransaction().add(
                R.id.details_screen_player_fragment,
                playerFragment!!
            ).commitNowAllowingStateLoss()
        }
    }

    private fun createVideoConfig(video: VideoDto) {
        var uiState: UiState? = null
        // The config is assigned before the Amazon check because both validateAmazonAPS and
        // setPlayerConfig read it.
        videoPlaybackConfig = getInitialVideoConfig(video)
        context?.let {
            requestAdsBids(videoPlaybackConfig?.playlist?.firstOrNull())
            if (amazonAdsDelegate.validateAmazonAPS(videoPlaybackConfig, it)) {
                videoPlaybackConfig?.let { config ->
                    playerViewModel.setPlayerConfig(config)
                }
                // The Amazon bid request is sent only while the bids state is Idle; switching to
                // Loading right after keeps repeated calls from firing a second request for the
                // same item.
                playerViewModel.currentVideoItem?.let { videoItem ->
                    // Current Amazon bids state, if the view model holds one
                    uiState = playerViewModel.stateFlows
                        .filterIsInstance<MutableStateFlow<*>>()
                        .firstOrNull { it.value is VideoPlayerContract.AmazonBidsState }?.value as? UiState
                    if (uiState is VideoPlayerContract.AmazonBidsState.Idle) {
                        amazonAdsDelegate.performAmazonApsRequest(
                            it,
                            videoItem,
                            lifecycleScope,
                            videoPlaybackConfig?.currentCountry.orEmpty()
                        )
                        playerViewModel.setState(VideoPlayerContract.AmazonBidsState.Loading)
                    }
                }
            }
        }
    }

    private fun getInitialVideoConfig(
        video: VideoDto?,
        resetPosition: Boolean = false
    ): PlayerConfig {
        video?.let { videoDto ->
            cwViewModel.selectVideo(videoDto)
        }
        return VideoMappingHelper.createConfigObjVOD(
            videoDto = video,
            resetPosition = resetPosition,
            trackingSectionInput = TrackingSectionInput(
                urlInfluencerPath = detailsScreenFragmentArgs.selectedUrlPath,
                carouselId = detailsScreenFragmentArgs.selectedCarouselId
            ),
            getVideoProgress = cwViewModel.getVideoProgress()
        ).apply {
            // The details screen embeds a preview player, so autoplay and quick next episode are
            // turned off and the default controls are shown, whatever the mapped features held.
            features?.apply {
                autoplay = false
                showDefaultControls = true
                quickNextEpisode = false
            }
            remote = Remote()
            urlPath = detailsScreenFragmentArgs.selectedUrlPath
            overrideConvivaInProduction = MenuPreferences.instance.isConvivaDebugEnabled
        }
    }

    private fun updatePlayer(
        video: VideoDto?,
        restartPosition: Boolean = false,
        manuallyEnded: Boolean = true
    ) {
        video ?: return
        // Blocked content hides the player and returns before isManuallyEnded or the player
        // fragment are touched.
        if (video.videoContentStreamAvailability?.isBlocked.isVideoContentBlocked(video.videoContentStreamAvailability?.reason)) {
            hideVideoPlayer()
            return
        }
        isManuallyEnded = manuallyEnded
        loadPlayerFragment(video, restartPosition)
        cwViewModel.selectVideo(video)
        // Saved progress is used only when the video is in Continue Watching and no restart was
        // asked for; otherwise the item starts from the reset flag alone.
        val videoItem = if (
            cwViewModel.isInContinueWatching(video.id) && !restartPosition
        ) {
            VideoMappingHelper.createVideoItem(
                video = video,
                reset = false,
                getVideoProgress = cwViewModel.getVideoProgress()
            )
        } else {
            VideoMappingHelper.createVideoItem(
                video = video,
                reset = restartPosition
            )
        }
        playerViewModel.updateVideoItem(videoItem)
        // Called after the player is loaded, so the saved deeplink matches the current selection;
        // loadPlayerFragment also saves it, but only on its first run.
        saveDeeplinkPath(videoSelected)
    }

    private fun drawDetails(detailsMetadata: DetailsMetadata, forceUpdate: Boolean = false) {
        val title = binding.detailsScreenHeader.videoTitle.text
        // An empty title marks a header that was never drawn; once drawn, details are redrawn only
        // with forceUpdate, which stops a refresh from moving focus back to the menu.
        if (title.isNullOrEmpty() || forceUpdate) {
            intoCardWithoutPlaceholderDynamicSize(
                glideRequestManager,
                detailsMetadata.imageLink.orEmpty(),
                binding.detailsScreenBgImage
            )
            drawInfoDetails(
                detailsMetadata,
                binding.detailsScreenHeader
            )
            showView(binding.detailsScreenHeader.detailsScreenHeaderContainer)
            showView(binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient)
            showView(binding.detailsScreenDetailsContainer)
            showView(binding.detailsScreenMenuRv)
            binding.detailsScreenMenuRv.requestFocus()
            // The season menu has its own header copy, which is filled with the same metadata so
            // both stay in sync.
            drawInfoDetails(detailsMetadata, binding.detailsScreenSeasonMenu.seasonDetailsScreenHeader)
        }
    }

    private fun drawInfoDetails(
        detailsMetadata: DetailsMetadata,
        detailsView: ViewDetailsScreenHeaderBinding
    ) {
        detailsView.videoTitle.text = detailsMetadata.title.orEmpty()
        detailsView.detailDescription.text = detailsMetadata.description.orEmpty()
        detailsView.premiumBadge.visibility = if (detailsMetadata.showPremium) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val videoInfo = mutableListOf<String>()

        if (detailsMetadata.showNewEpisodes) {
            videoInfo.add("<b>${getString(R.string.tag_new_episodes)}</b>")
        }

        if (detailsMetadata.showFreeEpisodes) {
            videoInfo.add("<b>${getString(R.string.tag_free_episodes)}</b>")
        }

        // Movies show their duration; other types show an episode count for novelas and a season
        // count otherwise. Zero or missing counts add nothing.
        if (isMovie()) {
            detailsMetadata.duration?.takeIf { it > 0 }?.let { duration ->
                videoInfo.add(duration.formatSecondsToHm(requireContext()))
            }
        } else {
            if (detailsMetadata.isNovela == true) {
                detailsMetadata.episodes?.takeIf { it > 0 }?.let { episodes ->
                    videoInfo.add(episodes.formatEpisodes(requireContext()))
                }
            } else {
                detailsMetadata.seasons?.takeIf { it > 0 }?.let { seasons ->
                    videoInfo.add(seasons.formatSeasons(requireContext()))
                }
            }
        }
        // Only the first two genres are shown, e.g. ["Drama", "Comedy", "Crime"] gives "Drama,
        // Comedy".
        detailsMetadata.genres?.let { genres ->
            videoInfo.add(genres.take(2).joinToString(", "))
        }
        detailsMetadata.copyrightYear?.let { copyrightYear ->
            videoInfo.add(copyrightYear.toString())
        }

        // Entries are HTML so the new and free tags render in bold; empty entries are dropped
        // first so no separator is left hanging, e.g. "New episodes  •  1h 45m  •  2020".
        detailsView.videoInformation.text =
            Html.fromHtml(videoInfo.filter { it.isNotEmpty() }.joinToString("  •  "))

        // The rating text is set only when ratings exist; the run block returns true so the same
        // expression also decides visibility.
        val showRating =
            !detailsMetadata.ratings.isNullOrEmpty() && run {
                detailsView.videoRating.text =
                    detailsMetadata.ratings.map { rating -> rating.ratingValue }.joinToString(", ")
                true
            }
        detailsView.videoRating.visibility = if (showRating) View.VISIBLE else View.GONE

        detailsView.detailsScreenHeaderContainer.visibility = View.VISIBLE
    }

    private fun initDetailsMenu(
        isVideoReady: Boolean,
        videoType: VideoType?,
        position: Int?,
        completed: Boolean?,
        hasSeasons: Boolean,
        hasSimilarVideos: Boolean,
        hasTrailer: Boolean,
        isNews: Boolean = false
    ) {
        // Extras apply to movies, extras and anything with seasons.
        val showExtras = isMovie() || isExtra() || hasSeasons
        val kidsGateHidesCarousel = experimentsGateHelper.findValueForIsRecommendedTabForKidsDisabled()
        detailsMenuController.updateDetailsMenu(
            isVideoReady = isVideoReady,
            videoType = videoType,
            position = position,
            completed = completed,
            hasSeasons = hasSeasons,
            hasSimilarVideos = hasSimilarVideos && !isNews && !(isKidProfile() && kidsGateHidesCarousel),
            showExtras = showExtras,
            hasTrailer = hasTrailer,
            isPremiumContent = isPremiumContent()
        )
    }

    fun loadDetailsFromVideoDto(video: VideoDto?) {
        video?.let { videoDto ->
            requireActivity()
                .findViewById<ConstraintLayout>(R.id.restriction_label_layout)
                .visibility = if (showRestrictionLabel) View.VISIBLE else View.GONE
            // Only non-series videos build a player config here; series draw their details without
            // one.
            if (videoDto.videoType != VideoType.SERIES) {
                createVideoConfig(videoDto)
                drawMovieDetails(videoDto)
                playerViewModel.setupMovieUpNextUpsell(videoDto)
            } else {
                drawSeriesDetails(videoDto)
            }
        }
    }
}
