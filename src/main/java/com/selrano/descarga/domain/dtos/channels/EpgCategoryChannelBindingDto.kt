/*
 * One page of category-to-channel bindings, with the same paging, id and TTL layout as the
 * categories page.
 */
package com.selrano.descarga.domain.dtos.channels

import com.selrano.descarga.domain.dtos.TTLModel
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

/**
 * Unless set, ttl is Long.MIN_VALUE, not null.
 */
data class EpgCategoryChannelBindingDto(
    val edges: List<EpgCategoryChannelBindingEdgeDto>? = listOf(),
    val pageInfo: PageInfoDto? = null,
    val id: String = "EpgCategoryChannelBinding",
    override var ttl: Long? = Long.MIN_VALUE,
) : TTLModel
