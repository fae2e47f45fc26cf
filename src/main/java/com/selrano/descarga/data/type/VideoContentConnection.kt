/*
 * Describes the VideoContentConnection object type for Apollo and declares that it implements the
 * Connection interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class VideoContentConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder("VideoContentConnection")
            .interfaces(listOf(Connection.type))
            .build()
    }
}
