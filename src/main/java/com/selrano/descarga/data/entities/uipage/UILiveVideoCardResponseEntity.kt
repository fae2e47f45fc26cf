/*
 * Holds a carousel response keyed by carouselId, with totalCount and edges defaulting to zero and
 * empty.
 */
package com.selrano.descarga.data.entities.uipage

import io.realm.annotations.PrimaryKey

data class UILiveVideoCardResponseEntity(
    @PrimaryKey
    val carouselId: String = "",
    val totalCount: Int = 0,
    val edges: List<UILiveVideoCardEdgeEntity> = emptyList()
)
