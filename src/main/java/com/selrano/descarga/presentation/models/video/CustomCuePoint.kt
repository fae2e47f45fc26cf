/*
 * A cue point spanning startTime to endTime that records whether it has played.
 */
package com.selrano.descarga.presentation.models.video

data class CustomCuePoint(val startTime: Long, val endTime: Long, var isPlayed: Boolean = false){
    private  val threshold = 120L
    /**
     * For example, a startTime of 1000 gives 880.
     */
    val startTimeWithThreshold get() = startTime - threshold
}
