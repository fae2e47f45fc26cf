/*
 * Turns an episode count into localized text by passing the count as the argument to a string
 * resource.
 */
package com.selrano.descarga.extensions

import android.content.Context
import com.selrano.descarga.R

// episodes title
fun Int.formatEpisodes(
    context: Context,
): String {

    // Only exactly 1 takes the single format, so 0 also gets the multiple one.
    val resource = if ((this) == 1) R.string.episodes_title_single_format
    else R.string.episodes_title_multiple_format

    return context.getString(resource, (this))
}

fun Int.formatContinueWatchingEpisodes(
    context: Context,
): String {

    return context.getString(R.string.continue_watching_episodes_format, (this))
}
