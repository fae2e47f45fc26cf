/*
 * Exposes GraphQL object type ProfileDeleteStatus as a companion ObjectType; no instance members.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Profile Delete Status
 */
class ProfileDeleteStatus {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProfileDeleteStatus").build()
    }
}
