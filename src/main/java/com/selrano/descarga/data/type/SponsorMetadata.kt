/*
 * Provides the SponsorMetadata object type descriptor, built from its name with no interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Sponsor company metadata
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class SponsorMetadata {
  companion object {
    val type: ObjectType = ObjectType.Builder("SponsorMetadata").build()
  }
}
