/*
 * Holds one bundle of display copy: plain strings for single labels, lists of item DTOs for
 * multi-part text, and image DTOs split into landscape and portrait variants. Every property is a
 * mutable nullable var with a non-null default, so CopyDto() yields empty strings, empty lists and
 * freshly built image DTOs.
 */
package com.selrano.descarga.domain.dtos.live

/**
 * Defaults apply only when an argument is omitted, and an explicit null is still stored, so
 * readers must null-check. The generated copy is shallow and shares the same lists and image
 * objects.
 */
data class CopyDto(
    var endGameContinueVixCta: String? = "",
    var endGameHeader: List<EndGameHeaderDto>? = listOf(),
    var endGameLead: List<EndGameLeadDto>? = listOf(),
    var formCancelCta: String? = "",
    var formEmailPlaceholder: String? = "",
    var formEmailValidationError: String? = "",
    var formHeader: List<FormHeaderDto>? = listOf(),
    var formLead: List<FormLeadDto>? = listOf(),
    var formOptInLabel: List<FormOptInLabelDto>? = listOf(),
    var formOptInValidationError: String? = "",
    var formSubmitCta: String? = "",
    var landscapeEndGameImage: LandscapeEndGameImageDto? = LandscapeEndGameImageDto(),
    var landscapeTakeoverImage: LandscapeTakeoverImageDto? = LandscapeTakeoverImageDto(),
    var portraitEndGameImage: PortraitEndGameImageDto? = PortraitEndGameImageDto(),
    var portraitTakeoverImage: PortraitTakeoverImageDto? = PortraitTakeoverImageDto(),
    var privacyCancelCta: String? = "",
    var privacyFooter: List<PrivacyFooterDto>? = listOf(),
    var privacyHeader: List<PrivacyHeaderDto>? = listOf(),
    var privacyLead: List<PrivacyLeadDto>? = listOf(),
    var privacySubmitCta: String? = "",
    var takeoverExitCta: String? = "",
    var takeoverHeader: List<TakeoverHeaderDto>? = listOf(),
    var takeoverLead: List<TakeoverLeadDto>? = listOf()
)
