package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Navigation Section payload tracking data
 */
data class TrackingNavigationSectionInput(
  val urlPath: String,
  val pageItemId: Optional<String?> = Optional.Absent,
  val epgCategoryId: Optional<String?> = Optional.Absent
)
