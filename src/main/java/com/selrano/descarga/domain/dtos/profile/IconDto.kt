/*
 * Profile icon data; letter and gradientColors have no defaults, so callers must pass them.
 */
package com.selrano.descarga.domain.dtos.profile

data class IconDto(
    val letter: String?,
    val isDefault: Boolean? = false,
    val imageLink: String? = "",
    val gradientColors: GradientColorsDto,
    val color: ProfileIconColorDto? = null
)
