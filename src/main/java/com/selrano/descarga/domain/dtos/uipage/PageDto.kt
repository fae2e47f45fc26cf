/*
 * Holds one page of modules with a TTL from TTLModel, and derives paging decisions from its module
 * list and page info.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.selrano.descarga.domain.dtos.TTLModel
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto

data class PageDto(
    val pageUrl: String? = "",
    val pageName: String? = "",
    val modules: ModulesDto? = null,
    override var ttl: Long? = Long.MIN_VALUE,
    var pageAnalyticsMetadata: AnalyticsMetadataDto? = null,
    val pageAvailabilityDto: PageAvailabilityDto? = null
) : TTLModel {
    val carousels: List<ModulesEdgeDto?> get() {
        return modules?.edges ?: listOf()
    }

    fun hasMorePages(): Boolean {
        // A null modules, pageInfo or hasNextPage counts as no next page.
        return if (modules?.pageInfo?.hasNextPage == true) {
            true
        } else false
    }

    fun canShowMorePages(): Boolean {
        // True while fewer than 4 carousels have items.
        return carousels.filter { it.hasItems() }.size < 4
    }

    /**
     * Checks only the first module edge, so an empty or null list gives false.
     */
    fun containsHeroAtTop(): Boolean {
        return modules?.edges?.firstOrNull()?.type == ModuleTypeDto.HERO_CAROUSEL
    }
}
