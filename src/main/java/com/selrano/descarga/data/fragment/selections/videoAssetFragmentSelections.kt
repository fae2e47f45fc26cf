/*
 * Describes, as a fixed tree of Apollo compiled selections, every field the video asset fragment
 * requests: plain values, nested objects such as availability and ratings, and polymorphic parts
 * resolved by __typename. Each private list is the sub-selection for one object-typed field and is
 * attached to __root through selections(). Image assets, video type data and analytics metadata
 * reuse the __root lists of other fragment selection objects. The notNull() and list() wrappers
 * record which values may be absent when the Apollo runtime walks this tree against response or
 * cache data.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.AnalyticsTrackingMetadata
import com.selrano.descarga.data.type.ContentAvailability
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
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
 * Kotlin runs these property initializers top to bottom when the object is first used, so each
 * sub-list stays above the list that refers to it; __videoTypeData needs the four __onVideoType
 * lists and __root needs all of them. Reading another object's __root here first initializes that
 * object.
 */
internal object videoAssetFragmentSelections {
  /**
   * Both dates are nullable DateTime values, so a publish window may come back with either end
   * missing, and publishWindow itself is nullable in __root.
   */
  private val __publishWindow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = DateTime.type
    ).build()
  )

  /**
   * isBlocked is non-null, so every availability object carries the flag, while reason is a
   * nullable ContentBlockReason that may be absent whatever the flag holds.
   */
  private val __vodAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isBlocked",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reason",
      type = ContentBlockReason.type
    ).build()
  )

  /**
   * contentUsage is nullable in __root and userDownloadable is nullable inside it, so both levels
   * have to be checked.
   */
  private val __contentUsage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userDownloadable",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * ratingValue and ratingSourceLink are required strings; ratingSubValues is typed [String!]!, so
   * neither the list nor its items are null, though the list can still be empty.
   */
  private val __ratings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ratingValue",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ratingSubValues",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "ratingSourceLink",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __copyrightOwners: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same shape as the owner selection, but supplier itself is a single nullable object in __root
   * rather than a list.
   */
  private val __supplier: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is selected next to the fragment so the runtime can compare it with the ImageAsset
   * type condition before applying imageAssetFragmentSelections.__root.
   */
  private val __imageAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(
      selections = imageAssetFragmentSelections.__root
    )
    .build()
  )

  /**
   * Inner selections for the VideoTypeExtraData branch of __videoTypeData: __typename again, then
   * the root fields of videoTypeExtraFragmentSelections.
   */
  private val __onVideoTypeExtraData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeExtraData",
      possibleTypes = listOf("VideoTypeExtraData")
    ).selections(
      selections = videoTypeExtraFragmentSelections.__root
    )
    .build()
  )

  /**
   * Series branch: repeats __typename and pulls in videoTypeSeriesSmallFragmentSelections.__root.
   */
  private val __onVideoTypeSeriesData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeSeriesData",
      possibleTypes = listOf("VideoTypeSeriesData")
    ).selections(
      selections = videoTypeSeriesSmallFragmentSelections.__root
    )
    .build()
  )

  /**
   * Episode branch: repeats __typename and pulls in videoTypeEpisodeFragmentSelections.__root.
   */
  private val __onVideoTypeEpisodeData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeEpisodeData",
      possibleTypes = listOf("VideoTypeEpisodeData")
    ).selections(
      selections = videoTypeEpisodeFragmentSelections.__root
    )
    .build()
  )

  /**
   * Movie branch: repeats __typename and pulls in videoTypeMovieFragmentSelections.__root.
   */
  private val __onVideoTypeMovieData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeMovieData",
      possibleTypes = listOf("VideoTypeMovieData")
    ).selections(
      selections = videoTypeMovieFragmentSelections.__root
    )
    .build()
  )

  /**
   * videoTypeData is polymorphic, and the returned __typename decides which of the four inline
   * fragments applies. For example, a value with __typename VideoTypeMovieData matches only the
   * last entry, which nests __onVideoTypeMovieData and so reaches the movie fragment's fields. A
   * type name not listed here leaves only __typename selected.
   */
  private val __videoTypeData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeExtraData",
      possibleTypes = listOf("VideoTypeExtraData")
    ).selections(
      selections = __onVideoTypeExtraData
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeSeriesData",
      possibleTypes = listOf("VideoTypeSeriesData")
    ).selections(
      selections = __onVideoTypeSeriesData
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeEpisodeData",
      possibleTypes = listOf("VideoTypeEpisodeData")
    ).selections(
      selections = __onVideoTypeEpisodeData
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeMovieData",
      possibleTypes = listOf("VideoTypeMovieData")
    ).selections(
      selections = __onVideoTypeMovieData
    )
    .build()
  )

  /**
   * Analytics metadata is read only through the AnalyticsTrackingMetadata fragment, with
   * __typename kept for matching its type condition.
   */
  private val __detailPageAnalyticsMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnalyticsTrackingMetadata",
      possibleTypes = listOf("AnalyticsTrackingMetadata")
    ).selections(
      selections = analyticsTrackingMetadataFragmentSelections.__root
    )
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dateModified",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "dateReleased",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "copyrightYear",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "publishWindow",
      type = PublishWindow.type
    ).selections(
      selections = __publishWindow
    )
    .build(),
    CompiledField.Builder(
      name = "vodAvailability",
      type = ContentAvailability.type.notNull()
    ).selections(
      selections = __vodAvailability
    )
    .build(),
    CompiledField.Builder(
      name = "contentUsage",
      type = Usage.type
    ).selections(
      selections = __contentUsage
    )
    .build(),
    CompiledField.Builder(
      name = "ratings",
      type = Rating.type.notNull().list().notNull()
    ).selections(
      selections = __ratings
    )
    .build(),
    CompiledField.Builder(
      name = "language",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "headline",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "keywords",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "copyrightNotice",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "copyrightOwners",
      type = CopyrightOwner.type.notNull().list().notNull()
    ).selections(
      selections = __copyrightOwners
    )
    .build(),
    CompiledField.Builder(
      name = "supplier",
      type = CopyrightSupplier.type
    ).selections(
      selections = __supplier
    )
    .build(),
    CompiledField.Builder(
      name = "imageAssets",
      type = ImageAsset.type.notNull().list().notNull()
    ).selections(
      selections = __imageAssets
    )
    .build(),
    CompiledField.Builder(
      name = "videoType",
      type = VideoType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoTypeData",
      type = VideoTypeData.type.notNull()
    ).selections(
      selections = __videoTypeData
    )
    .build(),
    CompiledField.Builder(
      name = "genres",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "badges",
      type = ContentBadge.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "detailPageAnalyticsMetadata",
      type = AnalyticsTrackingMetadata.type.notNull()
    ).selections(
      selections = __detailPageAnalyticsMetadata
    )
    .build()
  )
}
