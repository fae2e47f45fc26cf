/*
 * Holds series counts, subtype and a reverse-order flag as Apollo fragment data, with no seasons
 * connection.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.SeriesType

data class VideoTypeSeriesSmallFragment(
    val seasonsCount: Int,
    val episodesCount: Int,
    val seriesSubType: SeriesType,
    val hasReverseOrder: Boolean
) : Fragment.Data
