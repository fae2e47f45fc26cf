package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName

/**
 * Gson body for the registered-user login: the email and password the user typed.
 */
data class LoginRequest(
    @SerializedName("email")
    var email: String,
    @SerializedName("password")
    var password: String,
)
