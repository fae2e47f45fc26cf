/*
 * Schema descriptor for the GraphQL object UiVideoCardConnection, registered as an implementation
 * of the Connection interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiVideoCardConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiVideoCardConnection")
        .interfaces(listOf(
            Connection.type
          )).build()
    }
}
