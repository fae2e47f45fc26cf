/*
 * Renders one selectable color swatch in an Epoxy list of profile colors. Bind first paints the
 * swatch with the color's gradient, then picks its margin and opacity from the selection and focus
 * attributes, and finally wires the click and focus callbacks. The isTV flag chooses between two
 * modes: on TV, focus drives size and opacity, while elsewhere only selection enlarges the swatch.
 */
package com.selrano.descarga.ui.views

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.RequestManager
import com.selrano.descarga.R
import com.selrano.descarga.databinding.ViewProfileColorLayoutBinding
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.extensions.backgroundGradientDrawable
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class ProfileColorView : ViewBindingEpoxyModelWithHolder<ViewProfileColorLayoutBinding>(
) {
    @EpoxyAttribute
    var color: AvailableProfileIconColorDto? = null

    @EpoxyAttribute
    var title: String? = null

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
    open var isFocusOnRecycler: Boolean? = false

    @EpoxyAttribute
    open var isTV: Boolean? = false

    override fun getDefaultLayout(): Int = R.layout.view_profile_color_layout

    override fun ViewProfileColorLayoutBinding.bind() = bindColor(this)

    private fun bindColor(binding: ViewProfileColorLayoutBinding) {
        // The swatch's existing params are edited in place and then assigned back at the end, so
        // the new margin takes effect.
        val layoutParams = binding.profileColorView.layoutParams as ViewGroup.MarginLayoutParams
        var localMargin = binding.root.resources.getDimensionPixelSize(R.dimen.profile_color_margin_unselected)
        // When color is set, its gradientColors and both of its start and end colors must be
        // non-null, or the !! throws. A null color makes no call and leaves the background as it
        // was.
        color?.let { colorDto ->
            binding.profileColorView.backgroundGradientDrawable(
                colorDto.gradientColors?.startColor!!,
                colorDto.gradientColors?.endColor!!,
            )
        }
        if (isTV == true) {
            // On TV, a swatch is enlarged and fully opaque only when it has focus and the list
            // itself has focus. Every other TV case is dimmed to alpha 120 of 255.
            if (isFocused == true && isFocusOnRecycler == true) {
                localMargin = binding.root.resources.getDimensionPixelSize(R.dimen.profile_color_margin_selected)
                binding.profileColorView.background?.alpha = 255
            } else {
                binding.profileColorView.background?.alpha = 120
            }
            // Selection overrides the dimming but not the margin. For example, a selected swatch
            // without focus on TV ends with alpha 255 and the unselected margin.
            if (isSelected == true) {
                binding.profileColorView.background?.alpha = 255
            }
            binding.root.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onFocusListener()
                }
            }
        } else {
            // Off TV, alpha is never changed, and only isSelected switches the swatch to the
            // selected margin.
            if (isSelected == true) {
                localMargin = binding.root.resources.getDimensionPixelSize(R.dimen.profile_color_margin_selected)
            }
        }
        layoutParams.setMargins(localMargin, localMargin, localMargin, localMargin)
        binding.profileColorView.layoutParams = layoutParams
        binding.containerLayout.setOnClickListener {
            onClickListener()
        }
    }

    override fun ViewProfileColorLayoutBinding.unbind() {
    }
}
