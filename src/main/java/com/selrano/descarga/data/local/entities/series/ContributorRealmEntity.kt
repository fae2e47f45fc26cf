/*
 * Embedded Realm object naming one contributor and their roles, kept inside its parent with no id.
 */
package com.selrano.descarga.data.local.entities.series

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
@RealmClass(embedded = true)
open class ContributorRealmEntity(
    var name: String? = "",
    var roles: RealmList<String> = RealmList()
) : RealmObject()
