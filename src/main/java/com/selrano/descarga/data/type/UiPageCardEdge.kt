/*
 * Schema descriptor for the GraphQL object UiPageCardEdge, declared as implementing Edge.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiPageCardEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiPageCardEdge")
        .interfaces(listOf(Edge.type)).build()
    }
}
