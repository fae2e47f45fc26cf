/*
 * Realm node that links a category id to an optional channel and is keyed by its own id.
 */
package com.selrano.descarga.data.local.entities.channels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class EpgCategoryChannelNodeRealmEntity() : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var categoryId: String? = null
    var channel: EpgChannelRealmEntity? = null

    /**
     * Delegates to the empty constructor, which Realm needs in order to create objects itself.
     */
    constructor(
        id: String,
        categoryId: String?,
        channel: EpgChannelRealmEntity? = null
    ) : this() {
        this.id = id
        this.categoryId = categoryId
        this.channel = channel
    }
}
