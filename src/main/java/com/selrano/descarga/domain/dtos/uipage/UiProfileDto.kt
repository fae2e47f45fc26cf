/*
 * Holds the text, call-to-action labels, styled text parts and per-device fill images that an
 * account or profile page shows, tied to one AccountScreen value. As a plain data class with no
 * behavior, it is built with named arguments, compared by value and varied with copy.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.repositories.AccountScreen

/**
 * Only screen is required. Omitted strings default to empty and the text-part lists to empty, but
 * those lists are nullable, so readers must handle both null and empty. All five images default to
 * null, so any device layout may have no fill image.
 */
data class UiProfileDto(
    val screen: AccountScreen,
    val subscribeCtaText: String = "",
    val signUpCtaText: String = "",
    val signInCtaText: String = "",
    val reactivateCtaText: String = "",
    val benefit: List<String> = emptyList(),
    val header: List<TextPartDto>? = emptyList(),
    val subHeader: List<TextPartDto>? = emptyList(),
    val portraitFillImage: ImageDto? = null,
    val landscapeFillImage: ImageDto? = null,
    val mobileFillImage: ImageDto? = null,
    val tabletFillImage: ImageDto? = null,
    val ctvFillImage: ImageDto? = null,
    val planNameTag: String = "",
    val planStatusTag: String = "",
    val paymentMethodTag: String = "",
    val paymentStatus: String = "",
    val paymentStatusAlert: String = "",
    val planSwitchingCta: String = "",
    val changePaymentMethodCta: String = "",
    val cancelSubscriptionCta: String = "",
    val planSwitchingHeaderCard: String = "",
    val planSwitchingCardCta: String = "",
    val legalDisclosurePlanSwitchingCard: String = "",
    val planSwitchLegalDisclosure: String = "",
    val changeEmailCta: String = "",
    val changePasswordCta: String = "",
    val planDetailsCta: String = "",
    val cancelInstructionsIap: String = "",
    val planSwitchCancelCtaTextParts: List<TextPartDto>? = emptyList(),
    val planSwitchConfirmCtaTextParts: List<TextPartDto>? = emptyList(),
    val planSwitchDetailSubheaderTextParts: List<TextPartDto>? = emptyList(),
    val planSwitchLegalDisclosureTextParts: List<TextPartDto>? = emptyList(),
    val planSwitchingHeaderCardTextParts: List<TextPartDto>? = emptyList()
)
