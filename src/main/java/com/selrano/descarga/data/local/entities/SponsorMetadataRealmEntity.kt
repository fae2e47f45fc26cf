/*
 * Realm-persisted wrapper holding one optional logo image, set from the constructor argument when
 * the object is created.
 */
package com.selrano.descarga.data.local.entities

import io.realm.RealmObject

open class SponsorMetadataRealmEntity(
    logoImage:ImageRealmEntity? = null,
) : RealmObject() {
    var logoImage: ImageRealmEntity? = null

    init {
        this.logoImage = logoImage
    }
}
