/*
 * Declares the schema object type UiLiveVideoCard, which implements the TrackableClick interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiLiveVideoCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiLiveVideoCard").interfaces(listOf(TrackableClick.type)).build()
  }
}
