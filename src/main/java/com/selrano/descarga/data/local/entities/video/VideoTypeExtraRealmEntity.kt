/*
 * Embedded Realm data for an extra video: its extra type, optional playback data and the parents
 * it belongs to.
 */
package com.selrano.descarga.data.local.entities.video

import com.selrano.descarga.data.local.entities.ParentRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class VideoTypeExtraRealmEntity (
    var extraType: String? = "",
    var playbackData: PlaybackDataRealmEntity? = null,
    var parents: RealmList<ParentRealmEntity> = RealmList()
) : RealmObject() {
}
