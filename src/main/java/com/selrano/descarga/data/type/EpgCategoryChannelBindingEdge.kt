/*
 * Builds the Apollo object-type descriptor for this edge type, marking it as an implementation of
 * Edge.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class EpgCategoryChannelBindingEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EpgCategoryChannelBindingEdge")
        .interfaces(
			listOf(
			  Edge.type
			)
    ).build()
  }
}
