/*
 * Describes a carousel module with a required id, tracking id and type, and an optional title.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiModuleType

data class ContinueWatchingCarouselFragment(
  val id: String,
  val trackingId: String,
  val title: String?,
  val moduleType: UiModuleType
) : Fragment.Data
