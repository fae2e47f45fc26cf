/*
 * Embedded Realm object describing one content node: media, display text, progress, click tracking
 * data and sponsor details. Because it is embedded, it has no primary key and lives only inside a
 * parent object.
 */
package com.selrano.descarga.data.local.entities

import io.realm.RealmDictionary
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class ContentNodeRealmEntity(
    id: String? = "",
    video: VideoRealmEntity? = null,
    image: ImageRealmEntity? = null,
    progressPercentage: Int? = null,
    heroImage: ImageRealmEntity? = null,
    logoImage: ImageRealmEntity? = null,
    title: String? = null,
    subTitle: String? = null,
    clickTrackingJson: RealmDictionary<String> = RealmDictionary(),
    sponsorMetadata: SponsorMetadataRealmEntity? = null
) : RealmObject() {

    /**
     * The constructor defaults this to an empty string, but the property itself still accepts
     * null.
     */
    var id: String? = id

    var video: VideoRealmEntity? = video

    var image: ImageRealmEntity? = image

    var progressPercentage: Int? = progressPercentage

    var heroImage: ImageRealmEntity? = heroImage

    var logoImage: ImageRealmEntity? = logoImage

    var title: String? = title

    var subTitle: String? = subTitle

    /**
     * Defaults to a new empty dictionary instead of null, so tracking entries can be added without
     * a null check.
     */
    var clickTrackingJson: RealmDictionary<String> = clickTrackingJson

    var sponsorMetadata: SponsorMetadataRealmEntity? = sponsorMetadata
}
