/*
 * Registers the GraphQL object type EpisodeEdge as one that implements the Edge interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class EpisodeEdge {
  companion object {
    val type = ObjectType.Builder("EpisodeEdge").interfaces(listOf(Edge.type)).build()
  }
}
