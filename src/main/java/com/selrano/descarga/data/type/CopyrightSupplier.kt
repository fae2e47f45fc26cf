package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Representation of the copyright supplier for an media.
 */
class CopyrightSupplier {
  /**
   * Holds only the schema type name, with no fields or interfaces.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CopyrightSupplier").build()
  }
}
