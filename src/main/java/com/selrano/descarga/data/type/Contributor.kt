package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An independent contributor to the creation of a show.
 */
class Contributor {
  /**
   * Carries only the schema type name Contributor, with no fields or interfaces.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Contributor").build()
  }
}
