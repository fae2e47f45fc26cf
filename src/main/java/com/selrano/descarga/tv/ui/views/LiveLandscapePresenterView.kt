/*
 * Binds a landscape card for a live content edge. It loads the logo and image through Glide, shows
 * the channel badges and a title, and drives a progress bar across the scheduled broadcast window.
 * While the current time is inside the window, a ProgressUpdateTimer taken from the shared map
 * keeps the bar moving. Unbind clears the images and badges and cancels that timer.
 */
package com.selrano.descarga.tv.ui.views

import android.view.ViewGroup
import android.view.LayoutInflater
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.intoCard
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.helpers.BadgeTagHelper
import com.selrano.descarga.helpers.ProgressUpdateTimer
import com.selrano.descarga.helpers.ProgressUpdateTimerMap
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewLandscapeLiveCardBinding
import com.selrano.descarga.tv.ui.views.base.BasePresenterView
import com.selrano.descarga.ui.views.BadgeViewVariantType

import java.util.Calendar

class LiveLandscapePresenterView(
    private val glideRequestManager: RequestManager,
    private val progressUpdateTimerMap: ProgressUpdateTimerMap,
    private val isUserSubscribed: Boolean
) :
    BasePresenterView<ViewLandscapeLiveCardBinding>() {

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewLandscapeLiveCardBinding =
        ViewLandscapeLiveCardBinding::inflate
    private var progressUpdateTimer: ProgressUpdateTimer? = null

    override fun ViewLandscapeLiveCardBinding.bind(item: Any?) {
        val binding = this
        // A null item fails checkNotNull with IllegalStateException, and an item of any other type
        // fails the cast with ClassCastException.
        val dto = checkNotNull(item) as ContentsEdgeDto
        // The logo view is hidden when the link is null, empty or whitespace, but the Glide load
        // below is still issued with that link.
        binding.logo.goneViewWhen(dto.liveNode?.logo?.link.isNullOrBlank())
        glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
            dto.liveNode?.logo?.link,
            binding.logo,
            ImageKitConfig(
                errorPlaceholderType = ErrorPlaceholderType.NONE
            )
        )

        glideRequestManager.intoCard(
            dto.liveNode?.image?.link,
            binding.image,
            ImageKitConfig(
                imageKitType = ImageKitType.ASPECT_RATIO_WIDTH,
                aspectRatio = binding.root.resources.getString(R.string.carousel_image_card_ratio),
                staticWidth = binding.root.resources.getDimensionPixelSize(R.dimen.carousel_image_card_width)
            )
        )

        val badgesViewVariant: List<BadgeViewVariantType> =
            BadgeTagHelper.getBadgeViewVariant(dto.liveNode?.channel?.badges)

        binding.cardBadgesView.setBadgeViewVariantType(badgesViewVariant)
        // The title uses the schedule's own title first, then its video title, then empty text, so
        // a recycled card never keeps an earlier title.
        binding.liveDetails.text = dto.liveNode?.schedule?.title
            ?: dto.liveNode?.schedule?.video?.title
                    ?: ""

        // When either scheduled date is null, nothing here runs, so the progress bar keeps
        // whatever value it already had.
        dto.liveNode?.scheduledStartDate?.also { startDate ->
            dto.liveNode?.scheduledEndDate?.also { endDate ->
                val currentDate = Calendar.getInstance().time
                // Both bounds are strict, so a time exactly at the start or the end goes to the
                // else branch and shows a full bar.
                if (currentDate > startDate && currentDate < endDate) {
                    // The key is built from the progress view's hashCode, so the same card view
                    // maps to the same timer on every bind and in unbind.
                    progressUpdateTimer = progressUpdateTimerMap
                        .getOrCreate("LiveLandscapePresenterView_${binding.livestreamProgress.hashCode()}")
                    progressUpdateTimer?.start(
                        progressIndicator = binding.livestreamProgress,
                        startDate = startDate,
                        endDate = endDate
                    )
                } else {
                    // Outside the window, whether before the start or after the end, the bar is
                    // filled to 100.
                    binding.livestreamProgress.progress = 100
                }
            }
        }
    }

    override fun ViewLandscapeLiveCardBinding.unbind() {
        val binding = this
        glideRequestManager.clearImageView(binding.image)
        glideRequestManager.clearImageView(binding.logo)
        // Stops the timer so it no longer updates a view that may be rebound to another item; the
        // timer is looked up by this card's own progress view.
        progressUpdateTimerMap
            .getOrCreate("LiveLandscapePresenterView_${binding.livestreamProgress.hashCode()}")
            ?.cancel()
        binding.cardBadgesView.clearBadgeViewVariantType()
    }
}
