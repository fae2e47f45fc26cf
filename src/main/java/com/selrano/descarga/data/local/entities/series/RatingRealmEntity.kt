/*
 * Stores a rating as its own Realm row, with a value, a list of sub-values and a source link,
 * keyed by an id built from its parent's id.
 */
package com.selrano.descarga.data.local.entities.series

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
open class RatingRealmEntity : RealmObject {
    /**
     * With parentId "p1" the id becomes "p1_rating", and a null parentId gives "null_rating"
     * because Kotlin's nullable string plus writes null as text.
     */
    constructor (
        ratingValue: String?,
        ratingSubValues: RealmList<String>,
        ratingSourceLink: String?,
        parentId: String?
    ) : this() {
        this.ratingValue = ratingValue
        this.ratingSubValues = ratingSubValues
        this.ratingSourceLink = ratingSourceLink
        // The id is derived from the owning entity's id
        this.id = parentId + "_rating"
    }

    constructor() {
        //empty
    }

    @PrimaryKey
    var id: String = ""
    var ratingValue: String? = ""
    var ratingSubValues: RealmList<String> = RealmList()
    var ratingSourceLink: String? = ""
}
