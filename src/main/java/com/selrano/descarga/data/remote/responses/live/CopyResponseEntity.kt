/*
 * Holds the display text and images for a live flow that moves through takeover, form, privacy and
 * end-game stages, as parsed from JSON by Gson. Each property is filled from the key named in its
 * SerializedName annotation. Single strings carry calls to action, the email placeholder and
 * validation errors. Headers, leads, labels and footers come as lists of entries, and each stage
 * has a portrait and a landscape image object. The class only stores values and has no behaviour
 * of its own.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. A
 * key missing from the JSON therefore keeps its empty string, empty list or new image object. A
 * key sent as an explicit null still sets null, so callers must null-check each property. For
 * example, a payload holding only "formSubmitCta" gives formHeader as an empty list rather than
 * null. Since the properties are vars, any value can also be replaced after parsing.
 */
data class CopyResponseEntity(
    @SerializedName("endGameContinueVixCta")
    var endGameContinueVixCta: String? = "",
    @SerializedName("endGameHeader")
    var endGameHeader: List<EndGameHeaderResponseEntity>? = emptyList(),
    @SerializedName("endGameLead")
    var endGameLead: List<EndGameLeadResponseEntity>? = emptyList(),
    @SerializedName("formCancelCta")
    var formCancelCta: String? = "",
    @SerializedName("formEmailPlaceholder")
    var formEmailPlaceholder: String? = "",
    @SerializedName("formEmailValidationError")
    var formEmailValidationError: String? = "",
    @SerializedName("formHeader")
    var formHeader: List<FormHeaderResponseEntity>? = emptyList(),
    @SerializedName("formLead")
    var formLead: List<FormLeadResponseEntity>? = emptyList(),
    @SerializedName("formOptInLabel")
    var formOptInLabel: List<FormOptInLabelResponseEntity>? = emptyList(),
    @SerializedName("formOptInValidationError")
    var formOptInValidationError: String? = "",
    @SerializedName("formSubmitCta")
    var formSubmitCta: String? = "",
    @SerializedName("landscapeEndGameImage")
    var landscapeEndGameImage: LandscapeEndGameImageResponseEntity? = LandscapeEndGameImageResponseEntity(),
    @SerializedName("landscapeTakeoverImage")
    var landscapeTakeoverImage: LandscapeTakeoverImageResponseEntity? = LandscapeTakeoverImageResponseEntity(),
    @SerializedName("portraitEndGameImage")
    var portraitEndGameImage: PortraitEndGameImageResponseEntity? = PortraitEndGameImageResponseEntity(),
    @SerializedName("portraitTakeoverImage")
    var portraitTakeoverImage: PortraitTakeoverImageResponseEntity? = PortraitTakeoverImageResponseEntity(),
    @SerializedName("privacyCancelCta")
    var privacyCancelCta: String? = "",
    @SerializedName("privacyFooter")
    var privacyFooter: List<PrivacyFooterResponseEntity>? = emptyList(),
    @SerializedName("privacyHeader")
    var privacyHeader: List<PrivacyHeaderResponseEntity>? = emptyList(),
    @SerializedName("privacyLead")
    var privacyLead: List<PrivacyLeadResponseEntity>? = emptyList(),
    @SerializedName("privacySubmitCta")
    var privacySubmitCta: String? = "",
    @SerializedName("takeoverExitCta")
    var takeoverExitCta: String? = "",
    @SerializedName("takeoverHeader")
    var takeoverHeader: List<TakeoverHeaderResponseEntity>? = emptyList(),
    @SerializedName("takeoverLead")
    var takeoverLead: List<TakeoverLeadResponseEntity>? = emptyList()
)
