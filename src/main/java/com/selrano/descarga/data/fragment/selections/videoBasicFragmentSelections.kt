/*
 * Builds the Apollo selection tree for the basic video fragment: the same fields and nested
 * objects as videoAssetFragmentSelections, but without videoTypeData and
 * detailPageAnalyticsMetadata. Private lists hold the sub-selections for object fields, and image
 * assets reuse imageAssetFragmentSelections.__root. Everything is joined into __root, the only
 * public list. The nullability wrappers tell the runtime which values may be null.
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
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.PublishWindow
import com.selrano.descarga.data.type.Rating
import com.selrano.descarga.data.type.Usage
import com.selrano.descarga.data.type.VideoType

/**
 * Initializers run in declaration order when the object is first used, so each private list stays
 * above __root, which refers to all of them.
 */
internal object videoBasicFragmentSelections {
  /**
   * Both dates are nullable, and publishWindow is nullable in __root, so either end or the whole
   * window may be missing.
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
   * isBlocked is always present in an availability object; reason is nullable and may be absent.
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
   * Both contentUsage and its userDownloadable flag are nullable.
   */
  private val __contentUsage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userDownloadable",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * ratingValue and ratingSourceLink are required; ratingSubValues is [String!]!, non-null but
   * possibly empty.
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

  /**
   * An owner selects only a nullable name inside the non-null owner list.
   */
  private val __copyrightOwners: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * supplier is a single nullable object whose only field is a nullable name.
   */
  private val __supplier: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename lets the runtime match the ImageAsset type condition before it applies the shared
   * image fragment's fields.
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
   * The lists in this object are separate copies of those in videoAssetFragmentSelections, so a
   * change to a shared field has to be made in both objects to keep the two fragments alike.
   * videoType, genres and badges have no sub-selection and are read as leaf values, and all six
   * list fields are non-null lists of non-null items.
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
      name = "genres",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "badges",
      type = ContentBadge.type.notNull().list().notNull()
    ).build()
  )
}
