/*
 * Binds the GraphQL scalar named String to the Kotlin class kotlin.String.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type = CustomScalarType("String", "kotlin.String")
  }
}
