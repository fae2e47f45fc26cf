/*
 * Holds mutable token credentials and status flags; every field is nullable, and most default to
 * non-null placeholders rather than null.
 */
package com.selrano.descarga.domain.dtos.auth

import com.selrano.descarga.domain.dtos.CredentialsType

/**
 * exp defaults to Long.MIN_VALUE, so isTokenExpired treats a valid token pair without a real
 * expiry as already expired.
 */
data class AuthCredentialsDto(
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var userToken: String? = null,
    var type: CredentialsType? = CredentialsType.UNKNOWN,
    var exp: Long? = Long.MIN_VALUE,
    var iss: String? = "",
    var sub: String? = "",
    var installId: String? = "",
    var retryRefreshToken: Boolean? = false,
    var invalidToken: Boolean? = false,
    var updatedAccessLevel: Boolean? = false,
)
