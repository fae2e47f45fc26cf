/*
 * Realm object for one edge of the category-channel binding list, pairing a cursor with its node.
 */
package com.selrano.descarga.data.local.entities.channels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class EpgCategoryChannelBindingEdgeRealmEntity() : RealmObject() {

    /**
     * The cursor is the primary key, so each stored edge needs a distinct cursor.
     */
    @PrimaryKey
    var cursor: String? = null
    var node: EpgCategoryChannelNodeRealmEntity? = null

    // ttl is accepted but not stored
    constructor(
        cursor: String?,
        node: EpgCategoryChannelNodeRealmEntity?,
        ttl: Long? = Long.MIN_VALUE
    ) : this() {
        this.cursor = cursor
        this.node = node
    }
}
