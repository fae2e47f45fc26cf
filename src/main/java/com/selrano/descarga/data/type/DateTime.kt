package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * A date-time scalar, mapped to java.util.Date.
 */
class DateTime {
  companion object {
    /**
     * The second argument names the Kotlin class this scalar maps to, so a custom adapter must
     * produce java.util.Date.
     */
    val type: CustomScalarType = CustomScalarType(
        "DateTime",
        "java.util.Date"
    )
  }
}
