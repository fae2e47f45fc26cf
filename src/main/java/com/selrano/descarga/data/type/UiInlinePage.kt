/*
 * Declares the schema object type UiInlinePage, which implements the UiModule interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiInlinePage {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiInlinePage").interfaces(listOf(UiModule.type)).build()
  }
}
