/*
 * Immutable takeover settings: several boolean switches, a link, and a last-updated string.
 */
package com.selrano.descarga.domain.dtos.live

data class TakeOverDto(
    val enableTakeover: Boolean,
    val holdApiCalls: Boolean,
    val lastUpdated: String,
    val takeoverLink: String,
    val captureEmail: Boolean,
    val enableApq: Boolean
)
