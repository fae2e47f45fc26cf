/*
 * Declares the schema object type UiHeroCarousel, which implements the UiModule interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiHeroCarousel {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiHeroCarousel").interfaces(listOf(UiModule.type)).build()
  }
}
