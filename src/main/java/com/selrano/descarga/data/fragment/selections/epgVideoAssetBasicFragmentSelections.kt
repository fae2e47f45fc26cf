/*
 * Describes, as Apollo Kotlin compiled selections, the full field tree of a video asset, which
 * Apollo walks field by field when it maps a response or a cached record onto this fragment.
 * Private lists hold the sub-selections of object-typed fields and are attached to their parent
 * fields in __root through selections(). The videoTypeData field selects __typename and then
 * branches into series or episode data, whose leaf fields come from the root lists of
 * epgVideoTypeSeriesBasicFragmentSelections and epgVideoTypeEpisodeBasicFragmentSelections. The
 * private lists sit above the lists that use them, because the object initializes its properties
 * from top to bottom.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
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
import com.selrano.descarga.data.type.PublishWindow
import com.selrano.descarga.data.type.Rating
import com.selrano.descarga.data.type.Usage
import com.selrano.descarga.data.type.VideoType
import com.selrano.descarga.data.type.VideoTypeData

/**
 * Holds only immutable lists, built once when the object is first accessed and never changed
 * afterwards.
 */
public object epgVideoAssetBasicFragmentSelections {
  /**
   * Both dates are nullable, so a window may have only a start, only an end, or neither.
   */
  private val publishWindow: List<CompiledSelection> = listOf(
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
   * isBlocked is non-null and is present in every valid response, while reason is nullable.
   */
  private val vodAvailability: List<CompiledSelection> = listOf(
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
   * The parent contentUsage field is nullable, so userDownloadable can be missing either because
   * the whole object is null or because the flag itself is null.
   */
  private val contentUsage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userDownloadable",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Every rating has a non-null value and a non-null source link; ratingSubValues is built by
   * wrapping from the inside out (notNull, then list, then notNull), which gives [String!]!, so it
   * can be empty but neither the list nor its entries can be null.
   */
  private val ratings: List<CompiledSelection> = listOf(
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

  /**
   * Only the name of each owner is requested, and it is nullable even though the owners list and
   * its items are not.
   */
  private val copyrightOwners: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The supplier object is itself nullable, so name is read only when a supplier is present.
   */
  private val supplier: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Wraps the series branch a second time: __typename plus a fragment whose selections are the
   * series fragment's root list, so fields such as seasonsCount are read only for objects typed
   * VideoTypeSeriesData.
   */
  private val onVideoTypeSeriesData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeSeriesData",
      possibleTypes = listOf("VideoTypeSeriesData")
    ).selections(epgVideoTypeSeriesBasicFragmentSelections.__root)
    .build()
  )

  /**
   * Same shape as the series branch but points at the episode fragment's root list; for example,
   * an object typed VideoTypeEpisodeData gets episodeType, episodeNumber, series with id and
   * title, and shortCode.
   */
  private val onVideoTypeEpisodeData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeEpisodeData",
      possibleTypes = listOf("VideoTypeEpisodeData")
    ).selections(epgVideoTypeEpisodeBasicFragmentSelections.__root)
    .build()
  )

  /**
   * __typename comes first so that the concrete type is known, and each fragment applies only when
   * that name is among its possibleTypes. A VideoTypeSeriesData or VideoTypeEpisodeData object
   * therefore matches exactly one branch, and any other typename matches neither. This list must
   * stay below onVideoTypeSeriesData and onVideoTypeEpisodeData, or it would capture them before
   * they are initialized.
   */
  private val videoTypeData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeSeriesData",
      possibleTypes = listOf("VideoTypeSeriesData")
    ).selections(onVideoTypeSeriesData)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeEpisodeData",
      possibleTypes = listOf("VideoTypeEpisodeData")
    ).selections(onVideoTypeEpisodeData)
    .build()
  )

  /**
   * The five list fields are non-null lists of non-null items, so a result holds an empty list
   * rather than null. publishWindow, contentUsage and supplier are nullable objects whose
   * sub-selections apply only when the object is present. Fields that have no selections(), such
   * as videoType and badges, are leaves.
   */
  public val __root: List<CompiledSelection> = listOf(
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
    ).selections(publishWindow)
    .build(),
    CompiledField.Builder(
      name = "vodAvailability",
      type = ContentAvailability.type.notNull()
    ).selections(vodAvailability)
    .build(),
    CompiledField.Builder(
      name = "contentUsage",
      type = Usage.type
    ).selections(contentUsage)
    .build(),
    CompiledField.Builder(
      name = "ratings",
      type = Rating.type.notNull().list().notNull()
    ).selections(ratings)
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
    ).selections(copyrightOwners)
    .build(),
    CompiledField.Builder(
      name = "supplier",
      type = CopyrightSupplier.type
    ).selections(supplier)
    .build(),
    CompiledField.Builder(
      name = "videoType",
      type = VideoType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoTypeData",
      type = VideoTypeData.type.notNull()
    ).selections(videoTypeData)
    .build(),
    CompiledField.Builder(
      name = "genres",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "badges",
      type = ContentBadge.type.notNull().list().notNull()
    ).build()
  )
}
