/*
 * Gson model for the token set from authentication; accessToken, refreshToken and userToken are
 * each nullable and default to an empty string.
 */
package com.selrano.descarga.data.remote.responses.auth

import com.google.gson.annotations.SerializedName

data class AuthCredentialsResponse(
    @SerializedName("accessToken") var accessToken: String? = "",
    @SerializedName("refreshToken") var refreshToken: String? = "",
    @SerializedName("userToken") var userToken: String? = "",
)
