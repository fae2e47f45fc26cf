package com.selrano.descarga.helpers

import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto

/**
 * Keeps the continue-watching row to one card per series: the server lists every episode in
 * progress, the row shows only the most recent one of each series.
 */
object ContinueWatchingHelper {

    /**
     * The list comes most recent first, so the first episode met of a series stays and later
     * episodes of the same series are dropped; movies and other non-episodes all stay, in order.
     */
    fun cleanSeriesEpisodes(items: List<ContentsEdgeDto>): List<ContentsEdgeDto> {
        // Series ids already kept. The filter runs in list order, so the first episode of each
        // series wins.
        val seenSeries = mutableSetOf<String>()
        return items.filter { item ->
            val video = item.node?.video
            // A non-episode gives a null id and is always kept, even when it carries a series id.
            val seriesId = video?.takeIf { it.isEpisode() }?.seriesIdFromEpisode
            // An episode without a series id cannot be grouped, so it is kept as it is.
            seriesId.isNullOrEmpty() || seenSeries.add(seriesId)
        }
    }
}
