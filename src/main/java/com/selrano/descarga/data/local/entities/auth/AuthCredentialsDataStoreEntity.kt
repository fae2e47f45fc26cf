/*
 * Holds nullable, mutable access and refresh tokens plus type, exp, iss, sub and installation
 * values.
 */
package com.selrano.descarga.data.local.entities.auth

data class AuthCredentialsDataStoreEntity(
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var type: String? = "",
    var exp: Long? = 0L,
    var iss: String? = "",
    var sub: String? = "",
    var installation: String? = ""
)
