package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 *
 * Promotion configuration for a publishing window
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class PromotionConfig {
  companion object {
    /**
     * Schema name for this object type; the string must match the server name.
     */
    val type: ObjectType = ObjectType.Builder("PromotionConfig").build()
  }
}
