/*
 * Presents an inline-page carousel row with a background image behind its cards. On each bind, the
 * row's background image view is made visible and fed the carousel's featured image through Glide.
 * The grid then gets the carousel spacing, the stored selected position for its row, and a bottom
 * margin that depends on whether it is the last row. It also gets a fixed start-edge window
 * alignment. The selected positions and rowCount are shared read-only inputs supplied by the
 * caller.
 */
package com.selrano.descarga.tv.ui.ui_page.row_presenters

import android.view.View
import android.widget.LinearLayout
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.intoCard
import com.selrano.descarga.extensions.pxToDp
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.ContentCarouselRow

class ContentInlinePageRowPresenter constructor(
        focusHighlightZoomFactor: Int,
        private val selectedPositionByRow: List<Int>,
        private val rowCount: Int,
        private val glideRequestManager: RequestManager,
) : ListRowPresenter(focusHighlightZoomFactor) {
    init {
        enableChildRoundedCorners(false)
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        (holder?.view as ListRowView?)?.apply {
            // The image view is looked up by id inside the row view and may be missing, in which
            // case no image is loaded.
            val imageView = findViewById<ShapeableImageView>(R.id.row_content_bg_image)
            imageView?.apply {
                if (item is ContentCarouselRow) {
                    visibility = View.VISIBLE
                    item.carouselItem?.featuredImageLink.let {
                        // The image is requested at a fixed height, taken in pixels from
                        // dimen_312dp, with no error placeholder.
                        glideRequestManager.intoCard(it, this, ImageKitConfig(imageKitType = ImageKitType.SIZE_ONLY_HEIGHT, staticHeight = resources.getDimensionPixelSize(R.dimen.dimen_312dp), errorPlaceholderType = ErrorPlaceholderType.NONE))
                    }
                }
            }
            (gridView)?.apply {
                // Spacing is set on every bind, so a recycled grid gets the carousel values again.
                setHorizontalSpacing((resources.getDimension(R.dimen.carousel_item_horizontal_spacing).toInt()).pxToDp())
                setVerticalSpacing((resources.getDimension(R.dimen.carousel_item_vertical_spacing).toInt()).pxToDp())
                if (item is ContentCarouselRow) {
                    // Restore the position last selected in this row
                    val selectedItem = selectedPositionByRow.getOrNull(item.index % rowCount) ?: 0
                    setSelectedPosition(selectedItem)
                    (layoutParams as LinearLayout.LayoutParams).bottomMargin = if (item.isLastRow) {
                        (resources.getDimension(R.dimen.carousel_last_row_space).toInt()).pxToDp()
                    } else {
                        (resources.getDimension(R.dimen.carousel_bottom_space).toInt()).pxToDp()
                    }
                    // The flag is true when carouselItem is null or its itemList is null or empty.
                    this.goneViewWhen(item.carouselItem?.itemList.isNullOrEmpty())
                }
                // With both percent values disabled, the selected card sits at a fixed pixel
                // offset from the start padding rather than at a share of the width, and BOTH_EDGE
                // lets the first and last cards stop at the grid's edges.
                windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                windowAlignmentOffset = context.resources.getDimension(R.dimen.lb_browse_padding_start).toInt()
                windowAlignmentOffsetPercent = (BaseGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED).toFloat()
                itemAlignmentOffsetPercent = (BaseGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED).toFloat()
            }
        }
    }

    override fun isUsingDefaultShadow(): Boolean {
        return true
    }
}
