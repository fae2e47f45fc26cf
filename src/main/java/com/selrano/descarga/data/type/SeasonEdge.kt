/*
 * Describes the SeasonEdge object type, which is declared as implementing the Edge interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class SeasonEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("SeasonEdge").interfaces(listOf(
        Edge.type
        )).build()
  }
}
