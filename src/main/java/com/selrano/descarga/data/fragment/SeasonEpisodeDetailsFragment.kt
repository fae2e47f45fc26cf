/*
 * Holds one season episode's detail data as an Apollo fragment result, with no logic of its own.
 * Nested data classes group related fields. Reused fragment types are reached through `__typename`
 * plus a `Fragments` wrapper. Equality and copying come from the data-class members.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.ContributorRole
import com.selrano.descarga.data.type.VideoType
import java.util.Date

/**
 * Only id, the list fields, videoType, videoTypeData, vodAvailability and
 * detailPageAnalyticsMetadata are non-null, so an empty response still needs empty lists here,
 * never null.
 */
data class SeasonEpisodeDetailsFragment(
    val id: String,
    val dateModified: Date?,
    val dateReleased: Date?,
    val copyrightYear: Int?,
    val withinPublishWindow: Boolean?,
    val publishWindow: PublishWindow?,
    val contentUsage: ContentUsage?,
    val ratings: List<Rating>,
    val language: String?,
    val title: String?,
    val description: String?,
    val headline: String?,
    val keywords: List<String>,
    @Deprecated(message = "Use genresV2 instead")
    val genres: List<String>,
    val contributors: List<Contributor>,
    val copyrightNotice: String?,
    val copyrightOwners: List<CopyrightOwner>,
    val supplier: Supplier?,
    val imageAssets: List<ImageAsset>,
    val badges: List<ContentBadge>,
    val videoType: VideoType,
    val videoTypeData: VideoTypeData,
    val vodAvailability: VodAvailability,
    val detailPageAnalyticsMetadata: DetailPageAnalyticsMetadata
) : Fragment.Data {
  /**
   * Either bound may be null, and nothing here checks that startDate comes before endDate.
   */
  data class PublishWindow(
      val endDate: Date?,
      val startDate: Date?
  )

  data class ContentUsage(
      val userDownloadable: Boolean?
  )

  data class Rating(
      val ratingSourceLink: String,
      val ratingSubValues: List<String>,
      val ratingValue: String
  )

  data class Contributor(
      val name: String,
      val roles: List<ContributorRole>
  )

  data class CopyrightOwner(
      val name: String?
  )

  data class Supplier(
      val name: String?
  )

  /**
   * Image fields live in the shared ImageAssetFragment, read as fragments.imageAssetFragment, not
   * on this class.
   */
  data class ImageAsset(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val imageAssetFragment: ImageAssetFragment
    )
  }

  /**
   * The object is always present but its episode branch is nullable, so readers must handle a null
   * asVideoTypeEpisodeData.
   */
  data class VideoTypeData(
      val __typename: String,
      val asVideoTypeEpisodeData: AsVideoTypeEpisodeData?
  )

  /**
   * isBlocked is always set, while reason may be null whether or not the content is blocked.
   */
  data class VodAvailability(
      val isBlocked: Boolean,
      val reason: ContentBlockReason?
  )

  data class DetailPageAnalyticsMetadata(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment
    )
  }

  /**
   * Full path to the episode data:
   * videoTypeData.asVideoTypeEpisodeData?.fragments.seasonEpisodeVideoTypeEpisodeFragment.
   */
  data class AsVideoTypeEpisodeData(
      val __typename: String,
      val fragments: Fragments
  ) {
    data class Fragments(
        val seasonEpisodeVideoTypeEpisodeFragment: SeasonEpisodeVideoTypeEpisodeFragment
    )
  }
}
