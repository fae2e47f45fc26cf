package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Declares the schema object type UiNavigationItem, with no interfaces listed.
 */
class UiNavigationItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiNavigationItem").build()
  }
}
