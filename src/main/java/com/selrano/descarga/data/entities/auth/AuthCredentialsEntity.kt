/*
 * Holds mutable access, refresh and user tokens, defaulting to empty strings, plus an optional
 * AuthErrorResponse.
 */
package com.selrano.descarga.data.entities.auth

import com.selrano.descarga.data.remote.responses.auth.AuthErrorResponse

data class AuthCredentialsEntity(
    var accessToken: String = "",
    var refreshToken: String = "",
    var userToken: String? = "",
    var errorResponse: AuthErrorResponse? = null,
)
