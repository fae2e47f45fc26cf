/*
 * Binds continue-watching cards, where each item is a ContentsEdgeDto whose node supplies the
 * landscape image, the watch progress and the badges. bind loads the image through Glide and shows
 * the larger of the server-reported and locally tracked progress. For loading entries it swaps the
 * image for a pulsing placeholder. unbind clears the image and the badges so a recycled card shows
 * no stale content.
 */
package com.selrano.descarga.tv.ui.views

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.getImageLinkForLandscapeCard
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.intoCard
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.helpers.BadgeTagHelper
import com.selrano.descarga.presentation.viewmodels.continue_watching.VideoProgressDelegate
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewContinueWatchingCardBinding
import com.selrano.descarga.tv.ui.views.base.BasePresenterView

class ContinueWatchingPresenterView(
    private val glideRequestManager: RequestManager,
    private val isUserSubscribed: Boolean,
    private val videoProgressDelegate: VideoProgressDelegate
) : BasePresenterView<ViewContinueWatchingCardBinding>() {

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewContinueWatchingCardBinding
        get() = ContinueWatchingCardBindingInflater

    override fun ViewContinueWatchingCardBinding.bind(item: Any?) {
        // A null item throws IllegalStateException, and any other non-ContentsEdgeDto item throws
        // ClassCastException at the cast.
        checkNotNull(item)
        val dto = item as ContentsEdgeDto
        val imageUrl = dto.node?.getImageLinkForLandscapeCard() ?: ""
        glideRequestManager.intoCard(
            url = imageUrl,
            imageView = cwCardImage,
            imageKitConfig = ImageKitConfig(
                ImageKitType.ASPECT_RATIO_WIDTH,
                root.resources.getString(R.string.carousel_image_card_ratio),
                staticWidth = root.resources.getDimensionPixelSize(R.dimen.carousel_image_card_width)
            )
        )

        // Example: if the server reports 40 and the delegate reports 65, the bar shows 65. Missing
        // video data counts as 0 on the server side, and the delegate is then asked about an empty
        // id.
        cwProgress.progress = maxOf(
            dto.node?.video?.videoPercentComplete ?: 0,
            videoProgressDelegate.getVideoProgress(dto.node?.video?.id.orEmpty())
        )

        val variant = BadgeTagHelper.getBadgeViewVariant(dto.node?.video?.badges)
        cardBadgesView.setBadgeViewVariantType(badgeViewVariantType = variant)

        // Entries whose cursor matches this marker are loading slots, so the real image stays
        // hidden while the placeholder fades in and out.
        if (dto.cursor == "horizontal_loading") {
            cwCardImage.hideView()
            placeholderImage.showView()
            placeholderImage.startAnimation(AnimationUtils.loadAnimation(root.context, R.anim.fade_in_out))
        } else {
            cwCardImage.showView()
            placeholderImage.hideView()
            // A recycled card may still be running the placeholder animation, so it is cancelled
            // and cleared before real content is shown.
            if (placeholderImage.animation != null) {
                placeholderImage.animation.cancel()
                placeholderImage.clearAnimation()
            }
        }
    }

    override fun ViewContinueWatchingCardBinding.unbind() {
        // Only the image and badges are reset here; progress and placeholder visibility are set
        // again on the next bind.
        glideRequestManager.clearImageView(cwCardImage)
        cardBadgesView.clearBadgeViewVariantType()
    }
}
