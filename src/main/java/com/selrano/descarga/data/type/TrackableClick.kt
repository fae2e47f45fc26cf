/*
 * Holds the TrackableClick interface descriptor, which object types such as UiContinueWatchingCard
 * list as implemented.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Represents objects with clickable items
 */
class TrackableClick {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(name = "TrackableClick").build()
    }
}
