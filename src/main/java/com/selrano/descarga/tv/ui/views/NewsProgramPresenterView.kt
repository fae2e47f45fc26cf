/*
 * Binds a content edge to a portrait news program card. It loads the portrait image through Glide,
 * sized by a portrait ratio and a card width from resources, then sets the title and a badge built
 * from the video's badges. Unbind clears each of these, so a recycled card shows no leftover
 * image, title or badge.
 */
package com.selrano.descarga.tv.ui.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.getImageLinkForPortraitCard
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.intoCard
import com.selrano.descarga.helpers.BadgeTagHelper
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewNewsProgramCardBinding
import com.selrano.descarga.tv.ui.views.base.BasePresenterView

class NewsProgramPresenterView(private val glideRequestManager: RequestManager, private val isUserSubscribed: Boolean) : BasePresenterView<ViewNewsProgramCardBinding>() {
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewNewsProgramCardBinding = ViewNewsProgramCardBinding::inflate
    override fun ViewNewsProgramCardBinding.bind(item: Any?) {
        // A null item throws here, and any other type fails the cast.
        val contentsEdgeDto = checkNotNull(item) as ContentsEdgeDto
        // A missing node gives an empty image URL.
        val imageUrl = contentsEdgeDto.node?.getImageLinkForPortraitCard() ?: ""

        glideRequestManager.intoCard(
            imageUrl,
            image,
            ImageKitConfig(ImageKitType.ASPECT_RATIO_WIDTH, root.resources.getString(R.string.card_portrait_ratio), root.resources.getDimensionPixelSize(R.dimen.news_program_card_width))
        )

        // Falls back from the node title to the video title, then to empty text.
        newsProgramTitle.text = contentsEdgeDto.node?.title ?: contentsEdgeDto.node?.video?.title ?: ""
        cardBadgesView.setBadgeViewVariantType(BadgeTagHelper.getBadgeViewVariant(contentsEdgeDto.node?.video?.badges))
    }

    override fun ViewNewsProgramCardBinding.unbind() {
        glideRequestManager.clearImageView(image)
        newsProgramTitle.text = null
        cardBadgesView.clearBadgeViewVariantType()
    }
}
