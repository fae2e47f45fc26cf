/*
 * Declares the schema object type UiHeroFeature, which implements the TrackableClick interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiHeroFeature {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiHeroFeature").interfaces(listOf(TrackableClick.type)).build()
  }
}
