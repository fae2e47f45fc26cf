/*
 * Epoxy model that binds one line of benefit text and hides the whole row when the text is null or
 * blank.
 */
package com.selrano.descarga.ui.views

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.selrano.descarga.R
import com.selrano.descarga.databinding.UiProfileBenefitItemBinding
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder

abstract class BenefitItemView : ViewBindingEpoxyModelWithHolder<UiProfileBenefitItemBinding>() {

    @EpoxyAttribute
    var benefitText: String? = null

    override fun getDefaultLayout(): Int = R.layout.ui_profile_benefit_item

    override fun UiProfileBenefitItemBinding.bind() {
        root.isVisible = !benefitText.isNullOrBlank()
        benefitTextview.text = benefitText.orEmpty()
    }

    override fun UiProfileBenefitItemBinding.unbind() {
        // Clearing on unbind keeps a recycled view from carrying this model's text into another
        // item.
        benefitTextview.text = null
    }
}
