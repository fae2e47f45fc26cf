/*
 * Postal address nested in UpdateRegisteredUserRequest; every part is a required non-null string.
 */
package com.selrano.descarga.data.remote.requests.updateregistereduser

data class UserAddress(
    val city: String,
    val state: String,
    val streetAddress: String,
    val zip: String
)
