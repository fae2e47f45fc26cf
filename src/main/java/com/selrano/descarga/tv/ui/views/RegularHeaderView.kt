/*
 * Binds a carousel row's header text into the inflated header layout. bindLayout hands the
 * binding's inflate function to the base presenter. The text and its container are shown only when
 * the item is a ContentCarouselRow with a headerItem whose name is not empty; in every other case
 * both are hidden.
 */
package com.selrano.descarga.tv.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrano.descarga.presentation.extensions.formatHeaderTag
import com.selrano.descarga.tv.databinding.ViewRegularHeaderBinding
import com.selrano.descarga.tv.models.ContentCarouselRow
import com.selrano.descarga.tv.ui.views.base.BaseHeaderPresenterView

class RegularHeaderView : BaseHeaderPresenterView<ViewRegularHeaderBinding>() {
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewRegularHeaderBinding =
        ViewRegularHeaderBinding::inflate

    override fun ViewRegularHeaderBinding.bind(item: Any?) {
        if (item is ContentCarouselRow && item.headerItem != null) {
            // The tag is built from the carousel id, using an empty string when the carousel item
            // or its id is null.
            rowHeader.tag = formatHeaderTag(item.carouselItem?.carouselId.orEmpty())

            if (item.headerItem.name.isNullOrEmpty()) {
                rowHeader.visibility = View.GONE
                headerContainer.visibility = View.GONE
            } else {
                rowHeader.visibility = View.VISIBLE
                headerContainer.visibility = View.VISIBLE
            }
            // A null name becomes an empty string, so the previous row's text is never left
            // behind.
            rowHeader.text = item.headerItem.name ?: ""

        } else {
            rowHeader.visibility = View.GONE
            headerContainer.visibility = View.GONE
        }
    }

    override fun ViewRegularHeaderBinding.unbind() {
        // Only the text is cleared here; the visibility and tag stay until the next bind sets
        // them.
        rowHeader.text = null
    }
}
