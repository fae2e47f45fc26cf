/*
 * Embedded Realm object holding a video's series data: the profile's current episode, its seasons,
 * season and episode counts, a sub-type string and an order flag. Being embedded, it exists only
 * inside a parent Realm object, never as a standalone row.
 */
package com.selrano.descarga.data.local.entities.video

import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * Realm needs to create instances.
 */
@RealmClass(embedded = true)
open class VideoTypeSeriesRealmEntity(
    profileCurrentEpisode: VideoRealmEntity? = null,
    seasons: RealmList<SeasonRealmEntity> = RealmList(),
    seasonsCount: Int? = 0,
    seriesSubType: String? = "UNKNOWN",
    episodesCount: Int? = 0,
    hasReverseOrder: Boolean? = false
) : RealmObject() {
    var profileCurrentEpisode: VideoRealmEntity? = profileCurrentEpisode
    var seasons: RealmList<SeasonRealmEntity> = seasons
    var seasonsCount: Int? = seasonsCount
    var seriesSubType: String? = seriesSubType
    var episodesCount: Int? = episodesCount
    var hasReverseOrder: Boolean? = hasReverseOrder
}
