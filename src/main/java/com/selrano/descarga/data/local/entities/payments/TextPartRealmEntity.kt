/*
 * Holds one piece of text with a title, style strings and a link, stored only inside a parent
 * Realm object.
 */
package com.selrano.descarga.data.local.entities.payments

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
@RealmClass(embedded = true)
open class TextPartRealmEntity(
    var title: String = "",
    var style: RealmList<String>? = RealmList(),
    var link: String = ""
) : RealmObject()
