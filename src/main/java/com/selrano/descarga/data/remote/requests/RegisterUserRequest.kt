/*
 * Request body for registering a user; Gson writes each field under the JSON key in its
 * annotation.
 */
package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName

/**
 * All three fields default to empty strings, so an instance can be built without arguments.
 */
data class RegisterUserRequest(
    @SerializedName("refreshToken")
    var refreshToken: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("password")
    var password: String = "",
)
