/*
 * Holds the same three series fields, the two counts and the subtype, for the small fragment
 * variant.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.SeriesType

data class EpgVideoTypeSeriesSmallFragment(
  val seasonsCount: Int,
  val episodesCount: Int,
  val seriesSubType: SeriesType
) : Fragment.Data
