/*
 * Realm-persisted record with a nullable id and title, each defaulting to an empty string.
 */
package com.selrano.descarga.data.local.entities

import io.realm.RealmObject

open class ParentRealmEntity constructor(
    id: String? = "",
    title: String? = "",
) : RealmObject() {
    var id: String? = ""
    var title: String? = ""

    init {
        this.id = id
        this.title = title
    }
}
