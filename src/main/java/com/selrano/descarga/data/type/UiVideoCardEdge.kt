/*
 * Schema descriptor for the GraphQL object UiVideoCardEdge, declared as implementing Edge.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiVideoCardEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiVideoCardEdge")
        .interfaces(listOf(Edge.type)).build()
    }
}
