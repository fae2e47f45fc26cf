package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.analyticsTrackingMetadataFragmentSelections
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.seasonEpisodeVideoTypeEpisodeFragmentSelections
import com.selrano.descarga.data.type.AnalyticsTrackingMetadata
import com.selrano.descarga.data.type.ContentAvailability
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.Contributor
import com.selrano.descarga.data.type.ContributorRole
import com.selrano.descarga.data.type.CopyrightOwner
import com.selrano.descarga.data.type.CopyrightSupplier
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.PublishWindow
import com.selrano.descarga.data.type.Rating
import com.selrano.descarga.data.type.Usage
import com.selrano.descarga.data.type.VideoType
import com.selrano.descarga.data.type.VideoTypeData

/**
 * Selection tree of seasonEpisodeDetailsFragment, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object seasonEpisodeDetailsFragmentSelections {
  /**
   * The window has the same nullable ends as in heroCarouselVideoContentFragmentSelections. That
   * object keeps its own copy of this list.
   */
  private val __publishWindow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endDate",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "startDate",
      type = DateTime.type
    )
    .build()
  )

  private val __contentUsage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userDownloadable",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * ratingSubValues is [String!]!, so having no sub-values arrives as an empty list and never as
   * null.
   */
  private val __ratings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ratingSourceLink",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "ratingSubValues",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "ratingValue",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __contributors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "roles",
      type = ContributorRole.type.notNull().list().notNull()
    )
    .build()
  )

  private val __copyrightOwners: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  private val __supplier: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * __typename lets the cache match each element against ImageAsset before applying
   * imageAssetFragmentSelections.__root.
   */
  private val __imageAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * This is the inner list of the two-level wrapper used by __videoTypeData. It repeats __typename
   * and applies seasonEpisodeVideoTypeEpisodeFragmentSelections.__root.
   */
  private val __onVideoTypeEpisodeData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeEpisodeData",
      possibleTypes = listOf("VideoTypeEpisodeData")
    ).selections(seasonEpisodeVideoTypeEpisodeFragmentSelections.__root)
    .build()
  )

  /**
   * videoTypeData is non-null but can be some type other than VideoTypeEpisodeData. In that case
   * the fragment's type condition fails, and only __typename is kept.
   */
  private val __videoTypeData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeEpisodeData",
      possibleTypes = listOf("VideoTypeEpisodeData")
    ).selections(__onVideoTypeEpisodeData)
    .build()
  )

  /**
   * This has the same shape as in heroCarouselVideoContentFragmentSelections, with a non-null
   * isBlocked and a nullable reason.
   */
  private val __vodAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isBlocked",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "reason",
      type = ContentBlockReason.type
    )
    .build()
  )

  /**
   * The parent field is non-null, so every episode is expected to carry this object. The
   * __typename check gates analyticsTrackingMetadataFragmentSelections.__root.
   */
  private val __detailPageAnalyticsMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "AnalyticsTrackingMetadata",
      possibleTypes = listOf("AnalyticsTrackingMetadata")
    ).selections(analyticsTrackingMetadataFragmentSelections.__root)
    .build()
  )

  /**
   * The list matches the hero fragment's fields, except that contentVertical is left out and
   * videoTypeData is added. Nothing shares lists between the two objects, so a change meant for
   * both has to be made in each.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "dateModified",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "dateReleased",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "copyrightYear",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "withinPublishWindow",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "publishWindow",
      type = PublishWindow.type
    )
    .selections(__publishWindow)
    .build(),
    CompiledField.Builder(
      name = "contentUsage",
      type = Usage.type
    )
    .selections(__contentUsage)
    .build(),
    CompiledField.Builder(
      name = "ratings",
      type = Rating.type.notNull().list().notNull()
    )
    .selections(__ratings)
    .build(),
    CompiledField.Builder(
      name = "language",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "headline",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "keywords",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "genres",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "contributors",
      type = Contributor.type.notNull().list().notNull()
    )
    .selections(__contributors)
    .build(),
    CompiledField.Builder(
      name = "copyrightNotice",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "copyrightOwners",
      type = CopyrightOwner.type.notNull().list().notNull()
    )
    .selections(__copyrightOwners)
    .build(),
    CompiledField.Builder(
      name = "supplier",
      type = CopyrightSupplier.type
    )
    .selections(__supplier)
    .build(),
    CompiledField.Builder(
      name = "imageAssets",
      type = ImageAsset.type.notNull().list().notNull()
    )
    .selections(__imageAssets)
    .build(),
    CompiledField.Builder(
      name = "badges",
      type = ContentBadge.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "videoType",
      type = VideoType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "videoTypeData",
      type = VideoTypeData.type.notNull()
    )
    .selections(__videoTypeData)
    .build(),
    CompiledField.Builder(
      name = "vodAvailability",
      type = ContentAvailability.type.notNull()
    )
    .selections(__vodAvailability)
    .build(),
    CompiledField.Builder(
      name = "detailPageAnalyticsMetadata",
      type = AnalyticsTrackingMetadata.type.notNull()
    )
    .selections(__detailPageAnalyticsMetadata)
    .build()
  )
}
