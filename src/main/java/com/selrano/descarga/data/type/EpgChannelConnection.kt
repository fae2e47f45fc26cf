/*
 * Registers the GraphQL object type EpgChannelConnection as one that implements the Connection
 * interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class EpgChannelConnection {
  companion object {
    val type = ObjectType.Builder("EpgChannelConnection").interfaces(listOf(Connection.type)).build()
  }
}
