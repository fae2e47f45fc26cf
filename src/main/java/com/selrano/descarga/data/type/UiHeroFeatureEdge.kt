/*
 * Declares the schema object type UiHeroFeatureEdge, which implements the Edge interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiHeroFeatureEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiHeroFeatureEdge").interfaces(listOf(Edge.type)).build()
  }
}
