/*
 * Holds the schema descriptor for the Query object type, built from its name only.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
