package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Representation of the copyright owner for an media.
 */
class CopyrightOwner {
  /**
   * Holds only the schema type name, with no fields or interfaces.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CopyrightOwner").build()
  }
}
