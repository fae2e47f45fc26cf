/*
 * Stores whether content is user-downloadable as a separate Realm row, one for each parent id.
 */
package com.selrano.descarga.data.local.entities.series

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
open class ContentUsageRealmEntity : RealmObject {
    /**
     * With parentId "s1" the primary key becomes "s1_contentUsage", so a second save for the same
     * parent targets the same row.
     */
    constructor (
        userDownloadable: Boolean?,
        parentId: String
    ) : this() {
        this.userDownloadable = userDownloadable
        // The id is derived from the owning entity's id
        this.id = parentId + "_contentUsage"
    }

    constructor() {
        //empty
    }

    @PrimaryKey
    var id: String = ""
    var userDownloadable: Boolean? = false
}
