package com.selrano.descarga.data.local.entities.video

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Embedded; the stream's duration and the intro and outro marks, each null when the stream has none.
 */
@RealmClass(embedded = true)
open class StreamMetadataRealmEntity(
    var duration: Int? = null,
    var introSkippable: Boolean? = null,
    var introEndPosition: Int? = null,
    var introStartPosition: Int? = null,
    var outroSkippable: Boolean? = null,
    var outroStartPosition: Int? = null
) : RealmObject()
