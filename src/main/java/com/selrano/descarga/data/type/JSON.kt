/*
 * Declares the JSON custom scalar, which Kotlin types only as kotlin.Any.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.CustomScalarType

class JSON {
  companion object {
    val type = CustomScalarType("JSON", "kotlin.Any")
  }
}
