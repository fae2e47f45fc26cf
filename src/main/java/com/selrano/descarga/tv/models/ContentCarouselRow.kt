/*
 * A Leanback ListRow that also carries its row index, the carousel it shows, and whether it is the
 * last row.
 */
package com.selrano.descarga.tv.models

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class ContentCarouselRow(
    header: HeaderItem?,
    adapter: ObjectAdapter,
    var index: Int,
    var carouselItem: ContentCarouselItem?,
    var isLastRow: Boolean
) : ListRow(header, adapter)
