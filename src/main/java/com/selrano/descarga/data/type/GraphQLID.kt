/*
 * Binds the GraphQL ID scalar to kotlin.String, so IDs are handled as text.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type = CustomScalarType("ID", "kotlin.String")
  }
}
