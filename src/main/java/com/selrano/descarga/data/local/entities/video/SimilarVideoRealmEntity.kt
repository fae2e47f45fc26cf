package com.selrano.descarga.data.local.entities.video

import com.selrano.descarga.data.local.entities.VideoRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The similar videos of one video, keyed by that video's id; a save replaces the whole list.
 */
open class SimilarVideoRealmEntity(
    @PrimaryKey
    var id: String? = null,
    var similarVideos: RealmList<VideoRealmEntity>? = RealmList()
) : RealmObject()
