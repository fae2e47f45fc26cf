/*
 * Exposes the GraphQL object type ProfileCurrentSeriesEpisode as a companion ObjectType built
 * without interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Profile Current Series Episode
 */
class ProfileCurrentSeriesEpisode {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProfileCurrentSeriesEpisode").build()
    }
}
