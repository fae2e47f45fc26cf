/*
 * Lets an owner choose a season, record each loaded page, toggle loading and release the episode
 * pager.
 */
package com.selrano.descarga.tv.helpers.pagination

import com.selrano.descarga.domain.dtos.series.SeasonDto

interface EpisodesPaginationHandlerDelegate {
    fun invalidatePageInfo(data: SeasonDto, urlPath: String)
    fun initPage(seriesId: String?, seasonId: String?)
    fun isLoading(value: Boolean)
    fun onDestroy()
}
