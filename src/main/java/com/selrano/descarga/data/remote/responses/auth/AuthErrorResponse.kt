/*
 * Gson model for an authentication error body: error text, a numeric statusCode, a message and a
 * list of validation error strings.
 */
package com.selrano.descarga.data.remote.responses.auth

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default (empty string, 0 or empty list), so the class can be built with no
 * arguments.
 */
data class AuthErrorResponse(
    @SerializedName("error") var error: String = "",
    @SerializedName("statusCode") val statusCode: Long = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("validationErrors") val validationErrors: List<String> = emptyList()
)
