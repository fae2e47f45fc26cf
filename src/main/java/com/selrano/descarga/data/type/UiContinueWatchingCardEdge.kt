/*
 * Declares the schema object type UiContinueWatchingCardEdge as an implementer of the Edge
 * interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiContinueWatchingCardEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiContinueWatchingCardEdge").interfaces(listOf(Edge.type)).build()
  }
}
