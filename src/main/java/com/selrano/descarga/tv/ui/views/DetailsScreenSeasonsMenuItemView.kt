/*
 * Renders one season entry in the details screen menu as a list item with a text label. bind sets
 * the selected state from itemSelected, sets the label, and attaches focus and click handlers that
 * mark the item selected and then call the supplied callback. unbind removes the label and both
 * handlers, so a recycled view keeps no callbacks from this model.
 */
package com.selrano.descarga.tv.ui.views

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewDetailsScreenSeasonMenuItemBinding
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.view_details_screen_season_menu_item)
abstract class DetailsScreenSeasonsMenuItemView : ViewBindingEpoxyModelWithHolder<ViewDetailsScreenSeasonMenuItemBinding>() {

    @EpoxyAttribute
    var textRes: Int? = null

    @EpoxyAttribute
    var textString: String? = null

    @EpoxyAttribute
    var clickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var focusListener: (() -> Unit)? = null

    @EpoxyAttribute
    var itemSelected: Boolean? = null

    override fun ViewDetailsScreenSeasonMenuItemBinding.bind() {
        val binding = this
        // A null itemSelected counts as false, so the item starts unselected unless the flag is
        // explicitly true.
        binding.detailsScreenMenuItem.isSelected = itemSelected == true

        // Gaining focus marks the item selected before calling focusListener; losing focus leaves
        // the selection as it is.
        binding.detailsScreenMenuItem.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.detailsScreenMenuItem.isSelected = true
                focusListener?.let { it() }
            }
        }

        binding.detailsScreenMenuItem.setOnClickListener {
            binding.detailsScreenMenuItem.isSelected = true
            clickListener?.let { it() }
        }

        // textString takes priority over textRes; if both are null the label is empty, and a
        // resource id is resolved only when no string is given.
        binding.detailsScreenMenuItem.text = textString ?: textRes?.let {
            binding.detailsScreenMenuItem.context.getString(it)
        } ?: ""
    }

    override fun ViewDetailsScreenSeasonMenuItemBinding.unbind() {
        val binding = this
        binding.detailsScreenMenuItem.text = null
        binding.detailsScreenMenuItem.onFocusChangeListener = null
        binding.detailsScreenMenuItem.setOnClickListener(null)
    }

}
