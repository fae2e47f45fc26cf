/*
 * Request body that Gson serializes as refreshToken and registeredUser; when these are not passed,
 * they start as an empty token and true.
 */
package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName

data class AuthCredentialsRequest(
    @SerializedName("refreshToken")
    var refreshToken: String = "",
    @SerializedName("registeredUser")
    var registeredUser: Boolean = true
)
