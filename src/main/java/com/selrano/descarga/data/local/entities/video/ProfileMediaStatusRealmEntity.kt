package com.selrano.descarga.data.local.entities.video

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Embedded; how far the current profile got in a video. Null values mean not known, not zero.
 */
@RealmClass(embedded = true)
open class ProfileMediaStatusRealmEntity(
    var position: Int? = null,
    var percentComplete: Int? = null,
    var completed: Boolean? = null
) : RealmObject()
