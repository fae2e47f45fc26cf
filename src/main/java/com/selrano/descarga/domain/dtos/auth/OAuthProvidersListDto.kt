/*
 * Wraps provider entries; the list defaults to empty but may be null.
 */
package com.selrano.descarga.domain.dtos.auth

data class OAuthProvidersListDto(
    var providers: List<OAuthProviderDto>? = listOf()
)
