/*
 * Declares the schema object type UiLiveVideoCarousel, listed as implementing the UiModule
 * interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiLiveVideoCarousel {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiLiveVideoCarousel").interfaces(listOf(UiModule.type)).build()
  }
}
