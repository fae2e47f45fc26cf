/*
 * Holds the text, rich-text lists and image entities for four groups of screens: takeover, form,
 * privacy and end game. Every property is a nullable var that defaults to an empty string, an
 * empty list or a default-built image entity. Because every parameter has a default, Kotlin also
 * gives the class a no-argument constructor.
 */
package com.selrano.descarga.data.entities.live

/**
 * equals, hashCode and copy cover all 23 properties. Because they are vars, changing one after the
 * object is stored in a hash-based collection changes its hash.
 */
data class CopyEntity(
    var endGameContinueVixCta: String? = "",
    var endGameHeader: List<EndGameHeaderEntity>? = emptyList(),
    var endGameLead: List<EndGameLeadEntity>? = emptyList(),
    var formCancelCta: String? = "",
    var formEmailPlaceholder: String? = "",
    var formEmailValidationError: String? = "",
    var formHeader: List<FormHeaderEntity>? = emptyList(),
    var formLead: List<FormLeadEntity>? = emptyList(),
    var formOptInLabel: List<FormOptInLabelEntity>? = emptyList(),
    var formOptInValidationError: String? = "",
    var formSubmitCta: String? = "",
    var landscapeEndGameImage: LandscapeEndGameImageEntity? = LandscapeEndGameImageEntity(),
    var landscapeTakeoverImage: LandscapeTakeoverImageEntity? = LandscapeTakeoverImageEntity(),
    var portraitEndGameImage: PortraitEndGameImageEntity? = PortraitEndGameImageEntity(),
    var portraitTakeoverImage: PortraitTakeoverImageEntity? = PortraitTakeoverImageEntity(),
    var privacyCancelCta: String? = "",
    var privacyFooter: List<PrivacyFooterEntity>? = emptyList(),
    var privacyHeader: List<PrivacyHeaderEntity>? = emptyList(),
    var privacyLead: List<PrivacyLeadEntity>? = emptyList(),
    var privacySubmitCta: String? = "",
    var takeoverExitCta: String? = "",
    var takeoverHeader: List<TakeoverHeaderEntity>? = emptyList(),
    var takeoverLead: List<TakeoverLeadEntity>? = emptyList()
)
