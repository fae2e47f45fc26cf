/*
 * Builds the EpgCategoryEdge object descriptor, listing Edge.type as its one implemented
 * interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class EpgCategoryEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EpgCategoryEdge")
        .interfaces(
			listOf(
			  Edge.type
			)
    ).build()
  }
}
