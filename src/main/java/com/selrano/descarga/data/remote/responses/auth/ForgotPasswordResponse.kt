/*
 * Gson model for the forgot-password reply, which holds only its status string.
 */
package com.selrano.descarga.data.remote.responses.auth

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("status") val status: String,
)
