/*
 * Holds a carousel module's response data: required id, tracking id, module type and treatment,
 * plus an optional title.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType

data class TrendingNowCarouselFragment(
  val id: String,
  val trackingId: String,
  val title: String?,
  val moduleType: UiModuleType,
  val treatment: UiCarouselTreatment,
) : Fragment.Data
