/*
 * Lead text holder whose style list and text are mutable and default to null.
 */
package com.selrano.descarga.domain.dtos.live

data class TakeoverLeadDto(
    var styles: List<String>? = null,
    var text: String? = null
)
