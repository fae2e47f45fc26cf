/*
 * Page of category-channel edges; edges must be supplied, while id defaults to a fixed key and ttl
 * to Long.MIN_VALUE.
 */
package com.selrano.descarga.data.entities.channels

import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class EpgCategoryChannelBindingEntity(
    var edges: List<EpgCategoryChannelBindingEdgeEntity>,
    val pageInfo: PageInfoDto? = null,
    val id: String = "EpgCategoryChannelBinding",
    var ttl: Long? = Long.MIN_VALUE
)
