/*
 * Holds a parsed recommended-for-you carousel module; only title may be null, and all other fields
 * are required.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType

data class RecommendedForYouCarouselFragment(
  val id: String,
  val trackingId: String,
  val title: String?,
  val moduleType: UiModuleType,
  val treatment: UiCarouselTreatment
) : Fragment.Data
