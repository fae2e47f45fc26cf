/*
 * Realm record, keyed by id, listing the hero item identifiers already seen.
 */
package com.selrano.descarga.data.local.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class HeroTrackerRealmEntity : RealmObject {

    @PrimaryKey
    var id: String? = null

    var heroItemsSeen: RealmList<String>? = null

    constructor() {
        // Starts empty so entries can be appended without a null check.
        this.heroItemsSeen = RealmList<String>()
    }
}
