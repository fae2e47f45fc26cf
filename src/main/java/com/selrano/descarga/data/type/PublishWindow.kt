/*
 * Provides the PublishWindow object type descriptor, built from its name with no interfaces
 * attached.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 *
 * The list of publishing windows
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class PublishWindow {
  companion object {
    val type: ObjectType = ObjectType.Builder("PublishWindow").build()
  }
}
