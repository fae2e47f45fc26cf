/*
 * Renders a search result as a focusable landscape card in the same layout, choosing between two
 * visual modes in bind. Sport items show sportCardView with both team logos and a background
 * image. Every other item, including a null videoDto, shows the single image view. Click and focus
 * behave as on the plain video card. Each mode sets the visibility of both views on every bind, so
 * a view bound earlier in the other mode is switched back.
 */
package com.selrano.descarga.tv.ui.views

import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.search.SearchItemDto
import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.intoCardDynamicSize
import com.selrano.descarga.extensions.intoCardWithoutPlaceholder
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewLandscapeCardResizableBinding
import com.selrano.descarga.ui.views.BadgeViewVariantType
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder

abstract class ResizableSearchLandscapeCardView : ViewBindingEpoxyModelWithHolder<ViewLandscapeCardResizableBinding>() {

    @EpoxyAttribute
    var glideRequestManager: RequestManager? = null

    @EpoxyAttribute
    var videoDto: SearchItemDto? = null

    @EpoxyAttribute
    var onClickListener: (SearchItemDto) -> Unit = {}

    @EpoxyAttribute
    var onFocusListener: () -> Unit = {}

    @EpoxyAttribute
    var badgeViewVariantType: List<BadgeViewVariantType> = listOf(BadgeViewVariantType.NONE)

    override fun getDefaultLayout(): Int {
        return R.layout.view_landscape_card_resizable
    }

    override fun ViewLandscapeCardResizableBinding.bind() {
        imageCardView.setOnClickListener {
            // The click reads videoDto at click time and is ignored while it is null.
            videoDto?.let { dto ->
                onClickListener.invoke(dto)
            }
        }
        imageCardView.setOnFocusChangeListener { view, focus ->
            val animation = AnimationUtils.loadAnimation(
                view.context,
                if (focus) {
                    // Fires only on gaining focus; losing focus just scales container back down.
                    onFocusListener.invoke()
                    R.anim.scale_from_1_105
                } else {
                    R.anim.scale_down_105_1
                },
            )

            container.startAnimation(animation)
        }
        // Comparing with true sends a null videoDto down the video path rather than the sport
        // path.
        if (videoDto?.isSport() == true) {
            invalidateSportEvent(this)
        } else {
            invalidateVideoEvent(this)
        }
        cardBadgesView.setBadgeViewVariantType(badgeViewVariantType)
    }

    override fun ViewLandscapeCardResizableBinding.unbind() {
        glideRequestManager?.clearImageView(image as ImageView)
        cardBadgesView.clearBadgeViewVariantType()
    }

    private fun invalidateVideoEvent(binding: ViewLandscapeCardResizableBinding) {
        glideRequestManager?.intoCardDynamicSize(videoDto?.getHorizontalImageLink(), binding.image as ImageView)
        // Both visibilities are set because this view may last have shown a sport item.
        binding.image.isVisible = true
        binding.sportCardView.isVisible = false
    }

    private fun invalidateSportEvent(binding: ViewLandscapeCardResizableBinding) {
        // Despite its name this holds Resources and is used only to read the logo width in pixels.
        val context = binding.container.resources
        val localTeamLogoLnkArtwork = videoDto?.liveItem?.localTeamLogo
        val awayTeamLogoLnkArtwork = videoDto?.liveItem?.awayTeamLogo
        val backgroundLnk = videoDto?.getHorizontalImageLink()

        // Each team logo is loaded at the fixed width from sports_live_team_icon_size with no
        // error placeholder. A null liveItem passes a null link through to the extension.
        glideRequestManager?.intoCardWithoutPlaceholder(
            localTeamLogoLnkArtwork,
            binding.imgLocalTeamLogo,
            ImageKitConfig(ImageKitType.ASPECT_RATIO_WIDTH, staticWidth = context.getDimensionPixelSize(R.dimen.sports_live_team_icon_size), errorPlaceholderType = ErrorPlaceholderType.NONE),
        )
        glideRequestManager?.intoCardWithoutPlaceholder(
            awayTeamLogoLnkArtwork,
            binding.imgAwayTeamLogo,
            ImageKitConfig(ImageKitType.ASPECT_RATIO_WIDTH, staticWidth = context.getDimensionPixelSize(R.dimen.sports_live_team_icon_size), errorPlaceholderType = ErrorPlaceholderType.NONE),
        )

        // The background uses the same horizontal link as the video path but loads it into
        // imgBackground instead of image.
        glideRequestManager?.intoCardDynamicSize(backgroundLnk, binding.imgBackground)
        binding.sportCardView.isVisible = true
        binding.image.isVisible = false
    }
}
