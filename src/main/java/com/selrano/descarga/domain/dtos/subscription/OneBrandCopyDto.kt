/*
 * Bundles plan images, two paywall text blocks of the same shape and plan picker text into
 * read-only data classes. Every property has a default, so each class can be built with no
 * arguments and any field left out becomes empty, zero, false or a fresh ImageDto.
 */
package com.selrano.descarga.domain.dtos.subscription

import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto

/**
 * Both paywall fields share PaywallCopyDto, so they carry identical fields.
 */
data class OneBrandCopyDto(
    val planImages: PlanImagesDto = PlanImagesDto(),
    val popupPaywallCopy: PaywallCopyDto = PaywallCopyDto(),
    val fullScreenPaywallCopy: PaywallCopyDto = PaywallCopyDto(),
    val planPickerCopy: PlanPickerCopyDto = PlanPickerCopyDto(),
) {

    /**
     * Each image defaults to a new ImageDto rather than null, but only ctvFillImage rejects null;
     * the other four may be set to null explicitly.
     */
    data class PlanImagesDto(
        val landscapeFillImage: ImageDto? = ImageDto(),
        val portraitFillImage: ImageDto? = ImageDto(),
        val mobileFillImage: ImageDto? = ImageDto(),
        val ctvFillImage: ImageDto = ImageDto(),
        val tabletFillImage: ImageDto? = ImageDto(),
    )

    data class PaywallCopyDto(
        val header: List<TextPartDto> = emptyList(),
        val subheader: List<TextPartDto> = emptyList(),
        val text: String = "",
        val valuePropositions: List<String> = emptyList(),
        val ctaText: String = "",
        val legalDisclosure: String = "",
        val anonSignInCtaText: String = "",
        val authSignInCtaText: String = "",
    )

    /**
     * A default instance has priority 0 and both isHighlighted and isDefault false.
     */
    data class PlanPickerCopyDto(
        val header: List<TextPartDto> = emptyList(),
        val title: String = "",
        val description: List<TextPartDto> = emptyList(),
        val price: List<TextPartDto> = emptyList(),
        val priority: Int = 0,
        val isHighlighted: Boolean = false,
        val isDefault: Boolean = false,
        val valuePropositions: List<String> = emptyList(),
        val freeAccountCtaText: String = "",
        val legalDisclosure: String = "",
        val subheader: List<TextPartDto> = emptyList(),
        val planPickerValuePropositionHeader: List<TextPartDto> = emptyList(),
        val planPickerCurrentPriceTag: String = "",
        val planPickerPriceTag: String = "",
        val planSwitchingHeader: String = "",
        val planSwitchingSubheader: String = "",
        val planTileTitle: List<TextPartDto> = emptyList(),
    )
}
