package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Playback data of a live event
 */
class LiveEventPlaybackData {
    companion object {
        /**
         * Schema name used to match this type in responses.
         */
        val type: ObjectType = ObjectType.Builder("LiveEventPlaybackData").build()
    }
}
