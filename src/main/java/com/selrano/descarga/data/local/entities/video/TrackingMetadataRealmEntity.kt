/*
 * Embedded Realm object holding a video's tracking data: three optional string dictionaries plus
 * an optional nested advertising entity.
 */
package com.selrano.descarga.data.local.entities.video

import io.realm.RealmDictionary
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Being embedded, each instance has no primary key and exists only inside the parent object that
 * owns it.
 */
@RealmClass(embedded = true)
open class TrackingMetadataRealmEntity(
    var analyticsMetadata: RealmDictionary<String?>? = RealmDictionary(),
    var advertisingMetadata: AdvertisingMetadataRealmEntity? = null,
    var advertisingMetadataJson: RealmDictionary<String?>? = RealmDictionary(),
    var sharedMetadata: RealmDictionary<String?>? = RealmDictionary()
) : RealmObject() {
}
