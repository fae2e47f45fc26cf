package com.selrano.descarga.domain.dtos

import com.selrano.descarga.domain.dtos.common.TextPartDto

/**
 * Holds a promotion's call-to-action text and path, plus title, description and price as text-part
 * lists defaulting to empty.
 */
data class PromotionDto(
    val ctaText: String? = null,
    val ctaUrlPath: String? = null,
    val title: List<TextPartDto> = emptyList(),
    val description: List<TextPartDto> = emptyList(),
    val priceText: List<TextPartDto> = emptyList(),
)
