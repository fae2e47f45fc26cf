/*
 * Builds an Apollo InterfaceType, not an ObjectType, for the Connection schema interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.InterfaceType

class Connection {
    companion object {
        val type = InterfaceType.Builder("Connection").build()
    }
}
