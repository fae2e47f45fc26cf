/*
 * Holds one channel's data as read from a GraphQL fragment response. The top-level class is
 * Apollo's Fragment.Data type. Each nested wrapper pairs an object's __typename with the shared
 * fragment it carries, so callers reach image, stream and analytics fields through .fragments.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason

/**
 * Lists are non-null but may be empty, while title, number, description and color may each be
 * absent.
 */
data class EpgChannelFragmentNoSchedule(
  val id: String,
  val isLive: Boolean,
  val channelTitle: String?,
  val channelNumber: Int?,
  val channelDescription: String?,
  val backgroundColor: String?,
  val imageAssets: List<ImageAsset>,
  @Deprecated("Use Query.videoStream() with id of this EpgChannel. See comments in Query.videoStream() for more details.")
  val stream: Stream?,
  val badges: List<ContentBadge>,
  val channelAvailability: ChannelAvailability,
  val pageAnalyticsMetadata: PageAnalyticsMetadata
) : Fragment.Data {
  data class ImageAsset(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  data class Stream(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val videoStreamFragment: VideoStreamFragment
    )
  }

  /**
   * The reason is nullable, so a channel may be blocked without a stated reason.
   */
  data class ChannelAvailability(
    val isBlocked: Boolean,
    val reason: ContentBlockReason?
  )

  data class PageAnalyticsMetadata(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment
    )
  }
}
