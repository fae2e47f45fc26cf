/*
 * Declares the schema object type UiHeroPromo, with no interfaces listed.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiHeroPromo {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiHeroPromo").build()
  }
}
