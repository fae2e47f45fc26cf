/*
 * Epoxy model that shows a channel category heading from categoryTitle through view binding.
 */
package com.selrano.descarga.ui.views

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selrano.descarga.R
import com.selrano.descarga.databinding.EpgChannelCategoryBinding
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class EpgChannelCategoryView :
    ViewBindingEpoxyModelWithHolder<EpgChannelCategoryBinding>() {

    @EpoxyAttribute
    var categoryTitle: String? = null

    override fun getDefaultLayout() = R.layout.epg_channel_category

    override fun EpgChannelCategoryBinding.bind() {
        // A null title leaves the text as it was; unbind clears it so a reused view does not keep
        // the previous heading.
        categoryTitle?.let {
            categoryTextview.text = it
        }
    }

    override fun EpgChannelCategoryBinding.unbind() {
        categoryTextview.text = ""
    }
}
