/*
 * Holds one video asset's data as an Apollo GraphQL fragment result: a read-only value built from
 * nested data classes that mirror the nested selections. Nullable fields may be absent. List
 * fields and the non-null objects vodAvailability, videoTypeData and detailPageAnalyticsMetadata
 * are always present, though a list may be empty. Shared sub-selections are not copied inline;
 * each sits in a Fragments holder that exposes another fragment class, so callers read
 * asset.imageAssets[0].fragments.imageAssetFragment. The video's kind appears both as the
 * videoType enum and as the __typename inside videoTypeData.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.VideoType
import java.util.Date

/**
 * As a data class it compares every field in equals and hashCode, so two results with equal
 * content, down to list items and dates, count as equal.
 */
public data class VideoAssetFragment(
  public val id: String,
  public val dateModified: Date?,
  public val dateReleased: Date?,
  public val copyrightYear: Int?,
  public val publishWindow: PublishWindow?,
  public val vodAvailability: VodAvailability,
  public val contentUsage: ContentUsage?,
  public val ratings: List<Rating>,
  public val language: String?,
  public val title: String?,
  public val description: String?,
  public val headline: String?,
  public val keywords: List<String>,
  public val copyrightNotice: String?,
  public val copyrightOwners: List<CopyrightOwner>,
  public val supplier: Supplier?,
  public val imageAssets: List<ImageAsset>,
  public val videoType: VideoType,
  public val videoTypeData: VideoTypeData,
  @Deprecated("Use genresV2 instead")
  public val genres: List<String>,
  public val badges: List<ContentBadge>,
  public val detailPageAnalyticsMetadata: DetailPageAnalyticsMetadata,
) : Fragment.Data {
  /**
   * Both bounds are nullable, so a window may be open on either side, and code using it must
   * decide what a missing start or end means.
   */
  public data class PublishWindow(
    public val endDate: Date?,
    public val startDate: Date?,
  )

  /**
   * The type does not tie reason to isBlocked, so a blocked asset may still carry a null reason;
   * check isBlocked first.
   */
  public data class VodAvailability(
    public val isBlocked: Boolean,
    public val reason: ContentBlockReason?,
  )

  public data class ContentUsage(
    public val userDownloadable: Boolean?,
  )

  public data class Rating(
    public val ratingValue: String,
    public val ratingSubValues: List<String>,
    public val ratingSourceLink: String,
  )

  public data class CopyrightOwner(
    public val name: String?,
  )

  public data class Supplier(
    public val name: String?,
  )

  public data class ImageAsset(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val imageAssetFragment: ImageAssetFragment,
    )
  }

  /**
   * Each as-field is typed for one concrete GraphQL type, and __typename names the type actually
   * returned. Callers branch by testing which as-field is non-null.
   */
  public data class VideoTypeData(
    public val __typename: String,
    public val asVideoTypeExtraData: AsVideoTypeExtraData?,
    public val asVideoTypeSeriesData: AsVideoTypeSeriesData?,
    public val asVideoTypeEpisodeData: AsVideoTypeEpisodeData?,
    public val asVideoTypeMovieData: AsVideoTypeMovieData?,
  )

  public data class DetailPageAnalyticsMetadata(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment,
    )
  }

  /**
   * This wrapper and the other three As classes below keep the __typename and hand their fields to
   * a separate fragment class through a Fragments holder.
   */
  public data class AsVideoTypeExtraData(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val videoTypeExtraFragment: VideoTypeExtraFragment,
    )
  }

  public data class AsVideoTypeSeriesData(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val videoTypeSeriesSmallFragment: VideoTypeSeriesSmallFragment,
    )
  }

  public data class AsVideoTypeEpisodeData(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val videoTypeEpisodeFragment: VideoTypeEpisodeFragment,
    )
  }

  public data class AsVideoTypeMovieData(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val videoTypeMovieFragment: VideoTypeMovieFragment,
    )
  }
}
