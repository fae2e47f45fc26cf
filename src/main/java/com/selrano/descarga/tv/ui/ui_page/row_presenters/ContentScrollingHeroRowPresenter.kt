/*
 * Binds leanback carousel rows so that each grid reopens at a saved item and lines its items up
 * against the browse start padding. On each bind, the row's index, wrapped by rowCount, picks an
 * entry from selectedPositionByRow to use as the grid's selection. The same bind also resets the
 * grid's bottom margin and its window and item alignment, so recycled row views pick up the same
 * layout.
 */
package com.selrano.descarga.tv.ui.ui_page.row_presenters

import android.widget.LinearLayout
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter
import com.selrano.descarga.extensions.pxToDp
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.ContentCarouselRow

class ContentScrollingHeroRowPresenter(
    focusHighlightZoomFactor: Int,
    private val selectedPositionByRow: List<Int>,
    private val rowCount: Int
) : ListRowPresenter(focusHighlightZoomFactor) {
    init {
        // Child views of the row keep square corners.
        enableChildRoundedCorners(false)
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        (holder?.view as ListRowView?)?.let {
            it.gridView?.let { gridView ->
                val row = item as? ContentCarouselRow ?: return@let

                // Example: with rowCount 3, row index 7 reads entry 1; a missing entry or a
                // negative index falls back to position 0. rowCount must be non-zero, or the
                // modulo throws.
                val selectedPosition = selectedPositionByRow.getOrNull(row.index % rowCount) ?: 0

                gridView.selectedPosition = selectedPosition

                (gridView.layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = gridView.resources.getDimension(R.dimen.hero_carousel_bottom_space).toInt().pxToDp()
                }

                gridView.apply {
                    // Alignment is pinned to a fixed pixel offset equal to the start padding; both
                    // percentages are disabled, so only that offset places the focused item.
                    windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                    windowAlignmentOffset = gridView.context.resources.getDimension(R.dimen.lb_browse_padding_start).toInt()
                    windowAlignmentOffsetPercent = BaseGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED
                    itemAlignmentOffsetPercent = BaseGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED
                }
            }
        }
    }

    override fun isUsingDefaultShadow(): Boolean {
        return true
    }
}
