/*
 * Schema descriptor for the GraphQL object UiSportsEventCard, declared as implementing the
 * TrackableClick interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiSportsEventCard {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiSportsEventCard")
        .interfaces(listOf(
            TrackableClick.type
          )).build()
    }
}
