/*
 * Request body for updating a registered user: name, gender and phone strings plus a nested
 * address and external IDs.
 */
package com.selrano.descarga.data.remote.requests.updateregistereduser

data class UpdateRegisteredUserRequest(
    val address: UserAddress,
    val externalIDs: ExternalIDs,
    val firstName: String,
    val gender: String,
    val lastName: String,
    val middleName: String,
    val phone: String
)
