/*
 * Holds one piece of text with its styles, both empty by default.
 */
package com.selrano.descarga.domain.dtos.common

data class TextPartDto(
    val title: String = "",
    val style: List<TextPartStyleDto> = emptyList()
)
