/*
 * Provides the StreamMetadata object type descriptor for the schema, built from its name with no
 * interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Metadata returned by stream endpoint
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class StreamMetadata {
  companion object {
    val type: ObjectType = ObjectType.Builder("StreamMetadata").build()
  }
}
