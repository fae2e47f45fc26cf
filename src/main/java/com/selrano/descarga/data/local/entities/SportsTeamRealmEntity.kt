/*
 * Team id, name and images stored as an embedded Realm object: it has no primary key and lives
 * only inside a parent, such as an event's team slot.
 */
package com.selrano.descarga.data.local.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class SportsTeamRealmEntity constructor(
    id: String? = null,
    name: String? = null,
    imageAssets: RealmList<ImageRealmEntity> = RealmList(),
) : RealmObject() {

    var id: String? = null

    var name: String? = null

    var imageAssets: RealmList<ImageRealmEntity> = RealmList()

    init {
        this.id = id
        this.name = name
        this.imageAssets = imageAssets
    }
}
