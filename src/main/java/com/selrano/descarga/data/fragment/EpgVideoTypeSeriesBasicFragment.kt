/*
 * Holds a series' season and episode counts and its subtype as parsed fragment data.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.SeriesType

data class EpgVideoTypeSeriesBasicFragment(
  val seasonsCount: Int,
  val episodesCount: Int,
  val seriesSubType: SeriesType
) : Fragment.Data
