/*
 * Embedded Realm data for a movie video: optional playback data and an id derived from its parent.
 */
package com.selrano.descarga.data.local.entities.video

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class VideoTypeMovieRealmEntity():RealmObject(){
    var playbackData: PlaybackDataRealmEntity? = null
    var id : String = ""

    /**
     * The id is the parent id with a fixed suffix, so parentId "abc" yields "abc_videoType".
     */
    constructor(playbackData: PlaybackDataRealmEntity?, parentId: String) : this() {
        this.playbackData = playbackData
        this.id = parentId + "_videoType"
    }
}
