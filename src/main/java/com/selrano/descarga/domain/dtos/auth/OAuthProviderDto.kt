/*
 * Holds one sign-in provider entry; every field is mutable and nullable.
 */
package com.selrano.descarga.domain.dtos.auth

data class OAuthProviderDto(
    var loginId: String? = null,
    var displayName: String? = null,
    var logoUrl: String? = null
)
