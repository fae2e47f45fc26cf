package com.selrano.descarga.extensions

import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelNodeDto

/**
 * Channel after [currentIndex]; past the last channel it wraps to the first, as zapping in the
 * EPG does. Null only for an empty list.
 */
fun List<EpgCategoryChannelNodeDto>.nextChannel(currentIndex: Int): EpgCategoryChannelNodeDto? =
    if (isEmpty()) null else this[Math.floorMod(currentIndex + 1, size)]

/** Channel before [currentIndex]; before the first channel it wraps to the last. */
fun List<EpgCategoryChannelNodeDto>.previousChannel(currentIndex: Int): EpgCategoryChannelNodeDto? =
    if (isEmpty()) null else this[Math.floorMod(currentIndex - 1, size)]

/** Position of the node with [id], or -1 when the list does not hold it. */
fun List<EpgCategoryChannelNodeDto>.indexOfChannelNodeId(id: String): Int = indexOfFirst { it.id == id }
