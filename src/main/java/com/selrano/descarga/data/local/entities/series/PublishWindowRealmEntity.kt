/*
 * Embedded pair of start and end dates for a publish window, either of which may be null.
 */
package com.selrano.descarga.data.local.entities.series

import io.realm.RealmObject
import io.realm.annotations.RealmClass

import java.util.Date

@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
@RealmClass(embedded = true)
open class PublishWindowRealmEntity(
    var endDate: Date? = null,
    var startDate: Date? = null
) : RealmObject()
