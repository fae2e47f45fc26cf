/*
 * Declares the schema object type UiLiveVideoCardEdge, which implements the Edge interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiLiveVideoCardEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiLiveVideoCardEdge").interfaces(listOf(Edge.type)).build()
  }
}
