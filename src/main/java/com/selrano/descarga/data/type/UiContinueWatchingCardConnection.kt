/*
 * Declares the schema object type UiContinueWatchingCardConnection, recorded as implementing the
 * Connection interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiContinueWatchingCardConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiContinueWatchingCardConnection").interfaces(listOf(Connection.type)).build()
  }
}
