/*
 * Builds the Apollo object-type descriptor for this connection type, declaring that it implements
 * the Connection interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class EpgCategoryChannelBindingConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EpgCategoryChannelBindingConnection")
        .interfaces(
			listOf(
			  Connection.type
			)
    ).build()
  }
}
