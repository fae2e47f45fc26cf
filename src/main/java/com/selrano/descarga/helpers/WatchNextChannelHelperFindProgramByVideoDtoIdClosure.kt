/*
 * Predicate that is true for a watch-next program whose content id equals the id given at
 * construction.
 */
package com.selrano.descarga.helpers

import androidx.tvprovider.media.tv.WatchNextProgram

class WatchNextChannelHelperFindProgramByVideoDtoIdClosure(private val id: String) : (WatchNextProgram) -> Boolean {
    override fun invoke(watchNextProgram: WatchNextProgram): Boolean {
        return watchNextProgram.contentId == id
    }

}
