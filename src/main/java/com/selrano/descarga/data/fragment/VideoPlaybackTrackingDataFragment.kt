/*
 * Holds the tracking data for a video playback as a GraphQL fragment: optional advertising
 * metadata plus three required untyped JSON values.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoPlaybackTrackingDataFragment(
  val advertisingMetadata: AdvertisingMetadata?,
  val advertisingMetadataJson: Any,
  val analyticsMetadataJson: Any,
  val sharedMetadataJson: Any,
) : Fragment.Data {
  data class AdvertisingMetadata(
    val adUnit: String?,
    val adConfiguration: Any?,
  )
}
