/*
 * Schema descriptor for the GraphQL object UiPageCard, declared as implementing the TrackableClick
 * interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiPageCard {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiPageCard")
        .interfaces(listOf(
            TrackableClick.type
          )).build()
    }
}
