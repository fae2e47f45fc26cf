/*
 * Declares the schema object type UiHeroPage, with no interfaces listed.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiHeroPage {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiHeroPage").build()
  }
}
