/*
 * One page of EPG categories: edges, paging info, a fixed id and a TTL.
 */
package com.selrano.descarga.domain.dtos.channels

import com.selrano.descarga.domain.dtos.TTLModel
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

/**
 * Unless set, ttl is Long.MIN_VALUE, not null.
 */
data class EpgCategoriesDto(
    val edges: List<EpgCategoryDto>? = listOf(),
    val pageInfo: PageInfoDto? = null,
    val id: String = "EpgCategories",
    override var ttl: Long? = Long.MIN_VALUE,
) : TTLModel
