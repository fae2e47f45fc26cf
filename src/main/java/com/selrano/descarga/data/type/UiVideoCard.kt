/*
 * Schema descriptor for the GraphQL object UiVideoCard, declared as implementing the
 * TrackableClick interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiVideoCard {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiVideoCard")
        .interfaces(listOf(
            TrackableClick.type
          )).build()
    }
}
