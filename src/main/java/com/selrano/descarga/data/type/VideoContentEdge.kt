/*
 * Describes the VideoContentEdge object type for Apollo and declares that it implements the Edge
 * interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class VideoContentEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder("VideoContentEdge")
            .interfaces(listOf(Edge.type))
            .build()
    }
}
