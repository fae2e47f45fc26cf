/*
 * Epoxy model for one navigation menu entry. It shows either a plain icon with text or, for the
 * profile entry, the selected profile's gradient circles with its letter or a default avatar. Bind
 * also sets the selected-state circle, sizes the icon, tints it and forwards clicks to the
 * onClickListener attribute. Unbind clears the Glide image and the text.
 */
package com.selrano.descarga.tv.ui.views

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.extensions.backgroundGradientDrawable
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.resourceIntoCard
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewMenuItemBinding
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class MenuItemView : ViewBindingEpoxyModelWithHolder<ViewMenuItemBinding>() {

    @EpoxyAttribute
    var glideRequestManager: RequestManager? = null

    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var itemSelected: Boolean? = null

    @EpoxyAttribute
    var onClickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var selectedProfile: ProfileDto? = null

    @EpoxyAttribute
    var menuIsProfile: Boolean? = null

    @EpoxyAttribute
    var menuClosed: Boolean? = null

    override fun getDefaultLayout(): Int = R.layout.view_menu_item

    override fun ViewMenuItemBinding.bind() {
        val binding = this

        // A selected item gets the circle background, and an unselected one has its drawable set
        // to null, so a reused view loses any earlier circle.
        binding.menuItemBg.setImageDrawable(
            if (itemSelected == true) {
                ContextCompat.getDrawable(binding.menuItemBg.context, R.drawable.bg_menu_item_circle)
            } else {
                null
            }
        )

        // getDimension returns pixels as a float and toInt truncates it, so 36.75 px becomes a 36
        // by 36 px icon.
        val menuItemSize = binding.menuItemImage.resources.getDimension(R.dimen.menu_icon_size)
        binding.menuItemImage.layoutParams.apply {
            height = menuItemSize.toInt()
            width = menuItemSize.toInt()
        }

        // The nullable flags count only when exactly true. A profile entry with no selected
        // profile takes the plain icon branch.
        if (menuIsProfile == true && selectedProfile != null) {
            selectedProfile?.icon?.apply {
                binding.profileColorView.backgroundGradientDrawable(
                    this.gradientColors.startColor,
                    this.gradientColors.endColor
                )
            }
            // Without a profile icon both colour circles are gone, and the letter check below then
            // falls back to the default avatar.
            binding.profileColorView.goneViewWhen(selectedProfile?.icon == null)
            binding.profileColorBackgroundView.goneViewWhen(selectedProfile?.icon == null)
            if (selectedProfile?.icon?.letter.isNullOrBlank()) {
                binding.menuItemLetter.isVisible = false
                binding.menuItemImage.isVisible = true
                glideRequestManager?.resourceIntoCard(R.drawable.ic_user_profile, binding.menuItemImage)
            } else {
                // isInvisible hides the image but keeps its space in the layout, and the plain
                // branch makes it visible again.
                binding.menuItemImage.isInvisible = true
                binding.menuItemLetter.isVisible = true
                binding.menuItemLetter.text = selectedProfile?.icon?.letter
            }
            // The profile's name is shown first, and the text attribute is used only when the name
            // is null.
            binding.menuItemText.text = selectedProfile?.name ?: text
        } else {
            // Each profile-specific view is reset here, because a recycled view may last have
            // shown a profile.
            binding.profileColorView.isVisible = false
            binding.profileColorBackgroundView.isVisible = false
            binding.menuItemLetter.isVisible = false
            binding.menuItemImage.isVisible = true
            glideRequestManager?.resourceIntoCard(iconRes, binding.menuItemImage)
            binding.menuItemText.text = text
        }

        // An unselected profile entry that has an icon still gets the selected colour. Only
        // entries that are neither selected nor a profile with an icon get the unselected colour.
        ImageViewCompat.setImageTintList(
            binding.menuItemImage,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.menuItemImage.context,
                    if (itemSelected == true) {
                        R.color.menu_closed_selected_item_icon_color
                    } else {
                        if (menuIsProfile == true && selectedProfile?.icon != null) {
                            R.color.menu_closed_selected_item_icon_color
                        } else {
                            R.color.menu_closed_unselected_item_icon_color
                        }
                    }
                )
            )
        )

        // The lambda reads onClickListener at click time, so a null attribute makes clicks do
        // nothing.
        binding.menuItem.setOnClickListener {
            onClickListener?.invoke()
        }
    }

    /**
     * Unbind resets only the image and the text. Backgrounds, tint and visibility are all set
     * again on the next bind.
     */
    override fun ViewMenuItemBinding.unbind() {
        val binding = this
        glideRequestManager?.also {
            it.clearImageView(binding.menuItemImage)
        }
        binding.menuItemText.text = null
    }
}
