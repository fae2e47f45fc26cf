/*
 * Holds the display content for one account screen as an immutable value: call-to-action labels,
 * benefit lines, header and subheader text parts, fill images per device type, and plan and
 * payment labels and disclosures. Only the screen must be given, and every other field has an
 * empty default, so partial content still builds an instance.
 */
package com.selrano.descarga.data.entities.uipage

import com.selrano.descarga.data.entities.payments.TextPart
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.repositories.AccountScreen

/**
 * As a data class it gets value equality and copy. An unset image reads as null, but unset text
 * reads as an empty string or empty list.
 */
data class UiProfileEntity(
    val screen: AccountScreen,
    val subscribeCtaText: String = "",
    val signUpCtaText: String = "",
    val signInCtaText: String = "",
    val reactivateCtaText: String = "",
    val benefit: List<String> = emptyList(),
    val header: List<TextPart> = emptyList(),
    val subHeader: List<TextPart> = emptyList(),
    val portraitFillImage: ImageDto? = null,
    val landscapeFillImage: ImageDto? = null,
    val mobileFillImage: ImageDto? = null,
    val tabletFillImage: ImageDto? = null,
    val ctvFillImage: ImageDto? = null,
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
    val planSwitchCancelCtaTextParts: List<TextPart> = emptyList(),
    val planSwitchConfirmCtaTextParts: List<TextPart> = emptyList(),
    val planSwitchDetailSubheaderTextParts: List<TextPart> = emptyList(),
    val planSwitchLegalDisclosureTextParts: List<TextPart> = emptyList(),
    val planSwitchingHeaderCardTextParts: List<TextPart> = emptyList()
)
