/*
 * Embedded Realm data for an episode video, holding series and season references, optional
 * playback data and a short code. An unset episodeType reads "UNKNOWN" and episodeNumber reads 0.
 */
package com.selrano.descarga.data.local.entities.video

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class VideoTypeEpisodeRealmEntity(
    var seriesId: String? = null,
    var seriesTitle: String? = null,
    var episodeType: String? = "UNKNOWN",
    var episodeNumber: Int = 0,
    var seasonId: String? = null,
    var playbackData: PlaybackDataRealmEntity? = null,
    var shortCode: String? = null
) : RealmObject() {
}
