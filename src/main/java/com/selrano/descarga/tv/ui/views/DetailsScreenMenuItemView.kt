/*
 * Epoxy model for one menu entry on the details screen, rendered through a view binding. Each bind
 * wires focus and click handling and builds the label from a string or a resource, with a keyword
 * swapped for a logo drawable. It then sets the enabled state and icon. unbind clears the text and
 * icon and disables the entry so a recycled view starts blank.
 */
package com.selrano.descarga.tv.ui.views

import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.RequestManager
import com.selrano.descarga.extensions.spanDrawable
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewDetailsScreenMenuItemBinding
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class DetailsScreenMenuItemView : ViewBindingEpoxyModelWithHolder<ViewDetailsScreenMenuItemBinding>() {
    @EpoxyAttribute
    var enabled: Boolean = true

    @EpoxyAttribute
    var textRes: Int? = null

    @EpoxyAttribute
    var textString: String? = null

    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    var itemFocused: Boolean? = null

    @EpoxyAttribute
    var clickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var focusListener: (() -> Unit)? = null

    @EpoxyAttribute
    var glideRequestManager: RequestManager? = null

    override fun getDefaultLayout(): Int = R.layout.view_details_screen_menu_item

    override fun ViewDetailsScreenMenuItemBinding.bind() {

        // Focus is requested on every bind while itemFocused is true, so a rebind can pull focus
        // back to this entry.
        if (itemFocused == true) detailsScreenMenuItem.requestFocus()

        // The selected state is set only by a click and cleared when focus leaves; gaining focus
        // only notifies focusListener.
        detailsScreenMenuItem.setOnFocusChangeListener { _, hasFocus ->
            run {
                if (!hasFocus) {
                    detailsScreenMenuItem.isSelected = false
                } else {
                    focusListener?.invoke()
                }
            }
        }

        detailsScreenMenuItem.setOnClickListener {
            detailsScreenMenuItem.isSelected = true
            clickListener?.invoke()
        }

        // textString takes priority over textRes; if neither is set, the label is empty.
        val text = textString ?: textRes?.let { detailsScreenMenuItem.context.getString(it) } ?: ""

        // Replaces the logo keyword in the label with the ViX+ logo drawable
        detailsScreenMenuItem.text = text.spanDrawable(
            detailsScreenMenuItem.context,
            R.string.see_now_vix_plus_logo_keyword,
            R.drawable.ic_vix_plus_button,
            2
        )

        // A disabled entry is neither clickable nor enabled, yet its focus listener stays
        // attached.
        enableOrDisableItem(enabled)
        detailsScreenMenuItem.icon = iconRes?.let { AppCompatResources.getDrawable(detailsScreenMenuItem.context, it) }
    }

    private fun ViewDetailsScreenMenuItemBinding.enableOrDisableItem(enable: Boolean) {
        detailsScreenMenuItem.isClickable = enable
        detailsScreenMenuItem.isEnabled = enable
    }

    override fun ViewDetailsScreenMenuItemBinding.unbind() {
        detailsScreenMenuItem.icon = null
        detailsScreenMenuItem.text = null
        enableOrDisableItem(false)
    }
}
