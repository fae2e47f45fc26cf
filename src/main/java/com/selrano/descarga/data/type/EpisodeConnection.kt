/*
 * Registers the GraphQL object type EpisodeConnection as one that implements the Connection
 * interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class EpisodeConnection {
  companion object {
    val type = ObjectType.Builder("EpisodeConnection").interfaces(listOf(Connection.type)).build()
  }
}
