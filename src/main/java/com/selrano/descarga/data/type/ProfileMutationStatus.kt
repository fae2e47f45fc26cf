/*
 * Provides the ProfileMutationStatus object type descriptor for the schema, identified by name
 * alone.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Profile Mutation Status
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class ProfileMutationStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfileMutationStatus").build()
  }
}
