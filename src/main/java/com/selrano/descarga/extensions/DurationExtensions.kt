package com.selrano.descarga.extensions

import android.content.Context
import com.selrano.descarga.R

/**
 * Calculates hour:minutes based on minute duration.
 */
fun Int.formatMinutesToHm(context: Context): String {
    val h = this / 60
    val m = this % 60
    return context.getString(R.string.duration_format_h_m, h, m)
}

/**
 * Calculates hour:minutes based on seconds duration.
 */
fun Int.formatSecondsToHm(context: Context, colonSeparator: Boolean = false): String {
    // Example: 3725 seconds gives h = 1 and m = 2; leftover seconds are dropped.
    val h = this / 60 / 60
    val m = this / 60 % 60

    if (colonSeparator) {
        // Leading zero units are removed, so 3600 gives "01:00" and durations under a minute give an
        // empty string.
        return listOf(h, m) // list of duration units
            .dropWhile { it == 0 } // remove leading 0 duration units
            .map {
                if (it < 10) {
                    "0$it"
                } else {
                    it.toString()
                }
            } // put 0 in front of single digits
            .joinToString(":")
    }

    // default format
    val formattedTime = StringBuilder()
    // Units that are zero are skipped, so a duration under one minute yields an empty string.
    if (h > 0) {
        formattedTime.append(context.getString(R.string.duration_format_h, h))
    }
    if (m > 0) {
        formattedTime.append(context.getString(R.string.duration_format_m, m))
    }

    return formattedTime.toString()
}

/**
 * Calculates remaining time based on seconds, filling the plural markers {h} and {m}.
 */
fun Int.formatRemainingTime(context: Context): String {
    val h = this / 60 / 60
    val m = this / 60 % 60

    val text = if (h < 1) {
        context.getString(R.string.duration_remaining_m, m)
    } else {
        context.getString(R.string.duration_remaining_h_m, h, m)
    }

    // Fills plural markers with "s" unless the count is exactly 1; for example, 60 minutes becomes
    // "1 h, 0 ms"-style text with each marker resolved separately.
    return text
        .replace("{h}", if (h == 1) "" else "s")
        .replace("{m}", if (m == 1) "" else "s")
}
