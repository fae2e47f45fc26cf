/*
 * Declares the schema object type UiContinueWatchingCarousel, listed as implementing the UiModule
 * interface type.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiContinueWatchingCarousel {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiContinueWatchingCarousel").interfaces(listOf(UiModule.type)).build()
  }
}
