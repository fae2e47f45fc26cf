/*
 * Holds a season's episodes, paging data and TTL, with episode lookups that tolerate a null list.
 */
package com.selrano.descarga.domain.dtos.series

import com.selrano.descarga.domain.dtos.TTLModel
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto

/**
 * When omitted, ttl defaults to Long.MIN_VALUE, and yearReleased and totalCount default to 0.
 */
data class SeasonDto(
    val id: String? = null,
    val title: String? = null,
    val yearReleased: Int? = 0,
    val episodes: List<VideoDto>? = emptyList(),
    override var ttl: Long? = Long.MIN_VALUE,
    val pageInfoDto: PageInfoDto? = PageInfoDto(),
    val totalCount: Int? = 0
) : TTLModel {
    fun getLastEpisode(): VideoDto? {
        return episodes?.lastOrNull()
    }

    fun getEpisode(index: Int): VideoDto? {
        // Out-of-range indexes give null: index 3 on three episodes returns null.
        return episodes?.getOrNull(index)
    }

    fun hasEpisodes(): Boolean {
        // A null list counts as empty, so this returns false.
        val size = episodes?.size ?: 0
        return size > 0
    }
}
