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
 * All members are immutable lists, built once when the object is first accessed.
 */
internal object videoCarouselSmallFragmentSelections {
  /**
   * publishWindow itself is nullable, and both of its DateTime scalars are nullable too, so either
   * date may be absent even when the window is present.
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
   * vodAvailability is required on the video; inside it isBlocked is a required boolean, while
   * reason is a nullable ContentBlockReason leaf with no sub-selection.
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
   * Only the nullable userDownloadable flag is selected, so a null Usage object and a null flag
   * inside a present Usage are separate cases for a reader.
   */
  private val __contentUsage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userDownloadable",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Each rating has three required members; ratingSubValues is a required list of required
   * strings, so [] is accepted but null or [null] is not.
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
   * Each owner selects only a nullable name, and owners come as a required list of required
   * objects.
   */
  private val __copyrightOwners: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * supplier is a single nullable object whose name is also nullable.
   */
  private val __supplier: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each image asset carries __typename plus the shared ImageAsset fragment, which applies when
   * __typename is ImageAsset.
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
    ).build()
  )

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
    ).selections(
      selections = __publishWindow
    ).build(),
    CompiledField.Builder(
      name = "vodAvailability",
      type = ContentAvailability.type.notNull()
    ).selections(
      selections = __vodAvailability
    ).build(),
    CompiledField.Builder(
      name = "contentUsage",
      type = Usage.type
    ).selections(
      selections = __contentUsage
    ).build(),
    CompiledField.Builder(
      name = "ratings",
      type = Rating.type.notNull().list().notNull()
    ).selections(
      selections = __ratings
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
      name = "copyrightNotice",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "copyrightOwners",
      type = CopyrightOwner.type.notNull().list().notNull()
    ).selections(
      selections = __copyrightOwners
    ).build(),
    CompiledField.Builder(
      name = "supplier",
      type = CopyrightSupplier.type
    ).selections(
      selections = __supplier
    ).build(),
    CompiledField.Builder(
      name = "imageAssets",
      type = ImageAsset.type.notNull().list().notNull()
    ).selections(
      selections = __imageAssets
    ).build(),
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
