/*
 * Groups login tokens, token type, expiry, profiles and access level.
 */
package com.selrano.descarga.domain.dtos.auth

import com.selrano.descarga.domain.dtos.profile.ProfileDto

/**
 * Only profiles, accessLevel and userToken have defaults, so the four token fields must always be
 * supplied.
 */
data class LoginDto(
    var accessToken: String,
    var refreshToken: String,
    var tokenType: String,
    var expiresIn: Int,
    var profiles: List<ProfileDto> = emptyList(),
    var accessLevel: AccessLevelDto? = AccessLevelDto.UNKNOWN,
    var userToken: String? = ""
)
