/*
 * Converts between seconds, milliseconds and minutes, and renders durations and dates as text.
 * Clock strings split milliseconds into zero-padded hours, minutes and seconds, while whole
 * seconds can also become a compact hours-minutes label.
 */
package com.selrano.descarga.videoplayer.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long.secondsToMilliseconds() = 1000 * this

fun Int.secondsToMilliseconds() = 1000 * this

fun Long.millisecondsToSeconds() = this / 1000

fun Double.percentageToActualProgress(duration: Long) = duration * this / 100

fun Int.secondsToMinutes() = this / 60

fun Long.getTimeFormatted(): String {
    // Minutes and seconds are remainders after whole hours and minutes, so 3,725,000 ms gives
    // 01:02:05, and hours are not capped at 24.
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = (TimeUnit.MILLISECONDS.toMinutes(this)
            - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(this)))
    val seconds = (TimeUnit.MILLISECONDS.toSeconds(this)
            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this)))
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

fun Int.formatSecondsToHm(): String {
    // For example, 3725 gives 1 hour and 2 minutes, so the label is "1h2m". Leftover seconds are
    // dropped, and any value under 60 yields an empty string.
    val hours = this / 60 / 60
    val minutes = this / 60 % 60

    return buildString {
        if (hours > 0) {
            append("${hours}h")
        }
        if (minutes > 0) {
            append("${minutes}m")
        }
    }
}

// The call form the seekbar uses: getTimeFormatted(milliseconds).
@JvmName("timeFormattedOf")
fun getTimeFormatted(milliseconds: Long) = milliseconds.getTimeFormatted()

fun Date.getTimeFormatted(pattern: String): String {
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return simpleDateFormat.format(this)
}
