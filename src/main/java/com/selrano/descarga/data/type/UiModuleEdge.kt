/*
 * Declares the schema object type UiModuleEdge, which implements the Edge interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiModuleEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiModuleEdge").interfaces(listOf(Edge.type)).build()
  }
}
