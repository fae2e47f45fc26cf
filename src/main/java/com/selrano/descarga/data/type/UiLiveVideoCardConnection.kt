/*
 * Declares the schema object type UiLiveVideoCardConnection, recorded as implementing the
 * Connection interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiLiveVideoCardConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiLiveVideoCardConnection").interfaces(listOf(Connection.type)).build()
  }
}
