/*
 * Schema descriptor for the GraphQL object UiSportsEventCardConnection, registered as an
 * implementation of the Connection interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiSportsEventCardConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiSportsEventCardConnection")
        .interfaces(listOf(
            Connection.type
          )).build()
    }
}
