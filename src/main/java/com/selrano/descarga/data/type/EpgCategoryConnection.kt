/*
 * Builds the EpgCategoryConnection object descriptor, listing Connection.type as its one
 * implemented interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class EpgCategoryConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EpgCategoryConnection")
        .interfaces(
			listOf(
			  Connection.type
			)
    ).build()
  }
}
