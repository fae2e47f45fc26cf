/*
 * Stores the category-channel binding list as one Realm object: its edges, each with a cursor and
 * a node, plus optional page info and a ttl.
 */
package com.selrano.descarga.data.local.entities.channels

import com.selrano.descarga.data.local.entities.PageInfoRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class EpgCategoryChannelBindingRealmEntity() : RealmObject() {
    /**
     * The constructor never overrides this fixed default key, so only one binding list can be
     * stored.
     */
    @PrimaryKey
    var id: String = "EpgCategoryChannelBinding"
    var edges: RealmList<EpgCategoryChannelBindingEdgeRealmEntity> = RealmList()
    var pageInfo: PageInfoRealmEntity? = null
    var ttl: Long? = Long.MIN_VALUE

    constructor(
        edges: RealmList<EpgCategoryChannelBindingEdgeRealmEntity>,
        pageInfo: PageInfoRealmEntity? = null,
        ttl: Long? = Long.MIN_VALUE
    ) : this() {
        this.edges = edges
        this.pageInfo = pageInfo
        this.ttl = ttl
    }
}
