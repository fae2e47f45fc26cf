/*
 * Mutable header holder whose style list and text both default to null.
 */
package com.selrano.descarga.domain.dtos.live

data class TakeoverHeaderDto(
    var styles: List<String>? = null,
    var text: String? = null
)
