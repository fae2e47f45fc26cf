/*
 * Consent request body that nests data elements, a custom payload and a purposes list, each
 * written under its annotated Gson key.
 */
package com.selrano.descarga.data.remote.requests.onetrustidentity

import com.google.gson.annotations.SerializedName

/**
 * Only the data elements and the custom payload must be supplied; the other fields default to one
 * OneTrustPurposes entry, test true, identifierType "Email", language "es" and empty identifier,
 * interactionDate and requestInformation.
 */
data class OneTrustConsentRequest(
    @SerializedName("generateInstantLinkToken")
    var generateInstantLinkToken: Boolean = true,

    @SerializedName("dsDataElements")
    var oneTrustDsDataElements: OneTrustDsDataElements,

    @SerializedName("customPayload")
    var customPayloadOneTrust: CustomPayloadOneTrust,

    @SerializedName("purposes")
    var purposesList: List<OneTrustPurposes> = listOf(OneTrustPurposes()),

    @SerializedName("identifier")
    var identifier: String = "",

    @SerializedName("test")
    var test: Boolean = true,

    @SerializedName("identifierType")
    var identifierType: String = "Email",

    @SerializedName("language")
    var language: String = "es",

    @SerializedName("interactionDate")
    var interactionDate: String = "",

    @SerializedName("requestInformation")
    var requestInformation: String = "",
)
