package com.selrano.descarga.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.ListView

fun ListView.adjustHeightToFitAllItems() {
    val listAdapter: Adapter = this.adapter
    var totalHeight = 0
    // Only the first item is measured and its height is applied to every row, so rows of differing
    // height give a wrong total; an empty adapter makes getView(0) fail.
    val listItem: View = listAdapter.getView(0, null, this)
    listItem.measure(0, 0)
    // Example: a 40px row, a 2px divider and 5 items give (40 + 2) * 5 = 210.
    totalHeight =
        (listItem.measuredHeight + this.dividerHeight) * this.adapter.count

    val params: ViewGroup.LayoutParams = this.layoutParams
    params.height = totalHeight
    this.layoutParams = params
    this.requestLayout()
}
