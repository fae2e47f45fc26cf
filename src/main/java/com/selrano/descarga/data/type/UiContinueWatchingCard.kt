/*
 * Describes the UiContinueWatchingCard object type and marks it as implementing TrackableClick,
 * reading TrackableClick.type while this companion initialises.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Card to represent content to continue watching
 */
class UiContinueWatchingCard {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "UiContinueWatchingCard")
                .interfaces(listOf(   
                TrackableClick.type
                )).build()
    }
}
