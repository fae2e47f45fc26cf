package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName

/**
 * Gson body for the password reset request; the server mails the reset link to this address.
 */
data class ForgotPasswordRequest(
    @SerializedName("email")
    var email: String,
)
