/*
 * Declares the schema object type UiModuleConnection, recorded as implementing the Connection
 * interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiModuleConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiModuleConnection").interfaces(listOf(Connection.type)).build()
  }
}
