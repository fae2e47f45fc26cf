/*
 * Renders one episode card with a number or short code, title, description, duration, progress
 * bar, background image and badges. bind stores episodeIndex in the root view's tag and requests
 * focus at most once while itemSelected is true. It reports focus through focusListener with an
 * index parsed from the focused view's tag, and clicks through clickListener. The alreadyFocused
 * flag is shared between bind and unbind; unbind resets it, clears the image through Glide, and
 * empties the texts, progress and badges before the view is recycled.
 */
package com.selrano.descarga.tv.ui.views

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.RequestManager
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.asFormattedString
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.formatSecondsToHm
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.intoCard
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewEpisodesItemBinding
import com.selrano.descarga.ui.views.BadgeViewVariantType
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder
import java.util.Date

@EpoxyModelClass(layout = R.layout.view_episodes_item)
abstract class EpisodeItemView : ViewBindingEpoxyModelWithHolder<ViewEpisodesItemBinding>() {

    @EpoxyAttribute
    var episodeIndex: Int = 0

    @EpoxyAttribute
    var episodeDuration: Int = 0

    @EpoxyAttribute
    var episodeNumber: Int = 0

    @EpoxyAttribute
    var episodeShortCode: String? = null

    @EpoxyAttribute
    var episodeBackgroundImage: String? = null

    @EpoxyAttribute
    var episodeTitle: String? = null

    @EpoxyAttribute
    var episodeDescription: String? = null

    @EpoxyAttribute
    open var showPublishDate: Boolean? = false

    @EpoxyAttribute
    var episodePercentComplete: Int = 0

    @EpoxyAttribute
    var clickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var focusListener: ((Int) -> Unit)? = null

    @EpoxyAttribute
    var glideRequestManager: RequestManager? = null

    @EpoxyAttribute
    var episodePublishDate: Date? = null

    @EpoxyAttribute
    var episodeIsComplete: Boolean = false

    @EpoxyAttribute
    var episodeIsInProgress: Boolean = false

    @EpoxyAttribute
    var itemSelected: Boolean? = null

    @EpoxyAttribute
    var badgeViewVariantType: List<BadgeViewVariantType> =
        listOf(BadgeViewVariantType.NONE)

    /**
     * Stops repeated binds of a selected item from calling requestFocus again; it is reset in
     * unbind, so the next bind can request focus once more.
     */
    private var alreadyFocused: Boolean = false

    override fun ViewEpisodesItemBinding.bind() {
        val binding = this

        // The index is stored as a string, for example 3 becomes "3".
        binding.root.tag = episodeIndex.toString()

        // Both conditions are needed, so a null or false itemSelected never takes focus.
        if (itemSelected == true && !alreadyFocused) {
            alreadyFocused = true
            binding.episodesItemContainer.requestFocus()
        }

        binding.episodesItemContainer.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                binding.episodesItemContainer.isSelected = false
            } else {
                // The tag is parsed back to an Int, so "3" calls focusListener(3).
                focusListener?.let { it(Integer.parseInt(view.tag.toString())) }
            }
        }

        binding.episodesItemContainer.setOnClickListener {
            binding.episodesItemContainer.isSelected = true
            clickListener?.let { it() }
        }
        // A short code replaces the plain number; with no short code and episodeNumber 4 the text
        // is "4".
        binding.episodeItemNumber.text = episodeShortCode ?: "$episodeNumber"
        binding.episodeItemTitle.text = episodeTitle ?: ""
        binding.episodeItemDescription.text = episodeDescription ?: ""
        binding.episodeItemDuration.text = episodeDuration.formatSecondsToHm(binding.episodeItemDuration.context, true)

        var percentComplete = episodePercentComplete

        // A completed episode always shows a full bar, so a stored 40 is shown as 100.
        if (episodeIsComplete) {
            percentComplete = 100
        }

        binding.episodeProgress.progress = percentComplete

        // This appends to the number text set above, so it must run after that assignment, giving
        // for example "4 - " followed by the formatted date; a null date or a flag that is not
        // true adds nothing.
        if (showPublishDate == true) {
            if (episodePublishDate != null) {
                val dateFormat = binding.root.resources.getString(R.string.date_only_pattern)
                binding.episodeItemNumber.append(" - ${episodePublishDate?.asFormattedString(dateFormat) ?: ""}")
            }

        }

        // The bar is hidden only when the episode is not in progress and the percentage is
        // negative; -1 hides it, while 0 or a completed 100 shows it.
        if (!episodeIsInProgress && percentComplete < 0) {
            binding.episodeProgress.hideView()
        } else {
            binding.episodeProgress.showView()
        }

        // A missing image URL is passed as an empty string, and the width-based aspect-ratio
        // config reads the ratio and pixel width from resources.
        glideRequestManager.intoCard(
            episodeBackgroundImage ?: "",
            binding.episodesItemImage,
            ImageKitConfig(
                ImageKitType.ASPECT_RATIO_WIDTH,
                binding.root.resources.getString(R.string.episode_image_card_ratio),
                binding.root.resources.getDimensionPixelSize(R.dimen.episode_image_width)
            )
        )

        // The default list holds only NONE, so badges are always set unless the caller supplies a
        // different list.
        badgeViewVariantType?.let {
            binding.cardBadgesView.setBadgeViewVariantType(it)
        }
    }

    override fun ViewEpisodesItemBinding.unbind() {
        val binding = this
        glideRequestManager?.clearImageView(binding.episodesItemImage)
        // Cleared here so that focus can be requested again after the view is rebound.
        alreadyFocused = false
        binding.episodeItemNumber.text = null
        binding.episodeItemTitle.text = null
        binding.episodeItemDuration.text = null
        binding.episodeItemDescription.text = null
        binding.episodeProgress.progress = 0
        binding.cardBadgesView.clearBadgeViewVariantType()
    }
}
