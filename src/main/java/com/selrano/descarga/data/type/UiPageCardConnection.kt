/*
 * Schema descriptor for the GraphQL object UiPageCardConnection, registered as an implementation
 * of the Connection interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiPageCardConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiPageCardConnection")
        .interfaces(listOf(
            Connection.type
          )).build()
    }
}
