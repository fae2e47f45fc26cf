/*
 * Adds null-tolerant checks on credentials, and the expiry check only reports true for valid
 * credentials.
 */
package com.selrano.descarga.domain.dtos.auth

import java.util.Calendar
import java.util.TimeZone

/**
 * A null receiver, or a missing access or refresh token, gives false.
 */
fun AuthCredentialsDto?.isValid() =
    this?.accessToken != null && this?.refreshToken != null

fun AuthCredentialsDto?.isTokenExpired(): Boolean {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // The five-minute shift makes tokens expiring within that margin count as expired.
    calendar.add(Calendar.MINUTE, 5)

    return this.isValid() && calendar.timeInMillis >= (this?.exp ?: Long.MIN_VALUE)
}
