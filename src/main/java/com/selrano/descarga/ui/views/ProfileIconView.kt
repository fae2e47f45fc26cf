/*
 * Renders one profile avatar in an Epoxy list. Bind shows the profile name and border gradient,
 * sizes the container through its margins, sets opacity on TV, toggles the edit and kids badges,
 * and finally chooses between a letter and an image. On TV, focus enlarges the avatar and
 * showHighlightedSelectedItem dims every avatar that is not selected; elsewhere only selection
 * enlarges it. Clicks on the container are forwarded to onClickListener, and on TV, focus gained
 * by the root is forwarded to onFocusListener.
 */
package com.selrano.descarga.ui.views

import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.selrano.descarga.R
import com.selrano.descarga.databinding.ViewProfileIconLayoutBinding
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.extensions.backgroundGradientDrawable
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.invisibleViewWhen
import com.selrano.descarga.extensions.visibleViewWhen
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class ProfileIconView : ViewBindingEpoxyModelWithHolder<ViewProfileIconLayoutBinding>(
) {
    @EpoxyAttribute
    var profileDto: ProfileDto? = null

    @EpoxyAttribute
    var glideRequestManager: RequestManager? = null

    @EpoxyAttribute
    var onClickListener: (() -> Unit) = {}

    @EpoxyAttribute
    var onFocusListener: (() -> Unit) = {}

    @EpoxyAttribute
    open var isSelected: Boolean? = false

    @EpoxyAttribute
    open var isFocused: Boolean? = false

    @EpoxyAttribute
    var showEditIcon: Boolean? = false

    @EpoxyAttribute
    open var isTV: Boolean? = false

    @EpoxyAttribute
    var showHighlightedSelectedItem: Boolean? = false

    @EpoxyAttribute
    var showKidsLabel: Boolean? = false

    override fun getDefaultLayout(): Int = R.layout.view_profile_icon_layout

    override fun ViewProfileIconLayoutBinding.bind() = bindProfile(this)

    private fun bindProfile(binding: ViewProfileIconLayoutBinding) {
        profileDto?.let { profileDto ->
            binding.profileTitle.text = profileDto.name
            // A fake profile hides the container through invisibleViewWhen, while the rest of bind
            // still runs on it.
            binding.containerLayout.invisibleViewWhen(profileDto.isFake)

            this.profileDto?.let {
                // A missing icon or gradient skips the border paint and leaves the view's current
                // background in place.
                it.icon?.gradientColors?.let { gradientColors ->
                    binding.viewBorderColor.backgroundGradientDrawable(
                        gradientColors.startColor,
                        gradientColors.endColor,
                    )
                }
            }
        }
        val layoutParams = binding.containerLayout.layoutParams as ViewGroup.MarginLayoutParams
        var localMargin = binding.root.resources.getDimensionPixelSize(R.dimen.profile_icon_margin_unselected)
        if (isTV == true) {
            if (isFocused == true) {
                localMargin = binding.root.resources.getDimensionPixelSize(R.dimen.profile_icon_margin_selected)
            }
            // Dimming applies only in highlight mode, and only to avatars not explicitly selected.
            // With showHighlightedSelectedItem true and isSelected null or false, the border alpha
            // drops to 100 and the letter and title fade to half; every other TV case restores
            // full opacity.
            if (showHighlightedSelectedItem == true && isSelected != true) {
                binding.viewBorderColor.background?.alpha = 100
                // animate() starts from the view's current alpha, so a reused view fades to the
                // new value instead of jumping.
                binding.letterTextview.animate().alpha(0.5f)
                binding.profileTitle.animate().alpha(.5f)
            } else {
                binding.viewBorderColor.background?.alpha = 255
                binding.letterTextview.animate().alpha(1f)
                binding.profileTitle.animate().alpha(1f)
            }
            binding.root.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onFocusListener()
                }
            }
        } else {
            if (isSelected == true) {
                localMargin = binding.root.resources.getDimensionPixelSize(R.dimen.profile_icon_margin_selected)
            }
        }
        layoutParams.setMargins(localMargin, localMargin, localMargin, localMargin)
        binding.containerLayout.layoutParams = layoutParams
        // Only an explicit false is passed as true here, so a null showEditIcon is handled like
        // true.
        binding.editProfileImageview.goneViewWhen(showEditIcon == false)
        binding.containerLayout.setOnClickListener {
            onClickListener()
        }
        // A null showKidsLabel counts as false.
        binding.kidLabelView.visibleViewWhen(showKidsLabel ?: false)
        setLetterOrIcon(binding.profileImageview, binding.letterTextview)
    }

    override fun ViewProfileIconLayoutBinding.unbind() {
    }
    private fun setLetterOrIcon(imgProfile: ShapeableImageView, profileTextView: TextView) {
        profileDto?.let {
            // For a letter of "A", the text is shown and the image is hidden. A null, empty or
            // all-space letter hides the text and shows the image instead.
            val showText = !it.icon?.letter.isNullOrBlank()
            imgProfile.goneViewWhen(showText)
            profileTextView.goneViewWhen(!showText)
            profileTextView.text = it.icon?.letter ?: ""
        }
    }
}
