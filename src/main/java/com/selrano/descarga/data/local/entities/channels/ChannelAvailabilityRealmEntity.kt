/*
 * Embedded Realm object with a blocked flag and a reason, stored only inside an owning parent
 * object.
 */
package com.selrano.descarga.data.local.entities.channels

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class ChannelAvailabilityRealmEntity(
    var isBlocked: Boolean? = false,
    var reason: String? = "UNKNOWN"
) : RealmObject()
