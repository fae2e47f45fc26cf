package com.selrano.descarga.extensions

import android.net.Uri

/**
 * Creates Path destination from Uri.
 * ex: scheme://host/path?query -> /path
 * @return a [String] with destination
 */
fun Uri.buildPathDestination(): String =
    pathSegments.joinToString(separator = "/") { it }.takeUnless { it == scheme || it == host }
        ?.let { "/$it" } ?: "/"
