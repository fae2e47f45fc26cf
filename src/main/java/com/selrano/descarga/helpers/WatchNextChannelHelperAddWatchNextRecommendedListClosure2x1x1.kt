/*
 * Suspend function object that logs how many videos it received, invalidates the helper's preview
 * programs for that list, then upserts the channel with the same list and returns the helper's
 * result, which may be null.
 */
package com.selrano.descarga.helpers

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.CoroutineScope

class WatchNextChannelHelperAddWatchNextRecommendedListClosure2x1x1(
    private val newList: List<VideoDto>,
    private val helper: WatchNextChannelHelper,
) : suspend (CoroutineScope) -> Long? {

    override suspend fun invoke(scope: CoroutineScope): Long? {
        Timber.d("WatchNextChannelHelper - WatchNextRecommendedList Loading ${newList.size} items")
        helper.invalidatePreviewPrograms(newList)
        return helper.upsertChannel(newList)
    }

}
