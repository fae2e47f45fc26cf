/*
 * Schema descriptor for the GraphQL object UiSportsEventCardEdge, declared as implementing Edge.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiSportsEventCardEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiSportsEventCardEdge")
        .interfaces(listOf(Edge.type)).build()
    }
}
