package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Upcoming or past soccer tournament (cup or league)
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class SportsTournament {
  companion object {
    /**
     * Schema name for this object type; the string must match the server name.
     */
    val type: ObjectType = ObjectType.Builder("SportsTournament").build()
  }
}
