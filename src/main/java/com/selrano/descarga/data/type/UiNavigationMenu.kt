package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Declares the schema object type UiNavigationMenu, with no interfaces listed.
 */
class UiNavigationMenu {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiNavigationMenu").build()
  }
}
