/*
 * Embedded Realm holder for type-specific video data, with one nullable slot each for series,
 * episode, movie and extra. Nothing in this class limits how many slots are set.
 */
package com.selrano.descarga.data.local.entities.video

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class VideoTypeDataRealmEntity(
    var asVideoTypeSeriesData: VideoTypeSeriesRealmEntity? = null,
    var asVideoTypeEpisodeData: VideoTypeEpisodeRealmEntity? = null,
    var asVideoTypeMovieData: VideoTypeMovieRealmEntity? = null,
    var asVideoTypeExtraData: VideoTypeExtraRealmEntity? = null
    ) : RealmObject() {
}
