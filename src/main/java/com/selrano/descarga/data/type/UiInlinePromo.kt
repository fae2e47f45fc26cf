/*
 * Declares the schema object type UiInlinePromo, which implements the UiModule interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiInlinePromo {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiInlinePromo").interfaces(listOf(UiModule.type)).build()
  }
}
