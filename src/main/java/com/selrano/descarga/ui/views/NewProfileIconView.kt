/*
 * Epoxy model that binds the add-profile tile and forwards its clicks to onClickListener. On TV it
 * also reports focus gains through onFocusListener, and gives the container a larger margin when
 * isFocused is true. The margin is applied to all four sides on every bind.
 */
package com.selrano.descarga.ui.views

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.bumptech.glide.RequestManager
import com.selrano.descarga.R
import com.selrano.descarga.databinding.ViewAddNewProfileIconLayoutBinding
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder

abstract class NewProfileIconView :
    ViewBindingEpoxyModelWithHolder<ViewAddNewProfileIconLayoutBinding>() {

    override fun ViewAddNewProfileIconLayoutBinding.bind() {
        containerLayout.setOnClickListener { onClickListener.invoke() }

        // The cast throws if the container's parent does not supply MarginLayoutParams.
        val param: ViewGroup.MarginLayoutParams =
            containerLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Starts from the unselected margin on each bind, so a recycled view does not keep an
        // earlier focused margin.
        var margin = root.resources.getDimensionPixelSize(R.dimen.profile_icon_margin_unselected)
        // The comparison with true treats a null isTV or isFocused as false.
        if (isTV == true) {
            root.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus){
                    // Runs only when the root gains focus, not when it loses it.
                    onFocusListener()
                }
            }
            if (isFocused == true) {
                margin = root.resources.getDimensionPixelSize(R.dimen.profile_icon_margin_selected)
            }
        }
        param.setMargins(margin, margin, margin, margin)
        // Assigning the params back makes the view request a new layout, so the margin change
        // takes effect.
        containerLayout.layoutParams = param
    }

    override fun ViewAddNewProfileIconLayoutBinding.unbind() {}

    override fun getDefaultLayout(): Int = R.layout.view_add_new_profile_icon_layout

    @EpoxyAttribute
    var onClickListener: () -> Unit = {}

    @EpoxyAttribute
    var onFocusListener: () -> Unit = {}

    @EpoxyAttribute
    open var isFocused: Boolean? = false

    @EpoxyAttribute
    open var isTV: Boolean? = false

    @EpoxyAttribute
    var glideRequestManager: RequestManager? = null
}
