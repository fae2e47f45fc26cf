package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.UnionType

/**
 * A PlayableContent can be a video content, an EPG channel or a sports event
 */
class PlayableContent {
    companion object {
        /**
         * Members must be the schema types in the union; any response typename outside these three
         * is not one of its members.
         */
        val type: UnionType = UnionType(
            "PlayableContent",
            VideoContent.type, EpgChannel.type, SportsEvent.type
        )
    }
}
