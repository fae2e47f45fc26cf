/*
 * Orders videos so that the most recently modified comes first.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto

import java.util.Comparator

import kotlin.comparisons.compareValues

class ContinueWatchingViewModelGetAllVideosSortedByLatestWatchedInlinedSortedByDescendingClosure : Comparator<VideoDto> {
    override fun compare(o1: VideoDto, o2: VideoDto): Int {
        // The arguments are swapped to give descending order; if a date is null, compareValues
        // places that video last.
        return compareValues(o2.dateModified, o1.dateModified)
    }
}
