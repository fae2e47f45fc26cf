/*
 * Describes, as a tree of field and fragment selections, everything the video content fragment
 * reads from a GraphQL response, for the Apollo runtime to walk when it parses or caches that
 * data. Each private list is the sub-selection of one object-valued field and is plugged into
 * __root by the field that owns it. Object fields read through an inline fragment pair a
 * __typename field with a CompiledFragment, so the runtime can match the object's concrete type
 * against possibleTypes. Object properties initialize top to bottom, so every private list sits
 * above __root, which reads them.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.selrano.descarga.data.type.AnalyticsTrackingMetadata
import com.selrano.descarga.data.type.ContentAvailability
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.ContentVertical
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

object videoContentFragmentSelections {
  /**
   * Sub-selection of vodAvailability. isBlocked is declared non-null, so it is present whenever
   * availability is, but reason is nullable, so a reader must cope with a null reason even when
   * isBlocked is true.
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
   * Both bounds of the publish window are nullable DateTime values, so a window can be open-ended
   * on either side, and the publishWindow field that owns this list is itself nullable.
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
   * Only userDownloadable is read from usage. Both it and the contentUsage field are nullable, so
   * there are two levels at which the answer can be missing.
   */
  private val contentUsage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userDownloadable",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * ratingSubValues uses notNull().list().notNull(), which is [String!]!: the list itself is never
   * null and holds no null entries, though it may be empty.
   */
  private val ratings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ratingSourceLink",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ratingSubValues",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "ratingValue",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * roles follows the same [ContributorRole!]! pattern as ratingSubValues, so each contributor has
   * a non-null name and a non-null, possibly empty, list of roles.
   */
  private val contributors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "roles",
      type = ContributorRole.type.notNull().list().notNull()
    ).build()
  )

  private val copyrightOwners: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  private val supplier: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each image asset is read through a fragment on ImageAsset. The runtime compares the item's
   * __typename with possibleTypes, and on a match it applies the fields from
   * imageAssetFragmentSelections.__root, so those fields join this tree.
   */
  private val imageAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(
      selections = imageAssetFragmentSelections.__root
    ).build()
  )

  /**
   * The four onVideoType lists share one shape: __typename plus a fragment that pulls in the
   * matching video type selection object's __root. videoTypeData wraps each of them in a second
   * fragment with the same type condition, so a matching object passes the same check twice.
   */
  private val onVideoTypeSeriesData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeSeriesData",
      possibleTypes = listOf("VideoTypeSeriesData")
    ).selections(
      selections = videoTypeSeriesFragmentSelections.__root
    ).build()
  )

  /**
   * Episode branch: its fields come from videoTypeEpisodeFragmentSelections.__root.
   */
  private val onVideoTypeEpisodeData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeEpisodeData",
      possibleTypes = listOf("VideoTypeEpisodeData")
    ).selections(
      selections = videoTypeEpisodeFragmentSelections.__root
    ).build()
  )

  /**
   * Movie branch: its fields come from videoTypeMovieFragmentSelections.__root.
   */
  private val onVideoTypeMovieData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeMovieData",
      possibleTypes = listOf("VideoTypeMovieData")
    ).selections(
      selections = videoTypeMovieFragmentSelections.__root
    ).build()
  )

  /**
   * Extra branch: its fields come from videoTypeExtraFragmentSelections.__root.
   */
  private val onVideoTypeExtraData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeExtraData",
      possibleTypes = listOf("VideoTypeExtraData")
    ).selections(
      selections = videoTypeExtraFragmentSelections.__root
    ).build()
  )

  /**
   * Picks the branch that fits the concrete type of videoTypeData. If __typename is
   * "VideoTypeMovieData", only the third fragment matches and its nested fragment matches too, so
   * the fields read are those of videoTypeMovieFragmentSelections, namely playbackData. A
   * __typename that none of the four conditions names gets only __typename itself.
   */
  private val videoTypeData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeSeriesData",
      possibleTypes = listOf("VideoTypeSeriesData")
    ).selections(
      selections = onVideoTypeSeriesData
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeEpisodeData",
      possibleTypes = listOf("VideoTypeEpisodeData")
    ).selections(
      selections = onVideoTypeEpisodeData
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeMovieData",
      possibleTypes = listOf("VideoTypeMovieData")
    ).selections(
      selections = onVideoTypeMovieData
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeExtraData",
      possibleTypes = listOf("VideoTypeExtraData")
    ).selections(
      selections = onVideoTypeExtraData
    ).build()
  )

  /**
   * Analytics metadata is read through a fragment on AnalyticsTrackingMetadata, reusing
   * analyticsTrackingMetadataFragmentSelections.__root, and the owning field is declared non-null.
   */
  private val detailPageAnalyticsMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnalyticsTrackingMetadata",
      possibleTypes = listOf("AnalyticsTrackingMetadata")
    ).selections(
      selections = analyticsTrackingMetadataFragmentSelections.__root
    ).build()
  )

  /**
   * Top-level selection of the fragment. Scalar and enum fields such as videoType and badges carry
   * no sub-selection, while each object-valued field attaches the private list above through
   * selections. The notNull wrappers record which fields and list items the schema declares
   * non-null.
   */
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
      name = "withinPublishWindow",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "vodAvailability",
      type = ContentAvailability.type.notNull()
    ).selections(
      selections = vodAvailability
    ).build(),
    CompiledField.Builder(
      name = "publishWindow",
      type = PublishWindow.type
    ).selections(
      selections = publishWindow
    ).build(),
    CompiledField.Builder(
      name = "contentUsage",
      type = Usage.type
    ).selections(
      selections = contentUsage
    ).build(),
    CompiledField.Builder(
      name = "ratings",
      type = Rating.type.notNull().list().notNull()
    ).selections(
      selections = ratings
    ).build(),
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
      name = "genres",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "contributors",
      type = Contributor.type.notNull().list().notNull()
    ).selections(
      selections = contributors
    ).build(),
    CompiledField.Builder(
      name = "copyrightNotice",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "copyrightOwners",
      type = CopyrightOwner.type.notNull().list().notNull()
    ).selections(
      selections = copyrightOwners
    ).build(),
    CompiledField.Builder(
      name = "supplier",
      type = CopyrightSupplier.type
    ).selections(
      selections = supplier
    ).build(),
    CompiledField.Builder(
      name = "imageAssets",
      type = ImageAsset.type.notNull().list().notNull()
    ).selections(
      selections = imageAssets
    ).build(),
    CompiledField.Builder(
      name = "contentVertical",
      type = ContentVertical.type
    ).build(),
    CompiledField.Builder(
      name = "videoType",
      type = VideoType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoTypeData",
      type = VideoTypeData.type.notNull()
    ).selections(
      selections = videoTypeData
    ).build(),
    CompiledField.Builder(
      name = "badges",
      type = ContentBadge.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "detailPageAnalyticsMetadata",
      type = AnalyticsTrackingMetadata.type.notNull()
    ).selections(
      selections = detailPageAnalyticsMetadata
    ).build()
  )
}
