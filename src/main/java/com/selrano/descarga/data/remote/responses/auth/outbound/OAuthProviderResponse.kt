/*
 * Gson model for one OAuth provider: its login id, display name and logo URL, each defaulting to
 * an empty string.
 */
package com.selrano.descarga.data.remote.responses.auth.outbound

import com.google.gson.annotations.SerializedName

data class OAuthProviderResponse (
    @SerializedName("loginId")
    var loginId: String? = "",
    @SerializedName("displayName")
    var displayName: String? = "",
    @SerializedName("logoUrl")
    var logoUrl: String? = "",
)
