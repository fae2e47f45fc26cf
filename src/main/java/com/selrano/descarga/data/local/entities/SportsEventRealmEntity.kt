/*
 * Realm-persisted sports event, keyed by id, that links to tournament, playback, analytics and
 * stream-availability records, embeds its two teams, and keeps a list of badge strings. Every
 * constructor parameter has a default, so Kotlin also emits the no-argument constructor Realm
 * needs to build instances.
 */
package com.selrano.descarga.data.local.entities

import com.selrano.descarga.data.local.entities.video.AnalyticsMetadataRealmEntity
import com.selrano.descarga.data.local.entities.video.PlaybackDataRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoContentStreamAvailabilityRealmEntity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SportsEventRealmEntity constructor(
    id: String? = null,
    name: String? = null,
    tournament: TournamentRealmEntity? = null,
    playbackData: PlaybackDataRealmEntity? = null,
    localTeam: SportsTeamRealmEntity? = null,
    awayTeam: SportsTeamRealmEntity? = null,
    publishState: String? = null,
    pageAnalyticsMetadata: AnalyticsMetadataRealmEntity? = null,
    videoContentStreamAvailability: VideoContentStreamAvailabilityRealmEntity? = null,
    badges: RealmList<String> = RealmList()
) : RealmObject() {

    /**
     * Unique key: Realm rejects a plain insert of a second event with the same id.
     */
    @PrimaryKey
    var id: String? = null

    var name: String? = null

    var tournament: TournamentRealmEntity? = null

    var playbackData: PlaybackDataRealmEntity? = null

    /**
     * Team objects are embedded, so each event owns its own team copies and they are removed along
     * with it.
     */
    var localTeam: SportsTeamRealmEntity? = null

    var awayTeam: SportsTeamRealmEntity? = null

    var publishState: String? = null

    var pageAnalyticsMetadata: AnalyticsMetadataRealmEntity? = null

    var videoContentStreamAvailability: VideoContentStreamAvailabilityRealmEntity? = null

    var badges: RealmList<String> = RealmList()

    /**
     * The constructor parameters shadow the properties, so init copies them in after the property
     * defaults have been applied.
     */
    init {
        this.id = id
        this.name = name
        this.tournament = tournament
        this.playbackData = playbackData
        this.localTeam = localTeam
        this.awayTeam = awayTeam
        this.publishState = publishState
        this.pageAnalyticsMetadata = pageAnalyticsMetadata
        this.videoContentStreamAvailability = videoContentStreamAvailability
        this.badges = badges
    }
}
