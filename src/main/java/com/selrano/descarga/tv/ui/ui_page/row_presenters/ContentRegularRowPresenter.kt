/*
 * Presents an ordinary single-line carousel row. On each bind, the grid gets the carousel spacing,
 * the selected position stored for its row index modulo rowCount, a bottom margin chosen by
 * isLastRow, and a fixed start-edge window alignment. If a scroll listener was supplied, it is
 * attached to every grid this presenter binds, so one listener hears the scrolling of all those
 * rows.
 */
package com.selrano.descarga.tv.ui.ui_page.row_presenters

import android.widget.LinearLayout
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.RecyclerView
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.pxToDp
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.ContentCarouselRow

class ContentRegularRowPresenter constructor(
        focusHighlightZoomFactor: Int,
        private val selectedPositionByRow: List<Int>,
        private val rowCount: Int,
        private val onScrollListener: RecyclerView.OnScrollListener? = null
) : ListRowPresenter(focusHighlightZoomFactor) {
    init {
        enableChildRoundedCorners(false)
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        (holder?.view as ListRowView?)?.apply {
            (gridView)?.apply {
                setHorizontalSpacing((resources.getDimension(R.dimen.carousel_item_horizontal_spacing).toInt()).pxToDp())
                setVerticalSpacing((resources.getDimension(R.dimen.carousel_item_vertical_spacing).toInt()).pxToDp())
                // Only ContentCarouselRow items get a restored selection, margin and visibility
                // flag; other items keep the values left from the base bind.
                if (item is ContentCarouselRow) {
                    // Restore the position last selected in this row
                    val selectedItem = selectedPositionByRow.getOrNull(item.index % rowCount) ?: 0
                    setSelectedPosition(selectedItem)
                    (layoutParams as LinearLayout.LayoutParams).bottomMargin = if (item.isLastRow) {
                        (resources.getDimension(R.dimen.carousel_last_row_space).toInt()).pxToDp()
                    } else {
                        (resources.getDimension(R.dimen.carousel_bottom_space).toInt()).pxToDp()
                    }
                    // True when carouselItem is null or its itemList is null or empty.
                    this.goneViewWhen(item.carouselItem?.itemList.isNullOrEmpty())
                }
                // Alignment is reapplied on every bind, so the selected card sits at a fixed pixel
                // offset taken from lb_browse_padding_start.
                windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                windowAlignmentOffset = context.resources.getDimension(R.dimen.lb_browse_padding_start).toInt()
                windowAlignmentOffsetPercent = (BaseGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED).toFloat()
                itemAlignmentOffsetPercent = (BaseGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED).toFloat()
                // Removed before it is added, so a recycled grid that is bound again holds the
                // listener once.
                onScrollListener?.let {
                    removeOnScrollListener(it)
                    addOnScrollListener(it)
                }
            }
        }
    }

    override fun isUsingDefaultShadow(): Boolean {
        return true
    }
}
