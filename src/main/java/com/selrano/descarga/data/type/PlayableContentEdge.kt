package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A PlayableContentEdge is an Edge of a playable content
 */
class PlayableContentEdge {
    companion object {
        /**
         * Declares the Edge interface so fragments on Edge apply to this type.
         */
        val type: ObjectType = ObjectType.Builder("PlayableContentEdge")
        .interfaces(listOf(Edge.type))
        .build()
    }
}
