/*
 * Holds a season's nullable details, its episode and series video lists, and paging data.
 */
package com.selrano.descarga.data.entities.series

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto

/**
 * Lists default to empty but accept null, and ttl stays reassignable with Long.MIN_VALUE as its
 * default.
 */
data class SeasonEntity(
    val id: String?,
    val title: String?,
    val yearReleased: Int?,
    val episodes: List<VideoEntity>? = emptyList(),
    val series: List<VideoEntity>? = emptyList(),
    var ttl: Long? = Long.MIN_VALUE,
    val pageInfoDto: PageInfoDto?,
    val totalCount: Int? = 0
)
