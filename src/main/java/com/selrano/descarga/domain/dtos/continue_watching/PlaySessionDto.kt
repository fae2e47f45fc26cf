/*
 * Play session id, nullable expiry Date and expiresIn defaulting to 20; isExpired reads only
 * expiry.
 */
package com.selrano.descarga.domain.dtos.continue_watching

import java.util.Date

data class PlaySessionDto(
    val sessionId : String = "",
    val expiry : Date?,
    val expiresIn : Int? = 20,
)
