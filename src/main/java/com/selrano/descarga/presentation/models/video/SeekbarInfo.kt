/*
 * Remaining time clamps at zero: duration 30, position 45 gives 0.
 */
package com.selrano.descarga.presentation.models.video

data class SeekbarInfo(
    val position: Long,
    val duration: Long
) {
    val missingDuration get() = (duration - position).takeIf { it >= 0 } ?: 0L
}
