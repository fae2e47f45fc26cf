/*
 * Gson model for the provider list reply: a method string plus the provider entries, defaulting to
 * an empty string and an empty list, though a JSON null still leaves either null.
 */
package com.selrano.descarga.data.remote.responses.auth.outbound

import com.google.gson.annotations.SerializedName

data class OAuthProvidersListResponse (
    @SerializedName("method")
    var method: String? = "",
    @SerializedName("providers")
    var providers: List<OAuthProviderResponse>? = emptyList(),
)
