package com.selrano.descarga.data.remote.responses.auth.onetrustidentity

import com.google.gson.annotations.SerializedName

/**
 * Answer to a consent receipt. The consent counts as recorded only when both values came back
 * non-empty, so they default to "" and a missing key reads as not recorded.
 */
data class OneTrustConsentResponse(
    @SerializedName("receipt") val receipt: String = "",
    @SerializedName("instantLinkToken") val instantLinkToken: String = "",
)
