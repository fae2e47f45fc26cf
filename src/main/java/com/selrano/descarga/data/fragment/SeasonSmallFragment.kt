package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Compact data needed for a season.
 */
public data class SeasonSmallFragment(
  /**
   * The uuid of the season
   */
  val id: String?,
  /**
   * The title of the season
   */
  val title: String?,
  /**
   * The year season aired
   */
  val yearReleased: Int?,
) : Fragment.Data
