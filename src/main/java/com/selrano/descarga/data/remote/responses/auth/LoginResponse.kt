package com.selrano.descarga.data.remote.responses.auth

import com.google.gson.annotations.SerializedName

/**
 * Login answer: the token pair, its type and lifetime, the account's profiles and its access level.
 * accessLevel is kept as text because the caller falls back to UNKNOWN for a value it doesn't know.
 */
data class LoginResponse(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("tokenType") val tokenType: String,
    @SerializedName("expiresIn") val expiresIn: Int,
    @SerializedName("profiles") val profiles: List<LoginProfileResponse> = emptyList(),
    @SerializedName("accessLevel") val accessLevel: String? = null,
    @SerializedName("userToken") val userToken: String? = "",
)

/**
 * One profile of the account that logged in; only these three fields reach the app.
 */
data class LoginProfileResponse(
    @SerializedName("id") val id: String,
    @SerializedName("avatarId") val avatarId: String? = "",
    @SerializedName("name") val name: String? = "",
)
