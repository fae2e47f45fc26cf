/*
 * Read-only record of four flags and two strings with no defaults, so callers must supply all six
 * values.
 */
package com.selrano.descarga.data.entities.live

data class TakeOverEntity(
    val enableTakeover: Boolean,
    val holdApiCalls: Boolean,
    val lastUpdated: String,
    val takeoverLink: String,
    val captureEmail: Boolean,
    val enableApq: Boolean,
)
