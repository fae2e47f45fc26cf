/*
 * Names the ProfileIconColorInfo object type for the schema; the descriptor carries no interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Profile Icon Color information
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class ProfileIconColorInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfileIconColorInfo").build()
  }
}
