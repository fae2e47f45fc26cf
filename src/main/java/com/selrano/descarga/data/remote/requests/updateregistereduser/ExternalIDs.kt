/*
 * Wraps the single external identifier nested in UpdateRegisteredUserRequest.
 */
package com.selrano.descarga.data.remote.requests.updateregistereduser

data class ExternalIDs(
    val izziId: String
)
