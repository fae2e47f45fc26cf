/*
 * Holds a call-to-action label and its URL path as fragment data.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

data class HeroPageFragment(
  val ctaText: String,
  val ctaUrlPath: String
) : Fragment.Data
