/*
 * Binds a news content edge to a card view: it loads the card image through Glide with a width and
 * ratio taken from resources, fills the title and subtitle, and drives a live progress bar and
 * badge when the item has a scheduled live window. The landscape card is the default. The square
 * flag swaps the image link, width and ratio, and resizes the container and the image card. A
 * progress timer is looked up in the shared map under a key built from the progress view's hash
 * code, so bind and unbind reach the same timer for a recycled view.
 */
package com.selrano.descarga.tv.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.getImageLinkForNewsLandscapeCard
import com.selrano.descarga.domain.dtos.uipage.getImageLinkForNewsSquareCard
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.intoCard
import com.selrano.descarga.helpers.BadgeTagHelper
import com.selrano.descarga.helpers.ProgressUpdateTimer
import com.selrano.descarga.helpers.ProgressUpdateTimerMap
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewNewsCardBinding
import com.selrano.descarga.tv.ui.views.base.BasePresenterView
import java.util.Calendar

class NewsPresenterView(
    private val glideRequestManager: RequestManager,
    private val progressUpdateTimerMap: ProgressUpdateTimerMap,
    private val isUserSubscribed: Boolean,
    private val isShow: Boolean = false,
    private val isSquare: Boolean = false
) : BasePresenterView<ViewNewsCardBinding>() {
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewNewsCardBinding = ViewNewsCardBinding::inflate

    /**
     * Holds the timer started by the last bind, or null if the map returned none. Unbind reaches
     * the timer through the map rather than this field.
     */
    private var progressUpdateTimer: ProgressUpdateTimer? = null

    override fun ViewNewsCardBinding.bind(item: Any?) {
        // A null item throws here, and any item that is not a ContentsEdgeDto fails the cast.
        val contentsEdgeDto = checkNotNull(item) as ContentsEdgeDto

        // These are the landscape defaults; a missing node gives an empty image URL.
        var cardWidth = root.resources.getDimensionPixelSize(R.dimen.carousel_image_card_width)
        var ratio = root.resources.getString(R.string.carousel_image_card_ratio)
        var imageUrl = contentsEdgeDto.node?.getImageLinkForNewsLandscapeCard() ?: ""

        if (isSquare) {
            imageUrl = contentsEdgeDto.node?.getImageLinkForNewsSquareCard() ?: ""
            cardWidth = root.resources.getDimensionPixelSize(R.dimen.carousel_image_card_width_square)
            ratio = root.resources.getString(R.string.card_square_ratio)

            // Only the width of the existing params is changed, so the container keeps its other
            // layout settings.
            binding.container.layoutParams = binding.container.layoutParams.apply {
                width = cardWidth
            }

            // Both sides are set to cardWidth, and the square ratio string then sets the
            // constraint dimension ratio.
            binding.imageCardView.layoutParams = ConstraintLayout.LayoutParams(cardWidth, cardWidth)
            (binding.imageCardView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio
        }

        // The image request uses the same ratio and width as the card, so the loaded size matches
        // the chosen layout.
        glideRequestManager.intoCard(
            imageUrl,
            image,
            ImageKitConfig(ImageKitType.ASPECT_RATIO_WIDTH, ratio, cardWidth)
        )

        // Falls back from the node title to the video title, then to empty text.
        newsDetailsTitle.text = contentsEdgeDto.node?.title ?: contentsEdgeDto.node?.video?.title ?: ""
        newsDetailsTitle.visibility = if (isShow) View.GONE else View.VISIBLE

        newsDetailsSchedule.apply {
            // The text is written only when a subtitle exists; otherwise the view is hidden.
            val hasSubTitle = !contentsEdgeDto.node?.subTitle.isNullOrEmpty()
            if (hasSubTitle) text = contentsEdgeDto.node?.subTitle
            visibility = if (hasSubTitle) View.VISIBLE else View.GONE
        }

        // Progress and badge are handled only when there is a scheduled start. Without an end date
        // the bar is left untouched.
        val startDate = contentsEdgeDto.liveNode?.scheduledStartDate
        if (startDate != null) {
            val endDate = contentsEdgeDto.liveNode?.scheduledEndDate
            if (endDate != null) {
                val now = Calendar.getInstance().time
                // A timer runs only strictly inside the window. With a start of 10:00, an end of
                // 11:00 and now at 10:30, it starts. At 11:30 the bar shows 100. At 9:00, or
                // exactly at 11:00, it shows 0.
                if (startDate < now && endDate > now) {
                    progressUpdateTimer = progressUpdateTimerMap.getOrCreate("NewsPresenterView_${livestreamProgress.hashCode()}")?.apply {
                        start(livestreamProgress, startDate, endDate)
                    }
                } else {
                    livestreamProgress.progress = if (now > endDate) 100 else 0
                }
            }

            val badgeType = BadgeTagHelper.getBadgeViewVariant(contentsEdgeDto.node?.video?.badges)
            cardBadgesView.setBadgeViewVariantType(badgeType)
        }
    }

    /**
     * Undoes bind so a recycled card shows no old image, text, badge or running progress.
     */
    override fun ViewNewsCardBinding.unbind() {
        glideRequestManager.clearImageView(image)
        // This key matches the one used in bind, so it reaches the timer that bind started for
        // this progress view.
        progressUpdateTimerMap.getOrCreate("NewsPresenterView_${livestreamProgress.hashCode()}")?.cancel()
        newsDetailsTitle.text = null
        newsDetailsSchedule.text = null
        cardBadgesView.clearBadgeViewVariantType()
    }
}
