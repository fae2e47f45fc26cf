package com.selrano.descarga.data.local.entities.video

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Embedded page analytics of a video, channel or sports event; the key/value pairs are one JSON array
 * text, as TrackingDatabaseMapper writes it.
 */
@RealmClass(embedded = true)
open class AnalyticsMetadataRealmEntity : RealmObject() {

    /**
     * Holds the same JSON array text format as AdvertisingMetadataRealmEntity.keyValues.
     */
    var keyValues: String? = null
}
