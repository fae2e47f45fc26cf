package com.selrano.descarga.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.ListView

fun ListView.adjustHeightToFitAllItems() {
    val listAdapter: Adapter = this.adapter
    var totalHeight = 0
    // Every item is measured and its own height is added to the total; an empty adapter gives 0.
    // Example: five 40px rows and a 2px divider give (40 + 2) * 5 = 210.
    for (i in 0 until listAdapter.count) {
        val listItem: View = listAdapter.getView(i, null, this)
        listItem.measure(0, 0)
        totalHeight += listItem.measuredHeight + this.dividerHeight
    }

    val params: ViewGroup.LayoutParams = this.layoutParams
    params.height = totalHeight
    this.layoutParams = params
    this.requestLayout()
}
