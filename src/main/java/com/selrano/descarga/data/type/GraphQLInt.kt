/*
 * Binds the GraphQL scalar named Int to the Kotlin class kotlin.Int.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type = CustomScalarType("Int", "kotlin.Int")
  }
}
