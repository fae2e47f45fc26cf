/*
 * Realm image record whose primary key is built from its link and role.
 */
package com.selrano.descarga.data.local.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ImageRealmEntity : RealmObject {

    @PrimaryKey
    var customId: String? = null

    var link: String? = null

    var mediaType: String? = null

    var imageRole: String? = null

    /**
     * This is the no-argument constructor Realm needs, and it sets every field to an empty string
     * instead of null.
     */
    constructor() {
        this.customId = ""
        this.link = ""
        this.mediaType = ""
        this.imageRole = ""
    }

    /**
     * For example, link "a.png" with role "hero" gives key "a.png_hero". A null link or role
     * appears as the text "null".
     */
    constructor(link: String?, mediaType: String?, imageRole: String?) : this() {
        // The primary key combines the link with the image role
        this.customId = "${link}_${imageRole}"
        this.link = link
        this.mediaType = mediaType
        this.imageRole = imageRole
    }
}
