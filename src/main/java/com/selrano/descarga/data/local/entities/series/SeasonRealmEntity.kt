/*
 * Stores a season as its own Realm row keyed by id, linking video entities for episodes and
 * series, plus page info and a total count.
 */
package com.selrano.descarga.data.local.entities.series

import com.selrano.descarga.data.local.entities.PageInfoRealmEntity
import com.selrano.descarga.data.local.entities.VideoRealmEntity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every constructor parameter has a default, so a no-argument constructor also exists.
 */
@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
open class SeasonRealmEntity(
    @PrimaryKey
    var id: String? = "",
    var title: String? = "",
    var yearReleased: Int? = -1,
    var episodes: RealmList<VideoRealmEntity>? = RealmList(),
    var series: RealmList<VideoRealmEntity>? = RealmList(),
    var ttl: Long? = Long.MIN_VALUE,
    var pageInfoEntity: PageInfoRealmEntity? = null,
    var totalCount: Int? = 0
) : RealmObject()
