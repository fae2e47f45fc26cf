/*
 * Registers the GraphQL object type EpgChannelEdge as one that implements the Edge interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class EpgChannelEdge {
  companion object {
    val type = ObjectType.Builder("EpgChannelEdge").interfaces(listOf(Edge.type)).build()
  }
}
