/*
 * Schema descriptor for the GraphQL object UiVideoRecommendationConnection, declared as
 * implementing the Connection interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiVideoRecommendationConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiVideoRecommendationConnection")
        .interfaces(listOf(Connection.type)).build()
    }
}
