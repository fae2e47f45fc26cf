/*
 * Binds a ContentsEdgeDto into a landscape card. The image URL is loaded through Glide with a
 * width-based aspect-ratio ImageKit config, and the badge variant comes from the video's badges.
 * The title shows only for episodes or when showVideoTitle is true. An edge whose cursor is
 * "horizontal_loading" swaps the image for a pulsing placeholder. unbind clears the Glide request
 * and the badge variant so the card can be bound again.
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
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewLandscapeCardBinding
import com.selrano.descarga.tv.ui.views.base.BasePresenterView

class LandscapePresenterView constructor(
    private val glideRequestManager: RequestManager,
    private val isUserSubscribed: Boolean,
    private val showVideoTitle: Boolean? = false
) : BasePresenterView<ViewLandscapeCardBinding>() {
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewLandscapeCardBinding = ViewLandscapeCardBinding::inflate
    override fun ViewLandscapeCardBinding.bind(item: Any?) {
        val binding = this
        // A null item throws IllegalStateException, and an item of any other type throws
        // ClassCastException.
        val edgeDto = (checkNotNull(item) as ContentsEdgeDto)
        // A missing node or video counts as not an episode.
        val isEpisode = edgeDto.node?.video?.isEpisode() ?: false
        val imageUrl = edgeDto.node?.getImageLinkForLandscapeCard(isEpisode).orEmpty()
        glideRequestManager.intoCard(imageUrl, binding.image, ImageKitConfig(
                ImageKitType.ASPECT_RATIO_WIDTH,
                binding.root.resources.getString(R.string.carousel_image_card_ratio),
                binding.root.resources.getDimensionPixelSize(R.dimen.carousel_image_card_width)
            ))
        val videoBadChipViewVariant = BadgeTagHelper.getBadgeViewVariant(
            edgeDto.node?.video?.badges)

        binding.cardBadgesView.setBadgeViewVariantType(videoBadChipViewVariant)

        val title: String = edgeDto.node?.video?.title.orEmpty()
        // showVideoTitle is nullable, so comparing it to true treats null as false; a non-episode
        // with a null flag hides its title.
        if (title.isNotEmpty() && (showVideoTitle == true || isEpisode)) {
            binding.cardTitleTextview.text = title
            binding.cardTitleTextview.showView()
        } else {
            binding.cardTitleTextview.hideView()
        }
        // The image request above is still made for the loading cursor; only the views' visibility
        // differs.
        if (edgeDto.cursor == "horizontal_loading") {
            binding.image.hideView()
            binding.placeholderImage.showView()
            binding.placeholderImage.startAnimation(
                AnimationUtils.loadAnimation(
                    binding.root.context,
                    R.anim.fade_in_out
                )
            )
        } else {
            binding.image.showView()
            binding.placeholderImage.hideView()
            // Cancels the fade loop started in the loading branch, so a card rebound with real
            // content stops pulsing.
            binding.placeholderImage.animation?.let {
                binding.placeholderImage.animation.cancel()
                binding.placeholderImage.clearAnimation()
            }
        }
    }

    override fun ViewLandscapeCardBinding.unbind() {
        val binding = this
        glideRequestManager.clearImageView(binding.image)
        binding.cardBadgesView.clearBadgeViewVariantType()
    }
}
