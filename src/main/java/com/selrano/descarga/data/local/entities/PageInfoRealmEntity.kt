/*
 * Embedded Realm object holding the cursors and next/previous flags for one page of results.
 */
package com.selrano.descarga.data.local.entities

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class PageInfoRealmEntity() : RealmObject() {

    var startCursor: String? = ""

    var endCursor: String? = ""

    var hasPreviousPage: Boolean? = false

    var hasNextPage: Boolean? = false

    /**
     * Flags come before cursors here, unlike the field order, so positional callers must follow
     * this order. Omitted values default to false or an empty string.
     */
    constructor(
        hasPreviousPage: Boolean? = false,
        hasNextPage: Boolean? = false,
        startCursor: String? = "",
        endCursor: String? = "") : this() {
        this.hasPreviousPage = hasPreviousPage
        this.hasNextPage = hasNextPage
        this.startCursor = startCursor
        this.endCursor = endCursor
    }

}
