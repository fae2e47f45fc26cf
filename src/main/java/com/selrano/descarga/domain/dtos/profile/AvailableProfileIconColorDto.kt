/*
 * Describes one selectable profile icon color with its gradient and image links.
 */
package com.selrano.descarga.domain.dtos.profile

import com.selrano.descarga.domain.dtos.ProfileIconType

/**
 * Any omitted field defaults to UNKNOWN or to empty strings.
 */
data class AvailableProfileIconColorDto(
    val color: ProfileIconType? = ProfileIconType.UNKNOWN,
    val gradientColors: GradientColorsDto? = GradientColorsDto("", "", ""),
    val iconImageLink: String? = "",
    val pickerImageLink: String? = ""
)
