/*
 * Holds one text field that defaults to empty but still accepts null.
 */
package com.selrano.descarga.domain.dtos.uipage

data class ContentUiCopyNodeDto(
    val text: String? = ""
)
