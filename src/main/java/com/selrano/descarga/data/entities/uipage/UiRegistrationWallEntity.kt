/*
 * Holds a registration wall's display data: header text parts, sign-in and register button labels,
 * a benefits list, and optional fill images per device or orientation.
 */
package com.selrano.descarga.data.entities.uipage

import com.selrano.descarga.data.entities.payments.TextPart
import com.selrano.descarga.domain.dtos.uipage.ImageDto

data class UiRegistrationWallEntity(
    val header: List<TextPart>,
    val signInCtaText: String = "",
    val registerCtaText: String = "",
    val benefits: List<String> = emptyList(),
    val portraitFillImage: ImageDto? = null,
    val landscapeFillImage: ImageDto? = null,
    val mobileFillImage: ImageDto? = null,
    val tabletFillImage: ImageDto? = null,
    val ctvFillImage: ImageDto? = null,
)
