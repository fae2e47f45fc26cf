/*
 * Declares the ProfileIcon object type descriptor for the schema, built from its name alone.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Profile Icon
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class ProfileIcon {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfileIcon").build()
  }
}
