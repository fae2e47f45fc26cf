package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A season of an episodic series
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class Season {
  companion object {
    /**
     * Schema name for this object type; must match the server name.
     */
    val type: ObjectType = ObjectType.Builder("Season").build()
  }
}
