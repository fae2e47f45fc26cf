/*
 * Binds the GraphQL scalar named Boolean to the Kotlin class kotlin.Boolean.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
