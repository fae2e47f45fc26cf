package com.selrano.descarga.data.local.entities.video

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Embedded in the tracking metadata. The key/value pairs are stored as one JSON array text, which
 * TrackingDatabaseMapper writes and parses.
 */
@RealmClass(embedded = true)
open class AdvertisingMetadataRealmEntity : RealmObject() {

    var adUnit: String? = null

    /**
     * The writer and the parser in TrackingDatabaseMapper must agree on this text's format.
     */
    var keyValues: String? = null

    var adConfiguration: String? = null
}
