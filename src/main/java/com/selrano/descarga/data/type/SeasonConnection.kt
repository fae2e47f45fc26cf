/*
 * Describes the SeasonConnection object type and records that it implements the Connection
 * interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class SeasonConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("SeasonConnection").interfaces(listOf(
        Connection.type
        )).build()
  }
}
