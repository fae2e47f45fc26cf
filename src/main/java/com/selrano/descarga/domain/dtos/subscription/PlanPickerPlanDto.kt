/*
 * Holds one plan shown in a plan picker, with its identifiers, display text, text-part prices, a
 * numeric promo price and optional copy blocks. Every field has a default, so an instance can be
 * built with no arguments, and absent promo data and copy stay null.
 */
package com.selrano.descarga.domain.dtos.subscription

import com.selrano.descarga.domain.dtos.common.TextPartDto

data class PlanPickerPlanDto(
    val planId: String = "",
    val name: String = "",
    val isHighlighted: Boolean = false,
    val title: String = "",
    val description: List<TextPartDto> = emptyList(),
    val price: List<TextPartDto> = emptyList(),
    val promoPrice: Double = 0.0,
    val cta: String = "",
    val priority: Int = 0,
    val promoData: PlanPickerPromoDataDto? = null,
    val planImages: OneBrandCopyDto.PlanImagesDto? = null,
    val popupPaywallCopy: OneBrandCopyDto.PaywallCopyDto? = null,
    val fullScreenPaywallCopy: OneBrandCopyDto.PaywallCopyDto? = null,
    val planPickerCopyDto: OneBrandCopyDto.PlanPickerCopyDto? = null,
    val valuePropositions: List<String> = emptyList()
)
