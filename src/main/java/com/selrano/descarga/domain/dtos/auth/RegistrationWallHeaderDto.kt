/*
 * Header text and its style parts, both non-null with empty defaults.
 */
package com.selrano.descarga.domain.dtos.auth

import com.selrano.descarga.domain.dtos.common.TextPartStyleDto

data class RegistrationWallHeaderDto(
    val text: String = "",
    val styles: List<TextPartStyleDto> = listOf()
)
