/*
 * Mutable holder for optional text and its style names, both defaulting to null.
 */
package com.selrano.descarga.data.entities.live

data class TakeoverLeadEntity(
    var styles: List<String>? = null,
    var text: String? = null
)
