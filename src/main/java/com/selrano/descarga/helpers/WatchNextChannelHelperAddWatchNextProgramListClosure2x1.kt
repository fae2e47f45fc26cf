/*
 * Suspend function object that takes a coroutine scope and adds each video from a list of
 * video/progress pairs to the watch-next programs through the helper, in list order.
 */
package com.selrano.descarga.helpers

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.internal.toImmutableList

class WatchNextChannelHelperAddWatchNextProgramListClosure2x1(
    private val newListWithProgress: List<Pair<VideoDto, Long>>,
    private val helper: WatchNextChannelHelper,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the videos are kept; the progress values are not used here.
        val immutableNewList = newListWithProgress.map { it.first }.toImmutableList()
        // Programs are added in the background; only completion is logged.
        scope.async {
            immutableNewList.forEach { video ->
                helper.addWatchNextProgram(video)
            }
        }.invokeOnCompletion {
            Timber.d("WatchNextChannelHelper - WatchNextProgramList Finished")
        }
    }

}
