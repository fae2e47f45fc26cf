/*
 * Tells whether a PlaySessionDto's expiry instant has already passed.
 */
@file:JvmName("PlaySessionDtoKt")

package com.selrano.descarga.domain.dtos.continue_watching

import java.util.Calendar
import java.util.TimeZone

fun PlaySessionDto.isExpired(): Boolean {
    val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    // A null expiry maps to Long.MIN_VALUE, so a session without an expiry always reports expired.
    val expiresAtTime = expiry?.time ?: Long.MIN_VALUE
    return currentTime > expiresAtTime
}
