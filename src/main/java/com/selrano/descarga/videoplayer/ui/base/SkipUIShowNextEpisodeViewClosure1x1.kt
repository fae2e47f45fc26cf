/*
 * Suspending callback that writes each reported countdown time into the next-episode progress bar
 * and sets the bar's maximum to the full countdown, both narrowed from Long to Int.
 */
package com.selrano.descarga.videoplayer.ui.base

import com.selrano.descarga.videoplayer.databinding.SkipControlsBinding

/**
 * Updates the next episode countdown progress bar.
 */
internal class SkipUIShowNextEpisodeViewClosure1x1(
    private val binding: SkipControlsBinding,
    private val countdown: Long
) : suspend (Long) -> Unit {
    override suspend fun invoke(taskTime: Long) {
        binding.nextEpisodeProgress.progress = taskTime.toInt()
        binding.nextEpisodeProgress.max = countdown.toInt()
    }
}
