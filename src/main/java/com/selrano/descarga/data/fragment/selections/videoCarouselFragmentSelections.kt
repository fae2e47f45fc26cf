/*
 * Describes, as Apollo compiled selections, the field tree requested for one video carousel
 * module: identifiers, title, module type, treatment, an optional paginated connection of video
 * cards, fill images and sponsor metadata. Each private list is the sub-selection of one
 * object-typed field. __root joins them so that data nests root, then contents, then edges, then
 * node, then each card's images and video. Image, page-info and video fields are not spelled out
 * here; they are taken from the shared roots of imageAssetFragmentSelections,
 * pageInfoFragmentSelections and videoCarouselSmallFragmentSelections.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.SponsorMetadata
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.UiVideoCard
import com.selrano.descarga.data.type.UiVideoCardConnection
import com.selrano.descarga.data.type.UiVideoCardEdge
import com.selrano.descarga.data.type.VideoContent

/**
 * Kotlin runs an object's property initialisers once, in declaration order, when the object is
 * first accessed, which is why each nested list sits above the list that references it and __root
 * comes last.
 */
internal object videoCarouselFragmentSelections {
  /**
   * __typename is selected beside the fragment so a response object's concrete type can be checked
   * against possibleTypes; the fragment's fields apply only when __typename is ImageAsset.
   */
  private val __heroImage: List<CompiledSelection> = listOf(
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
   * Every ImageAsset-typed field in this object gets its own list, but each nests the same
   * imageAssetFragmentSelections.__root, so a change to that root changes all of them at once.
   */
  private val __logoImage: List<CompiledSelection> = listOf(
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
   * A card's video is read through videoCarouselSmallFragmentSelections.__root, applied only when
   * __typename is VideoContent.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(
      selections = videoCarouselSmallFragmentSelections.__root
    ).build()
  )

  /**
   * The card's plain image uses the same ImageAsset fragment as the other image fields.
   */
  private val __image: List<CompiledSelection> = listOf(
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
   * Sub-selection for the second heroImage entry in __node; it holds the same two selections as
   * __heroImage.
   */
  private val __heroImage1: List<CompiledSelection> = listOf(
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
   * Every field of a card is nullable, so a card may come back with any of them missing;
   * clickTrackingJson is a JSON scalar and therefore a leaf with no sub-selection. heroImage is
   * listed twice, each entry with its own list whose content is the same.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickTrackingJson",
      type = JSON.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "heroImage",
      type = ImageAsset.type
    ).selections(
      selections = __heroImage
    ).build(),
    CompiledField.Builder(
      name = "logoImage",
      type = ImageAsset.type
    ).selections(
      selections = __logoImage
    ).build(),
    CompiledField.Builder(
      name = "video",
      type = VideoContent.type
    ).selections(
      selections = __video
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = ImageAsset.type
    ).selections(
      selections = __image
    ).build(),
    CompiledField.Builder(
      name = "heroImage",
      type = ImageAsset.type
    ).selections(
      selections = __heroImage1
    ).build()
  )

  /**
   * An edge pairs a nullable card, read with __node, with a required cursor string.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = UiVideoCard.type
    ).selections(
      selections = __node
    ).build(),
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Page information is delegated to pageInfoFragmentSelections.__root behind a PageInfo type
   * condition.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(
      selections = pageInfoFragmentSelections.__root
    ).build()
  )

  /**
   * edges is typed [UiVideoCardEdge!]!, so both the list and every entry must be present, though
   * an empty list is allowed; pageInfo is required as well.
   */
  private val __contents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = UiVideoCardEdge.type.notNull().list().notNull()
    ).selections(
      selections = __edges
    ).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(
      selections = __pageInfo
    ).build()
  )

  /**
   * landscapeFillImage and portraitFillImage are nullable on the module and each nests the shared
   * ImageAsset fragment.
   */
  private val __landscapeFillImage: List<CompiledSelection> = listOf(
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

  private val __portraitFillImage: List<CompiledSelection> = listOf(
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
   * Sub-selection for the sponsor logo; its content matches the other ImageAsset lists.
   */
  private val __logoImage1: List<CompiledSelection> = listOf(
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
   * sponsorMetadata is nullable, but when it is present its logoImage is required (ImageAsset!).
   */
  private val __sponsorMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "logoImage",
      type = ImageAsset.type.notNull()
    ).selections(
      selections = __logoImage1
    ).build()
  )

  /**
   * id, trackingId, moduleType and treatment are required; the other fields may be null. contents
   * has a pagination argument bound to the CompiledVariable videoContentsPagination, so its value
   * comes from the operation's variables when the field is resolved, not from a literal fixed
   * here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "trackingId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "moduleType",
      type = UiModuleType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contents",
      type = UiVideoCardConnection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "pagination",
          value = CompiledVariable("videoContentsPagination")
        ).build()
      )
    ).selections(
      selections = __contents
    ).build(),
    CompiledField.Builder(
      name = "treatment",
      type = UiCarouselTreatment.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "landscapeFillImage",
      type = ImageAsset.type
    ).selections(
      selections = __landscapeFillImage
    ).build(),
    CompiledField.Builder(
      name = "portraitFillImage",
      type = ImageAsset.type
    ).selections(
      selections = __portraitFillImage
    ).build(),
    CompiledField.Builder(
      name = "sponsorMetadata",
      type = SponsorMetadata.type
    ).selections(
      selections = __sponsorMetadata
    ).build()
  )
}
