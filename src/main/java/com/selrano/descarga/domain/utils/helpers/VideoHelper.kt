/*
 * Turns elapsed time or a playback position into a whole percentage, truncated toward zero.
 */
package com.selrano.descarga.domain.utils.helpers

import java.util.Date

object VideoHelper {
    fun getProgressPercentage(startDate: Date, endDate: Date): Int {
        val duration = endDate.time - startDate.time
        val progress = System.currentTimeMillis() - startDate.time
        // Before the start this gives 0. Past the end it exceeds 100, for example start 0, end
        // 1000 and now 1500 give 150.
        if (progress < 0) return 0
        return (progress.toDouble() / duration.toDouble() * 100.00).toInt()
    }

    /**
     * A null duration yields 0.
     */
    fun getProgressPercentage(position: Long, duration: Long?): Int {
        return duration?.let {
            (position.toDouble() / duration.toDouble() * 100.00).toInt()
        } ?: 0
    }
}
