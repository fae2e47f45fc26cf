/*
 * Adapts the base skip controls for TV, where focus has to be moved in code. It sends focus to the
 * upsell subscribe button or to whichever skip or next-episode container is showing. It reports an
 * upsell dismissal as a controls click. It also decides whether the watch-with-premium button may
 * appear, choosing between an episode rule and a movie rule by content type.
 */
package com.selrano.descarga.videoplayer.ui.tv

import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.selrano.descarga.presentation.models.video.ContentType
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.videoplayer.databinding.SkipControlsBinding
import com.selrano.descarga.videoplayer.extensions.requestFocusIfVisible
import com.selrano.descarga.videoplayer.ui.base.SkipUI

class SkipUITV(
    skipUI: SkipControlsBinding?
) : SkipUI(skipUI) {

    private var upNextVisible = false

    // The stored state is not reported; up next always counts as hidden here
    override var isUpNextVisible: Boolean
        get() = false
        set(isUpNextVisible) {
            this.upNextVisible = isUpNextVisible
        }

    override fun showUpNextUpsell() {
        super.showUpNextUpsell()
        view?.upNextUpsell?.apply {
            upNextUpsellSubscribeButton.requestFocusIfVisible()
        }
    }

    override fun dismissUpsell() {
        super.dismissUpsell()
        sendEvent(VideoPlayerEventModel(VideoEvents.VIDEO_CONTROLS_CLICK))
    }

    override fun focusSkipControls() {
        view?.run {
            when {
                // The skip container wins when both are visible; the next-episode container is
                // focused only if the watch-credit button does not already hold focus, so focus is
                // not pulled away from it.
                skipContainer.isVisible -> skipContainer.requestFocus()
                nextEpisodeContainer.isVisible && !watchCreditButton.isFocused -> nextEpisodeContainer.requestFocus()
            }
        }
    }

    override fun watchWithPremiumButtonSetup() {
        if (isPremiumButtonAllowed) {
            view?.apply {
                // When premium is not allowed, no listener is attached here.
                watchWithPremiumButton?.setOnClickListener {
                    sendEvent(VideoPlayerEventModel(VideoEvents.NAVIGATE_TO_PLAN_PICKER))
                }
            }
        }
    }

    override fun changeWatchWithPremiumButtonVisibility(isVisible: Boolean) {
        if (view != null) {
            // EPISODE and SERIES use the episode rule; MOVIE and every other type fall back to the
            // movie rule.
            when (currentContentVideoType) {
                ContentType.MOVIE ->
                    performVisibilityChangeInMovies(isVisible)
                ContentType.EPISODE, ContentType.SERIES ->
                    performVisibilityChangeInSeriesAndEpisodes(isVisible)
                else ->
                    performVisibilityChangeInMovies(isVisible)
            }
        }
    }

    private fun performVisibilityChangeInSeriesAndEpisodes(isDisplayed: Boolean) {
        val hasNextEpisodeAvailable = videoItem?.hasNextEpisode
        view?.apply {
            // True when premium is not allowed, or when hiding while next is shown; e.g. allowed,
            // isDisplayed=false, isNextShown=true gives true.
            val isPremiumNotAllowedOrNextShown =
                !(isPremiumButtonAllowed && (isDisplayed || !isNextShown))
            // A null hasNextEpisode does not count as the last episode.
            val isLastEpisode = hasNextEpisodeAvailable == false && isNextShown

            // In these cases the button's visibility is left unchanged, unlike the movie rule,
            // which always assigns it.
            if (isPremiumNotAllowedOrNextShown || isLastEpisode) {
                return@apply
            }

            watchWithPremiumButton.isVisible = isDisplayed
        }
    }

    private fun performVisibilityChangeInMovies(isDisplayed: Boolean) {
        view?.apply {
            val isPremiumNotAllowedOrNextShown =
                !(isPremiumButtonAllowed && (isDisplayed || !isNextShown))
            val isMovieEnding = isDisplayed && isNextShown
            // Shows only when displayed, premium is allowed and next is not shown; e.g. allowed,
            // isDisplayed=true, isNextShown=true sets isMovieEnding, so the button is hidden.
            watchWithPremiumButton.isVisible = isDisplayed && !isPremiumNotAllowedOrNextShown && !isMovieEnding
        }
    }
}
