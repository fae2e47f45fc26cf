/*
 * Declares HexColorCode as a custom scalar that Kotlin types only as kotlin.Any.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.CustomScalarType

class HexColorCode {
  companion object {
    val type = CustomScalarType("HexColorCode", "kotlin.Any")
  }
}
