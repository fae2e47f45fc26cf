package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A PlayableContentConnection is a Connection of playable content
 */
class PlayableContentConnection {
    companion object {
        /**
         * Declares the Connection interface so fragments on Connection apply to this type.
         */
        val type: ObjectType = ObjectType.Builder("PlayableContentConnection")
        .interfaces(listOf(Connection.type))
        .build()
    }
}
