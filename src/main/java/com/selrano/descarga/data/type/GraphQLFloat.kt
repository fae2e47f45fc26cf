/*
 * Binds the GraphQL scalar named Float to the Kotlin class kotlin.Float.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type = CustomScalarType("Float", "kotlin.Float")
  }
}
