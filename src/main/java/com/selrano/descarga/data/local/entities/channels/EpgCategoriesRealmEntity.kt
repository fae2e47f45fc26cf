/*
 * Stores a page of EPG category edges, together with its page info and a ttl, as one Realm object.
 */
package com.selrano.descarga.data.local.entities.channels

import com.selrano.descarga.data.local.entities.PageInfoRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class EpgCategoriesRealmEntity() : RealmObject() {
    /**
     * The constructor never sets id, so every instance shares this key and at most one of them can
     * be stored at once.
     */
    @PrimaryKey
    var id: String = "EpgCategories"
    var edges: RealmList<EpgCategoryRealmEntity> = RealmList()
    var pageInfo: PageInfoRealmEntity? = null
    var ttl: Long? = Long.MIN_VALUE

    constructor(
        edges: RealmList<EpgCategoryRealmEntity>,
        pageInfo: PageInfoRealmEntity?,
        ttl: Long? = Long.MIN_VALUE
    ) : this() {
        this.edges = edges
        this.pageInfo = pageInfo
        this.ttl = ttl
    }
}
