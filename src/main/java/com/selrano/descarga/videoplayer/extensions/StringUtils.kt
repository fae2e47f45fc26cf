/*
 * Prepares strings for display: ad links get a web scheme, and nullable HTML becomes styled text.
 */
package com.selrano.descarga.videoplayer.extensions

import android.text.Spanned
import android.text.SpannedString
import androidx.core.text.HtmlCompat

fun String.getAdUrl(): String {
    return if (this.startsWith("http://") || this.startsWith("https://")) {
        this
    } else "http://$this"
}

fun String?.toFormattedHTML(): Spanned {
    return this?.run {
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    } ?: SpannedString.valueOf("")
}
