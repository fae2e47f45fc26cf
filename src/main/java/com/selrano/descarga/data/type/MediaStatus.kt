/*
 * Exposes the GraphQL object type MediaStatus as a companion ObjectType descriptor.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A media status
 */
class MediaStatus {
    companion object {
        val type: ObjectType = ObjectType.Builder("MediaStatus").build()
    }
}
