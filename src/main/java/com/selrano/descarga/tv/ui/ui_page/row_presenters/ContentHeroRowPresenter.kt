/*
 * Presents a single hero carousel row in a leanback row list. After the base ListRowPresenter
 * binds the row, it moves the row's grid to the position stored for that row and sets the grid's
 * bottom margin from hero_carousel_bottom_space. Child rounded corners are turned off when the
 * presenter is built.
 */
package com.selrano.descarga.tv.ui.ui_page.row_presenters

import android.widget.LinearLayout
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter
import com.selrano.descarga.extensions.pxToDp
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.ContentCarouselRow

class ContentHeroRowPresenter constructor(
        focusHighlightZoomFactor: Int,
        private val selectedPositionByRow: List<Int>,
        private val rowCount: Int,
) : ListRowPresenter(focusHighlightZoomFactor) {
    init {
        enableChildRoundedCorners(false)
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        (holder?.view as ListRowView?)?.apply {
            (gridView)?.apply {
                if (item is ContentCarouselRow) {
                    // Restore the position last selected in this row
                    val selectedItem = selectedPositionByRow.getOrNull(item.index % rowCount) ?: 0
                    setSelectedPosition(selectedItem)
                    (layoutParams as LinearLayout.LayoutParams).bottomMargin = (resources.getDimension(R.dimen.hero_carousel_bottom_space).toInt()).pxToDp()
                }
            }
        }
    }

    override fun isUsingDefaultShadow(): Boolean {
        return true
    }
}
