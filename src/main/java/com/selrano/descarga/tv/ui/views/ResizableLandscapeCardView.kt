/*
 * Renders a video as a focusable landscape card inside an Epoxy list, using the values Epoxy sets
 * on the annotated attributes before bind runs. bind wires the click and focus handlers on
 * imageCardView, loads the card image through the given Glide manager and applies the badge list.
 * unbind clears the same image and badges.
 */
package com.selrano.descarga.tv.ui.views

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.intoCardDynamicSize
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewLandscapeCardResizableBinding
import com.selrano.descarga.ui.views.BadgeViewVariantType
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder
import android.view.animation.AnimationUtils

abstract class ResizableLandscapeCardView : ViewBindingEpoxyModelWithHolder<ViewLandscapeCardResizableBinding>() {

    @EpoxyAttribute
    var glideRequestManager: RequestManager? = null

    @EpoxyAttribute
    var videoDto: VideoDto? = null

    @EpoxyAttribute
    var onClickListener: (VideoDto) -> Unit = {}

    @EpoxyAttribute
    var onFocusListener: () -> Unit = {}

    @EpoxyAttribute
    var badgeViewVariantType: List<BadgeViewVariantType> = listOf(BadgeViewVariantType.NONE)

    override fun getDefaultLayout(): Int {
        return R.layout.view_landscape_card_resizable
    }

    override fun ViewLandscapeCardResizableBinding.bind() {
        imageCardView.setOnClickListener {
            // videoDto is read when the click happens, not when bind runs, so a click on a card
            // with no videoDto does nothing.
            videoDto?.let { dto ->
                onClickListener.invoke(dto)
            }
        }
        imageCardView.setOnFocusChangeListener { view, focus ->
            val animation = AnimationUtils.loadAnimation(
                view.context,
                if (focus) {
                    // onFocusListener runs only when focus is gained, before the scale-up
                    // animation starts; losing focus only plays the scale-down animation on
                    // container.
                    onFocusListener.invoke()
                    R.anim.scale_from_1_105
                } else {
                    R.anim.scale_down_105_1
                },
            )

            container.startAnimation(animation)
        }
        // Nothing loads when glideRequestManager is null.
        glideRequestManager?.intoCardDynamicSize(getImageLink(videoDto), image as ImageView)
        cardBadgesView.setBadgeViewVariantType(badgeViewVariantType)
    }

    // Falls back from the horizontal poster to the snapshot, then to the first image asset
    private fun getImageLink(videoDto: VideoDto?): String {
        // If videoDto is null, or all three sources are missing (including an empty imageAssets
        // list), the result is the empty string.
        return videoDto?.horizontalPosterImageLink ?: videoDto?.snapshotImageLink ?: videoDto?.imageAssets
            ?.firstOrNull()?.link ?: ""
    }

    override fun ViewLandscapeCardResizableBinding.unbind() {
        // Reverses the image load and badges applied in bind.
        glideRequestManager?.clearImageView(image as ImageView)
        cardBadgesView.clearBadgeViewVariantType()
    }
}
