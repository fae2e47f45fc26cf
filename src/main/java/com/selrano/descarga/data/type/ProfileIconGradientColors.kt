/*
 * Holds only the schema descriptor for ProfileIconGradientColors, built from its name with no
 * interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Gradient colors information
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class ProfileIconGradientColors {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfileIconGradientColors").build()
  }
}
