/*
 * Holds a device code, user code, expiry and poll interval, all required.
 */
package com.selrano.descarga.data.entities.auth

data class AuthorizeDeviceEntity(
    val deviceCode: String,
    val expiresIn: Int,
    val pollInterval: Int,
    val userCode: String
)
