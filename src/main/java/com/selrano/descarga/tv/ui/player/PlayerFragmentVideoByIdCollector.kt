package com.selrano.descarga.tv.ui.player

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.helpers.VideoMappingHelper
import com.selrano.descarga.helpers.continueWatchingContentOf
import com.selrano.descarga.helpers.requestContinueWatchingThen
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Plays the video the player screen was opened with by id only (a `video/<id>` link, a Watch Next
 * programme, a voice search): it loads the video and builds the player's config from it, as the
 * first commit's BaseLandscapePlayerFragment does for its VIDEO_ID_ARG_KEY.
 */
internal class PlayerFragmentVideoByIdCollector(
    private val fragment: PlayerFragment,
    private val videoId: String,
) : FlowCollector<VideoContract.VideoScreenState> {

    /**
     * Called for every state of the shared video model; only Idle and Success act here, and any
     * other state waits for the next emission.
     */
    override suspend fun emit(value: VideoContract.VideoScreenState) {
        // Once the player has its config, later states of the shared model are not this screen's.
        if (fragment.playerConfig != null) return
        when (value) {
            is VideoContract.VideoScreenState.Idle -> requestVideo()
            is VideoContract.VideoScreenState.Success -> {
                // The model is shared with the activity: a Success for another video asks for this one.
                if (value.data.id != videoId) return requestVideo()
                val video = value.data
                // availability may be null, and then both the blocked flag and the reason reach
                // the permission check as null.
                val availability = video.videoContentStreamAvailability
                // A blocked title has nothing to play under its wall, and coming back to this screen
                // would check it again: the wall takes its place, so declining it returns to the
                // screen the link was opened over, as it returns to details.
                if (!fragment.checkVideoPermissions(availability?.isBlocked, availability?.reason, "vixapp://video/$videoId", shouldPop = true)) return
                // The video is selected on the continue watching model before that model is asked
                // for its data, and the callback below reads getVideoProgress from it.
                fragment.cwViewModel.selectVideo(video)
                // The resume position and the content to play come from continue watching.
                fragment.requestContinueWatchingThen(fragment.cwViewModel) {
                    // Continue watching may succeed more than once; the player is configured once.
                    if (fragment.playerConfig != null) return@requestContinueWatchingThen
                    val config = VideoMappingHelper.createConfigObjVOD(
                        fragment.continueWatchingContentOf(fragment.cwViewModel, video),
                        trackingSectionInput = TrackingSectionInput("", ""),
                        progressSeconds = fragment.cwViewModel.getVideoProgress()
                    ).apply {
                        // features may be null, and then neither flag is set. Otherwise the player
                        // is held fullscreen and starts without a press.
                        features?.apply {
                            lockFullscreen = true
                            autoplay = true
                        }
                    }
                    fragment.configurePlayerArgs(config)
                }
            }
            else -> Unit
        }
    }

    /**
     * The answer comes back through emit as a Success state, whose id is checked against videoId,
     * so a reply for another video is not played.
     */
    private fun requestVideo() {
        fragment.linkedVideoViewModel.setEvent(
            VideoContract.Event.GetVideoByID(videoId = videoId, trackingSectionInput = TrackingSectionInput("", ""))
        )
    }
}
