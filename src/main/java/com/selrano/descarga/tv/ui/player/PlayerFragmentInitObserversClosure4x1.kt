/*
 * Routes each one-off effect from the player view model to the fragment. Playback and ad effects
 * go to analytics, progress is saved for items that are not extras, and errors are recorded.
 * End-of-content effects choose between the paywall, the next episode, up-next content or leaving
 * the player. Each effect runs at most one branch, and unlisted effects are ignored.
 */
package com.selrano.descarga.tv.ui.player

import androidx.navigation.fragment.findNavController

import com.selrano.descarga.presentation.models.video.ContentType
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.tv.R

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerFragmentInitObserversClosure4x1(
    private val fragment: PlayerFragment
) : FlowCollector<VideoPlayerContract.Effect> {

    override suspend fun emit(effect: VideoPlayerContract.Effect) {
        if (effect is VideoPlayerContract.Effect.OnVideoPlay ||
            effect is VideoPlayerContract.Effect.OnVideoPaused ||
            effect is VideoPlayerContract.Effect.OnAdStart ||
            effect is VideoPlayerContract.Effect.OnMilestoneBySeek ||
            effect is VideoPlayerContract.Effect.OnPlayerModeChanged ||
            effect is VideoPlayerContract.Effect.OnVideoContentPlaying ||
            effect is VideoPlayerContract.Effect.OnAutoPlayToFullscreen ||
            effect is VideoPlayerContract.Effect.OnAdPodEnd ||
            effect is VideoPlayerContract.Effect.OnAdPodStart
        ) {
            // A pause also refreshes continue-watching content before the analytics call.
            if (effect is VideoPlayerContract.Effect.OnVideoPaused) {
                fragment.refreshContinueWatchingContent()
            }
            fragment.sendVideoEffectToSegment(effect)
        } else if (effect is VideoPlayerContract.Effect.OnVideoProgress) {
            fragment.sendVideoEffectToSegment(effect)

            // Progress is saved only for a stored item that is not an extra; with no item the
            // check yields null, which is not false, so nothing is saved.
            if (fragment.currentVideoItem?.isExtra == false) {
                fragment.updateVideoProgress(
                    fragment.currentVideoItem?.canonicalId,
                    effect.currentPosition
                )
            }
        } else if (effect is VideoPlayerContract.Effect.OnVideoErrorDisplayed) {
            // This branch sends no video effect to analytics; the error is recorded against the
            // view model's current item, which may be null.
            fragment.recordErrorEvent(
                fragment.playerViewModel.getCurrentVideoItem(),
                effect.errorCode
            )
        } else if (effect is VideoPlayerContract.Effect.OnNextEpisode) {
            fragment.sendVideoEffectToSegment(effect)
            // Extras force the paywall instead of advancing; other non-movie content moves on with
            // the effect's autoplay flag, and a movie leaves the player only while the player
            // screen is current.
            if (fragment.playerViewModel.getCurrentVideoItem()?.isExtra == true) {
                fragment.onForcePaywall()
            } else if (fragment.playerViewModel.currentContentType != ContentType.MOVIE) {
                fragment.onNextEpisode(effect.autoplay)
            } else {
                if (fragment.findNavController().currentDestination?.label == fragment.getString(
                        R.string.player_screen_fragment_label
                    )
                ) {
                    fragment.findNavController().navigateUp()
                }
            }
        } else if (effect is VideoPlayerContract.Effect.UpNext) {
            // Post-play handling and up-next navigation run before the continue-watching cleanup
            // below.
            fragment.onPostPlayContent(effect.autoplay)
            fragment.navigateToUpNextContent()
            val hasNextEpisode = fragment.playerViewModel.getCurrentVideoItem()
                ?.hasNextEpisode
            // Only an explicit false triggers the cleanup; a null item or unknown flag skips it. A
            // missing id or position falls back to a default, and the Long position is converted
            // to Int.
            if (hasNextEpisode == false) {
                fragment.updateEpisodeThenDeleteFromCW(
                    canonicalId = fragment.playerViewModel.getCurrentVideoItem()?.canonicalId ?: "",
                    progressPosition = (fragment.playerViewModel.getCurrentVideoItem()?.progressPosition ?: 0L).toInt()
                )
            }
        } else if (effect is VideoPlayerContract.Effect.UpNextWatchCredits) {
            fragment.onUpNextWatchCredits()
        } else if (effect is VideoPlayerContract.Effect.OnPostPlayCtaClicked) {
            fragment.segmentHelper.userClickedPostPlayUpsellCTA(effect.ctaKey, effect.ctaName)
        } else if (effect is VideoPlayerContract.Effect.OnPlaybackUpsellClicked) {
            fragment.segmentHelper.userClickedPlaybackUpsell()
        } else if (effect is VideoPlayerContract.Effect.OnBackPressed) {
            // Backing out refreshes continue-watching content but sends nothing to analytics.
            fragment.refreshContinueWatchingContent()
        }
    }

}
