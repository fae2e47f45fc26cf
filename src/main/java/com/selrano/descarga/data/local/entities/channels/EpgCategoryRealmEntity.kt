package com.selrano.descarga.data.local.entities.channels

import com.selrano.descarga.data.local.entities.ImageRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One EPG category of the stored categories page, keyed by its id. The text fields are never null,
 * since EpgCategoryEntity needs them.
 */
open class EpgCategoryRealmEntity(
    @PrimaryKey
    var id: String = "",
    var title: String = "",
    var description: String = "",
    var imageAssets: RealmList<ImageRealmEntity> = RealmList()
) : RealmObject()
