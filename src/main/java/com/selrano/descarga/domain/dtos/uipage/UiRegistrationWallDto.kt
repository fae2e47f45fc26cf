/*
 * Describes a registration wall: header text parts, sign-in and register labels, a benefit list,
 * and fill images per orientation or device class.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.selrano.descarga.domain.dtos.common.TextPartDto

data class UiRegistrationWallDto(
    val header: List<TextPartDto>? = null,
    val signInCtaText: String = "",
    val registerCtaText: String = "",
    val benefits: List<String> = emptyList(),
    val portraitFillImage: ImageDto? = null,
    val landscapeFillImage: ImageDto? = null,
    val mobileFillImage: ImageDto? = null,
    val tabletFillImage: ImageDto? = null,
    val ctvFillImage: ImageDto? = null
)
