/*
 * Declares the video player's contract of sealed types and holds no logic of its own. Event
 * subtypes carry requests inward, the UiState hierarchies describe what the player and its
 * surrounding flows are showing, and Effect subtypes describe outward notifications such as
 * playback progress, ads, picture-in-picture and post-play actions. State bundles exactly three of
 * those hierarchies: player, Amazon bids and playback paywall. Because each hierarchy is sealed,
 * an exhaustive `when` over it stops compiling once a subtype is added, so every consumer must
 * handle the new case.
 */
package com.selrano.descarga.presentation.viewmodels.user.states

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.ads.BidLinksRequestDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.models.PostPlayType
import com.selrano.descarga.presentation.models.video.AdInfo
import com.selrano.descarga.presentation.models.video.VideoErrors
import com.selrano.descarga.presentation.models.video.VideoItem

/**
 * Serves as a namespace, so every type is referenced as VideoPlayerContract.Event,
 * VideoPlayerContract.State and so on.
 */
class VideoPlayerContract {

    /*
     * VIDEO PLAYER CONTRACT
     */

    sealed class Event : UiEvent {
        object PlayVideo : Event()
        object PauseVideo : Event()
        object OnAppBackgrounded : Event()
        object OnAppForegrounded : Event()
        object ResetPlayerState : Event()
        object HidePlayerController : Event()
        /**
         * The flag travels with the hide request, so the handler can choose between a minimizable
         * and a non-minimizable hide without reading other state.
         */
        data class HidePlayerInstantly(val isMinimizable: Boolean) : Event()
        object RequestPlayerControls : Event()
        object HideMiniSeekbar : Event()
        object ShowMiniSeekbar : Event()
        /**
         * Carries the key as a plain Int code rather than an event object.
         */
        data class OnKeyPressed(val keyEvent: Int) : Event()
        object StopPlayer : Event()
        object SeekPlayerToStart : Event()
        object ChangeDeviceOrientation : Event()
        object ActivePip : Event()
        object TrackUserPlayVideo : Event()
        object TrackUserCWVideo : Event()
        object GetPlaybackPaywallData : Event()

        /**
         * The only event carrying a request DTO, which is passed through unchanged for the bid
         * link lookup.
         */
        data class GetBidLinkParams(
            val bidLinksRequestDto: BidLinksRequestDto
        ) : Event()
    }

    /*
     * VIDEO PLAYER STATES
     */

    data class State(
        val videoPlayerState: VideoPlayerState,
        val amazonBidsState: AmazonBidsState,
        val playbackPaywallState: PlaybackPaywallState,
    )

    /**
     * Mixes lifecycle phases (NotStarted, Ready, Start, Stop, Released) with momentary changes
     * (swipes, track updates, fullscreen), so the current value holds only the latest one of
     * either kind.
     */
    sealed class VideoPlayerState : UiState {
        object NotStarted : VideoPlayerState()
        object Ready : VideoPlayerState()
        object Start : VideoPlayerState()
        object RestartCasting : VideoPlayerState()
        object Stop : VideoPlayerState()
        object Idle : VideoPlayerState()
        /**
         * Ended() equals Ended(false, null, false) under data-class equality, and isNextEpBlocked
         * is nullable, so null is a third value that a check against false does not match.
         */
        data class Ended(
            val hasNextEpisode: Boolean = false,
            val nextEpBlockReason: String? = null,
            val isNextEpBlocked: Boolean? = false,
        ) : VideoPlayerState()

        object Released : VideoPlayerState()
        data class Error(val playerError: VideoErrors) : VideoPlayerState()
        data class OnVideoItemChanged(val newItem: VideoItem) : VideoPlayerState()
        object OnSwipeUp : VideoPlayerState()
        object OnSwipeDown : VideoPlayerState()
        object OnAudioTracksUpdate : VideoPlayerState()
        object OnCCTracksUpdate : VideoPlayerState()
        object OnFullscreen : VideoPlayerState()
        object OnExitFullscreen : VideoPlayerState()
        object OnProgramChannelChanged : VideoPlayerState()
        object OnVideoRunning : VideoPlayerState()
        object OnCcTrackReady : VideoPlayerState()
    }

    /**
     * Offers only Idle, Loading and Success, so a failed request has no state of its own here.
     */
    sealed class AmazonBidsState : UiState {
        object Idle : AmazonBidsState()
        object Loading : AmazonBidsState()
        object Success : AmazonBidsState()
    }

    sealed class PlaybackPaywallState : UiState {
        object Idle : PlaybackPaywallState()
        object Loading : PlaybackPaywallState()
        object Success : PlaybackPaywallState()
    }

    /**
     * Unlike the two hierarchies above, this one includes Error, and it is not part of State, so
     * it is held apart from that bundle.
     */
    sealed class BidLinkState : UiState {
        object Idle : BidLinkState()
        object Loading : BidLinkState()
        object Success : BidLinkState()
        object Error : BidLinkState()
    }

    /*
     * VOD POST PLAY STATES
     */

    sealed class PostPlayState : UiState {
        object Idle : PostPlayState()
        object PlanPicker : PostPlayState()
        object Login : PostPlayState()
        /**
         * Ready carries the next VideoDto, while Visible carries only the PostPlayType to show.
         */
        data class Ready(val videoItem: VideoDto) : PostPlayState()
        data class Visible(val postPlayType: PostPlayType) : PostPlayState()
    }

    /*
     * PREVIEW STATES
     */

    sealed class PreviewState : UiState {
        object Idle : PreviewState()
        /**
         * Records whether the preview ended through a button press rather than by running out.
         */
        data class PreviewOver(
            val fromButtonPress: Boolean,
        ) : PreviewState()
    }

    /*
     * VIDEO PLAYER EFFECTS
     */

    sealed class Effect : UiEffect {
        /**
         * Positions in these effects are Int, so each consumer must use the same time unit as the
         * emitter.
         */
        data class OnVideoPlay(val currentPosition: Int) : Effect()
        data class OnVideoProgress(val currentPosition: Int) : Effect()
        data class OnVideoPaused(val currentPosition: Int) : Effect()
        data class OnBoundaryReached(val assetName: String) : Effect()
        data class OnMilestoneBySeek(val currentPosition: Int) : Effect()
        data class OnPlayerModeChanged(val orientation: String) : Effect()
        object OnPreviewTimerPressed : Effect()
        object OnBackPressed : Effect()
        object OnVideoMuteOn : Effect()
        object OnVideoMuteOff : Effect()
        object OnVideoCaptionsOn : Effect()
        object OnAutoPlayToFullscreen : Effect()
        object OnVideoRewind : Effect()
        object OnVideoForward : Effect()
        object OnAdPodEnd : Effect()
        object OnAdPodStart : Effect()
        /**
         * adInfo may be null, so consumers must still handle an ad start without details.
         */
        data class OnAdStart(val adInfo: AdInfo?, val currentPosition: Int) : Effect()
        object OnAdMarkersReady : Effect()
        object OnVideoContentPlaying : Effect()
        data class OnVideoErrorDisplayed(val errorCode: String) : Effect()
        object OnVideoErrorUnhandled : Effect()
        object OnPipStart : Effect()
        object OnPipEnd : Effect()
        object Stop : Effect()
        /**
         * Both this and UpNext pass autoplay, which separates an automatic advance from a
         * user-chosen one.
         */
        data class OnNextEpisode(val autoplay: Boolean) : Effect()
        data class UpNext(val autoplay: Boolean) : Effect()
        object UpNextWatchCredits : Effect()
        /**
         * Sends both the key and the display name of the clicked call-to-action.
         */
        data class OnPostPlayCtaClicked(
            val ctaKey: String,
            val ctaName: String,
        ) : Effect()

        object OnPlaybackUpsellClicked : Effect()
    }
}
