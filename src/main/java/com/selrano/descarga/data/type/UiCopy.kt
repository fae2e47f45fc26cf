/*
 * Declares the schema object type UiCopy as an implementer of UiModule.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiCopy {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiCopy").interfaces(listOf(UiModule.type)).build()
  }
}
