/*
 * Declares the JSONObject custom scalar, which Kotlin types only as kotlin.Any.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.CustomScalarType

class JSONObject {
  companion object {
    val type = CustomScalarType("JSONObject", "kotlin.Any")
  }
}
