/*
 * Holds an analytics fragment as a list of keys paired with optional string values.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AnalyticsTrackingMetadataFragment(
  val keyValues: List<KeyValue>
) : Fragment.Data {
  data class KeyValue(
    val key: String,
    val value: String?
  )
}
