/*
 * Holds one video's fields as immutable values, with nested data classes for grouped parts such as
 * its publish window, availability, ratings and images. Image assets hold a separate
 * ImageAssetFragment instead of their own fields.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.VideoType
import java.util.Date

/**
 * Lists are non-null, so an absent value is an empty list. Scalar details are nullable, so callers
 * must handle null.
 */
data class VideoBasicFragment(
    val id: String,
    val dateModified: Date?,
    val dateReleased: Date?,
    val copyrightYear: Int?,
    val publishWindow: PublishWindow?,
    val vodAvailability: VodAvailability,
    val contentUsage: ContentUsage?,
    val ratings: List<Rating>,
    val language: String?,
    val title: String?,
    val description: String?,
    val headline: String?,
    val keywords: List<String>,
    val copyrightNotice: String?,
    val copyrightOwners: List<CopyrightOwner>,
    val supplier: Supplier?,
    val imageAssets: List<ImageAsset>,
    val videoType: VideoType,
    @Deprecated(message = "Use genresV2 instead")
    val genres: List<String>,
    val badges: List<ContentBadge>,
) : Fragment.Data {
  /**
   * Both dates are nullable, so a window may lack its start, its end, or both.
   */
  data class PublishWindow(
      val endDate: Date?,
      val startDate: Date?,
  )

  /**
   * isBlocked is always set, but reason is nullable, so a blocked video may have no stated reason.
   */
  data class VodAvailability(
      val isBlocked: Boolean,
      val reason: ContentBlockReason?,
  )

  /**
   * userDownloadable is nullable, so null is a third state apart from false.
   */
  data class ContentUsage(
      val userDownloadable: Boolean?,
  )

  data class Rating(
      val ratingValue: String,
      val ratingSubValues: List<String>,
      val ratingSourceLink: String,
  )

  data class CopyrightOwner(
      val name: String?,
  )

  data class Supplier(
      val name: String?,
  )

  /**
   * Keeps the __typename next to the Fragments wrapper, which holds the image data as an
   * ImageAssetFragment.
   */
  data class ImageAsset(
      val __typename: String,
      val fragments: Fragments,
  ) {
    data class Fragments(
        val imageAssetFragment: ImageAssetFragment,
    )
  }
}
