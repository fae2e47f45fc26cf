/*
 * Provides a shared base for search screen fragments. It reports search analytics through
 * segmentHelper, always attaching the SearchViewModel's eventLabelCount and videoIndex counters.
 * It locks the screen to landscape on TV and to portrait elsewhere, and it calls the subclass's
 * resetVideoIndex on every resume. For channel and sports results it builds a PlayerConfig once
 * checkVideoPermissions passes, requests ad bids for the first playlist entry and then hands the
 * config to the caller.
 */
package com.selrano.descarga.ui.views.base

import androidx.viewbinding.ViewBinding
import com.selrano.descarga.app.base.BaseFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.app.base.OrientationConfig
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.search.SearchItemDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.extractChannelID
import com.selrano.descarga.extensions.extractTransmissionID
import com.selrano.descarga.helpers.VideoMappingHelper
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.models.video.VideoType
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.search.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Subclasses supply the view binding type and resetVideoIndex; every other member here is shared
 * by all search screens.
 */
abstract class BaseSearchFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * activityViewModel from Koin scopes this to the host activity, so fragments of the same
     * activity share one NavigationViewModel instance.
     */
    protected val navigationViewModel: NavigationViewModel by activityViewModel()
    abstract fun resetVideoIndex()

    /**
     * All subclasses report the same fixed fingerprint, so every search screen is identified as
     * one screen.
     */
    override fun getFragmentFingerprint(): FragmentFingerprint {
        return FragmentFingerprint(
            "SearchScreenFragment"
        )
    }

    /**
     * Sends the landing event with the view model's current counters, so it reflects whatever
     * resetVideoIndex last left in videoIndex.
     */
    protected fun trackScreenViewed(searchVM: SearchViewModel) {
        segmentHelper.userLandedOnSearchUI(
            eventLabelCount = searchVM.eventLabelCount,
            videoIndex = searchVM.videoIndex
        )
    }

    /**
     * sendContentType is false here because a results list has no single content item to describe.
     */
    fun trackResultsViewed(searchVM: SearchViewModel) {
        segmentHelper.search(
            values = searchVM.getKeyValuesForSearchResult(
                eventName = "Search Results Viewed",
                sendContentType = false
            ),
            eventLabelCount = searchVM.eventLabelCount,
            videoIndex = searchVM.videoIndex
        )
    }

    /**
     * The videoIndex argument is the item's position and is sent inside the values, while
     * searchVM.videoIndex is sent separately as the running counter.
     */
    fun trackContentClick(
        searchVM: SearchViewModel,
        videoDto: VideoDto,
        videoIndex: Int,
        label: String
    ) {
        // The position is shifted to one-based, so the third item, at index 2, is reported as 3.
        segmentHelper.search(
            values = searchVM.getKeyValuesForContentClick(
                videoDto = videoDto,
                videoIndex = videoIndex + 1,
                eventName = "Content Click",
                eventLabel = label
            ),
            eventLabelCount = searchVM.eventLabelCount,
            videoIndex = searchVM.videoIndex
        )
    }

    fun trackChannelContentClick(
        searchVM: SearchViewModel,
        videoDto: EpgChannelDto,
        videoIndex: Int,
        label: String
    ) {
        // orEmpty passes a non-null ID to the deep link builder even when no channel ID can be
        // extracted from the DTO id.
        val deeplinkPath = deepLinkViewModel.buildChannelDeepLink(videoDto.id.extractChannelID().orEmpty())
        segmentHelper.search(
            values = searchVM.getKeyValuesForChannelContentClick(
                channelDto = videoDto,
                videoIndex = videoIndex + 1,
                eventName = "Content Click",
                eventLabel = label,
                destinationUrl = deeplinkPath
            ),
            eventLabelCount = searchVM.eventLabelCount,
            videoIndex = searchVM.videoIndex
        )
    }

    fun trackSportsContentClick(
        searchVM: SearchViewModel,
        videoDto: SportsEventDto,
        videoIndex: Int,
        label: String
    ) {
        // Same pattern as the channel click, but the deep link targets a live event built from the
        // transmission ID.
        val deeplinkPath = deepLinkViewModel.buildLiveEventDeepLink(videoDto.id.extractTransmissionID().orEmpty())
        segmentHelper.search(
            values = searchVM.getKeyValuesForSportsContentClick(
                sportsDto = videoDto,
                videoIndex = videoIndex + 1,
                eventName = "Content Click",
                eventLabel = label,
                destinationUrl = deeplinkPath
            ),
            eventLabelCount = searchVM.eventLabelCount,
            videoIndex = searchVM.videoIndex
        )
    }

    /**
     * The when covers both Boolean values, so every device gets one of the two locks.
     */
    override fun getLockType(): OrientationConfig {
        return when (envConfig.deviceResolver.isTV) {
            true -> OrientationConfig.LANDSCAPE
            false -> OrientationConfig.PORTRAIT
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume so the base fragment's resume work happens before the index is
        // reset.
        resetVideoIndex()
    }

    /**
     * Builds a player config for a channel or sports search result when permissions allow,
     * requests ad bids for it and hands it to nextAction. The shared permission check opens the
     * paywall itself, so showPaywall is not called from here.
     */
    protected fun onLivePlayNowSelected(
        video: SearchItemDto?,
        nextAction: (PlayerConfig) -> Unit,
        showPaywall: () -> Unit
    ) {
        // Stays null when video is null, matches neither type, lacks its item, or fails
        // checkVideoPermissions.
        var videoData: PlayerConfig? = null
        when {
            // isChannel is tested first, so an item that also reports isSport is played as a
            // channel.
            video?.isChannel() == true -> {
                video.epgItem?.let { channelItem ->
                    val deeplinkPath =
                        deepLinkViewModel.buildChannelDeepLink(video.getId().extractChannelID().orEmpty())
                    val channelAvailabilityDto = channelItem.channelAvailability
                    if (checkVideoPermissions(
                            isBlocked = channelAvailabilityDto?.isBlocked,
                            reason = channelAvailabilityDto?.reason,
                            deepLink = deeplinkPath,
                            isFromDetails = false
                        )
                    ) {
                        videoData = VideoMappingHelper.createConfigObjEpgLive(
                            selectedChannel = channelItem,
                            trackingSectionInput = TrackingSectionInput(urlPath = "search")
                        ).apply {
                            // features is nullable, so these flags are set only when the mapper
                            // created a features object.
                            features?.apply {
                                autoplay = true
                                // Channel playback hides the default controls and locks
                                // fullscreen.
                                showDefaultControls = false
                                quickNextEpisode = false
                                lockFullscreen = true
                            }
                            remote = Remote()
                            overrideConvivaInProduction =
                                MenuPreferences.getInstance().isConvivaDebugEnabled
                        }
                    }
                }
            }

            video?.isSport() == true -> {
                video.liveItem?.let { sportsEvent ->
                    val deeplinkPath = deepLinkViewModel.buildLiveEventDeepLink(video.getId().extractTransmissionID().orEmpty())
                    val videoContentStreamAvailability =
                        sportsEvent.videoContentStreamAvailability
                    if (checkVideoPermissions(
                            isBlocked = videoContentStreamAvailability?.isBlocked,
                            reason = videoContentStreamAvailability?.reason,
                            deepLink = deeplinkPath,
                            isFromDetails = false
                        )
                    ) {
                        videoData = VideoMappingHelper.createConfigObjLiveSports(
                            sportsEvent = sportsEvent,
                            trackingSectionInput = TrackingSectionInput(urlPath = "search"),
                            videoType = if (sportsEvent.isRecent()) VideoType.SPORTS_VOD else VideoType.LIVE_SPORTS
                        ).apply {
                            features?.apply {
                                autoplay = true
                                // Unlike channels, sports playback shows the default controls and
                                // leaves lockFullscreen unchanged.
                                showDefaultControls = true
                                quickNextEpisode = false
                            }
                            remote = Remote()
                            overrideConvivaInProduction =
                                MenuPreferences.getInstance().isConvivaDebugEnabled
                        }
                    }
                }
            }
        }
        // videoData is a var assigned inside the let lambdas, so Kotlin cannot smart-cast it and
        // the !! assertions are needed.
        if (videoData != null) {
            // Bids are requested for the first playlist entry, or for null when the playlist is
            // empty, before nextAction receives the config.
            requestAdsBids(videoData!!.playlist.firstOrNull())
            nextAction(videoData!!)
        }
        // This runs on every path through the method, including after nextAction when a config was
        // built.
        showNewPaywallDialog()
    }
}
