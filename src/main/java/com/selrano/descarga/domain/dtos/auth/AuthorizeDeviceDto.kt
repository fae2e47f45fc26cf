/*
 * Carries device and user codes together with expiry and polling-interval numbers.
 */
package com.selrano.descarga.domain.dtos.auth

data class AuthorizeDeviceDto(
    val deviceCode: String,
    val expiresIn: Int,
    val pollInterval: Int,
    val userCode: String,
)
