/*
 * Reacts to each video player state by driving the fragment it holds: it stores the current item,
 * loads series and up-next data, saves track preferences, reports analytics and leaves the player
 * screen. Every branch works through the fragment's view models, preferences and helpers, so these
 * must be ready before states arrive. The Start branch relies on the item stored when Ready
 * arrived, so Ready is expected first. States not listed are ignored.
 */
package com.selrano.descarga.tv.ui.player

import androidx.navigation.fragment.findNavController

import com.selrano.descarga.presentation.models.video.ContentType
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.tv.R

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerFragmentInitObserversClosure(
    private val fragment: PlayerFragment
) : FlowCollector<VideoPlayerContract.VideoPlayerState> {
    override suspend fun emit(videoPlayerState: VideoPlayerContract.VideoPlayerState) {
        when (videoPlayerState) {
            is VideoPlayerContract.VideoPlayerState.Ready -> {
                // Stores the item that the Start and Ended branches later test for VOD; it is null
                // when the view model has no current item.
                fragment.currentVideoItem = fragment.playerViewModel.getCurrentVideoItem()
            }
            is VideoPlayerContract.VideoPlayerState.Start -> {
                fragment.updateCurrentEpisodeId()
                fragment.loadSeriesInfo()
                fragment.onVideoStateChange(videoPlayerState)
                fragment.playerViewModel.getCurrentVideoItem()?.let {
                    fragment.segmentHelper.validateFirstTimeContentStart(
                        it,
                        fragment.playerViewModel
                    )
                }
                // Checks the stored item rather than asking the view model again; if nothing was
                // stored, the startup times, up-next loading and play-session event are all
                // skipped.
                fragment.currentVideoItem?.let {
                    if (it.isAnyVOD) {
                        fragment.reportVideoStartupTimes(fragment.playerViewModel)
                        fragment.loadUpNext()
                        fragment.cwViewModel.setEvent(
                            ContinueWatchingScreenContract.Event.StartPlaySession
                        )
                    }
                }
                fragment.playerViewModel.getCurrentVideoItem()?.let {
                    fragment.deepLinkViewModel.savePostAuthenticationDeepLinkPath("vixapp://video/${it.canonicalId}")
                }
            }
            is VideoPlayerContract.VideoPlayerState.Ended -> {
                // Only VOD items are reset, and a null config counts as not a movie, so with no
                // config any VOD item is reset with true.
                if (fragment.currentVideoItem?.isAnyVOD == true) {
                    if (fragment.playerConfig?.contentType != ContentType.MOVIE) {
                        fragment.playerViewModel.resetVideoItem(true)
                    }
                }
            }
            is VideoPlayerContract.VideoPlayerState.OnAudioTracksUpdate -> {
                fragment.prefs.updateAudioTrackSelection(fragment.playerViewModel.audioTrack)
            }
            is VideoPlayerContract.VideoPlayerState.OnCCTracksUpdate -> {
                fragment.prefs.updateCCTrackSelection(fragment.playerViewModel.ccTrack)
                fragment.prefs.updateCCTrackLanguageSelection(fragment.playerViewModel.getSubtitleLanguage())
                // Subtitle analytics are sent only when the view model reports that captions were
                // toggled; a plain track change only updates preferences.
                if(fragment.playerViewModel.wasCcToggleEnabledOrDisabled()){
                    fragment.sendSubtitleEventToSegment()
                }
                // The preference updates above read the tracks before this reset event is sent.
                fragment.playerViewModel.setEvent(VideoPlayerContract.Event.ResetPlayerState)
            }
            is VideoPlayerContract.VideoPlayerState.OnFullscreen -> {
                fragment.onVideoStateChange(videoPlayerState)
            }
            is VideoPlayerContract.VideoPlayerState.OnProgramChannelChanged -> {
                fragment.onVideoStateChange(videoPlayerState)
            }
            is VideoPlayerContract.VideoPlayerState.Stop -> {
                fragment.refreshContinueWatchingContent()
                // Navigates up only while the player screen is the current destination, so a Stop
                // that arrives elsewhere does not pop another screen.
                if (fragment.findNavController().currentDestination?.label == fragment.getString(R.string.player_screen_fragment_label)) {
                    fragment.findNavController().navigateUp()
                }
            }
            is VideoPlayerContract.VideoPlayerState.OnCcTrackReady -> {
                fragment.loadCcTrackFromPreferences()
            }
            else -> Unit
        }
    }

}
