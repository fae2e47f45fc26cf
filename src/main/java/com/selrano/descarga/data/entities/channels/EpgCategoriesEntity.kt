/*
 * Page of category edges with paging info; id defaults to a fixed key and ttl to Long.MIN_VALUE.
 */
package com.selrano.descarga.data.entities.channels

import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

data class EpgCategoriesEntity (
    var edges : List<EpgCategoryEntity>? = emptyList(),
    val pageInfo: PageInfoDto? = null,
    val id: String = "EpgCategories",
    var ttl: Long? = Long.MIN_VALUE
)
