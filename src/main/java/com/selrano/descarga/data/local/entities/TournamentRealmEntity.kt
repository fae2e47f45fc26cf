/*
 * Realm-persisted tournament with a name, type and images, stored as its own keyed object so many
 * events can link to one record.
 */
package com.selrano.descarga.data.local.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TournamentRealmEntity constructor(
    id: String? = null,
    name: String? = null,
    tournamentType: String? = null,
    imageAssets: RealmList<ImageRealmEntity> = RealmList()
) : RealmObject() {

    /**
     * Saving another tournament with an existing id must update the stored record rather than
     * insert a new one.
     */
    @PrimaryKey
    var id: String? = null

    var name: String? = null

    var tournamentType: String? = null

    var imageAssets: RealmList<ImageRealmEntity> = RealmList()

    init {
        this.id = id
        this.name = name
        this.tournamentType = tournamentType
        this.imageAssets = imageAssets
    }
}
