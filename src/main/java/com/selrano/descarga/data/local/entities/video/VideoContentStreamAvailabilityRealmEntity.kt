/*
 * Embedded Realm record of whether a video stream is blocked and why, defaulting to not blocked
 * with reason "UNKNOWN".
 */
package com.selrano.descarga.data.local.entities.video

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class VideoContentStreamAvailabilityRealmEntity(
    var isBlocked: Boolean? = false,
    var reason: String? = "UNKNOWN"
) : RealmObject() {
}
