/*
 * Formats a season count with localized string resources; formatSeasons picks the singular format
 * only for exactly 1 (so 0 and 2 both use plural) and passes the count as the argument.
 */
package com.selrano.descarga.extensions

import android.content.Context
import androidx.annotation.StringRes
import com.selrano.descarga.R

fun Int.formatSeasons(context: Context): String {
    @StringRes val seasonsFormatResId = if (this == 1) {
        R.string.seasons_title_single_format
    } else {
        R.string.seasons_title_multiple_format
    }
    return context.getString(seasonsFormatResId, this)
}

fun Int.formatContinueWatchingSeasons(context: Context): String {
    return context.getString(R.string.continue_watching_seasons_format, this)
}
