/*
 * Completion handler that logs that the recommended list finished; any throwable passed in is
 * ignored.
 */
package com.selrano.descarga.helpers

import com.selrano.descarga.domain.utils.logger.Timber

object WatchNextChannelHelperAddWatchNextRecommendedListClosure2x1x2 : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        Timber.d("WatchNextChannelHelper - WatchNextRecommendedList Finished")
    }
}
