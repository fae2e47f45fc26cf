/*
 * Declares, as Apollo CompiledSelection trees, the fields selected for a module that carries
 * identifiers, call-to-action texts, header and disclaimer text parts, and fill images for several
 * device shapes. Each private list is the sub-selection for one object or list field in __root. It
 * asks for __typename and spreads the shared TextPart or ImageAsset fragment selections, so those
 * nested fields are defined once in their own objects. Only __root is visible outside this object.
 * Kotlin initializes object properties in declaration order, so the private lists must stay above
 * __root, which reads them.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.TextPart
import com.selrano.descarga.data.type.UiModuleType

internal object accountSuccessFragmentSelections {
  /**
   * Requests __typename plus every field of textPartFragmentSelections.__root, applied only when
   * the element's concrete type is TextPart; possibleTypes names that single type.
   */
  private val __avodHeader: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf("TextPart")
        )
      .selections(textPartFragmentSelections.__root)
      .build()
   )

  /**
   * Same shape as __avodHeader, kept as its own list and attached to avodSubHeader.
   */
  private val __avodSubHeader: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf("TextPart")
        )
      .selections(textPartFragmentSelections.__root)
      .build()
   )

  /**
   * Same text part shape, attached to svodHeader.
   */
  private val __svodHeader: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf("TextPart")
        )
      .selections(textPartFragmentSelections.__root)
      .build()
   )

  /**
   * Same text part shape, attached to svodSubHeader.
   */
  private val __svodSubHeader: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf("TextPart")
        )
      .selections(textPartFragmentSelections.__root)
      .build()
   )

  /**
   * Sub-selection for an image field: __typename and, when the object is an ImageAsset, every
   * field from imageAssetFragmentSelections.__root. The other five fill image lists repeat this
   * shape.
   */
  private val __ctvFillImage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
        )
      .selections(imageAssetFragmentSelections.__root)
      .build()
   )

  /**
   * Image shape for desktopFillImage.
   */
  private val __desktopFillImage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
        )
      .selections(imageAssetFragmentSelections.__root)
      .build()
   )

  /**
   * Image shape for the non-null landscapeFillImage, which is aliased in __root.
   */
  private val __landscapeFillImage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
        )
      .selections(imageAssetFragmentSelections.__root)
      .build()
   )

  /**
   * Text part shape again, here for the legalDisclaimer list.
   */
  private val __legalDisclaimer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf("TextPart")
        )
      .selections(textPartFragmentSelections.__root)
      .build()
   )

  /**
   * Image shape for mobileFillImage.
   */
  private val __mobileFillImage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
        )
      .selections(imageAssetFragmentSelections.__root)
      .build()
   )

  /**
   * Image shape for the non-null portraitFillImage, which is aliased in __root.
   */
  private val __portraitFillImage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
        )
      .selections(imageAssetFragmentSelections.__root)
      .build()
   )

  /**
   * Image shape for tabletFillImage, the last of the six image sub-selections.
   */
  private val __tabletFillImage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
        )
      .selections(imageAssetFragmentSelections.__root)
      .build()
   )

  /**
   * Type wrappers read inside out: TextPart.type.notNull().list().notNull() means [TextPart!]!, so
   * the four header lists and legalDisclaimer are non-null lists of non-null items. The five CTA
   * texts and four of the six images may be null. landscapeFillImage and portraitFillImage are the
   * only required images, and both carry aliases, so their data arrives under
   * accountSuccessLandscapeFillImage and accountSuccessPortraitFillImage rather than under the
   * schema names.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "trackingId",
      type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "moduleType",
      type = UiModuleType.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "optInNotificationsCtaText",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "downloadAndOpenAppCtaText",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "continueWebCtaText",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "subscribeCtaText",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "notNowCtaText",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "avodHeader",
      type = TextPart.type.notNull().list().notNull()
      )
      .selections(__avodHeader)
      .build(),
      CompiledField.Builder(
      name = "avodSubHeader",
      type = TextPart.type.notNull().list().notNull()
      )
      .selections(__avodSubHeader)
      .build(),
      CompiledField.Builder(
      name = "svodHeader",
      type = TextPart.type.notNull().list().notNull()
      )
      .selections(__svodHeader)
      .build(),
      CompiledField.Builder(
      name = "svodSubHeader",
      type = TextPart.type.notNull().list().notNull()
      )
      .selections(__svodSubHeader)
      .build(),
      CompiledField.Builder(
      name = "ctvFillImage",
      type = ImageAsset.type
      )
      .selections(__ctvFillImage)
      .build(),
      CompiledField.Builder(
      name = "desktopFillImage",
      type = ImageAsset.type
      )
      .selections(__desktopFillImage)
      .build(),
      CompiledField.Builder(
      name = "landscapeFillImage",
      type = ImageAsset.type.notNull()
      )
      .alias("accountSuccessLandscapeFillImage")
      .selections(__landscapeFillImage)
      .build(),
      CompiledField.Builder(
      name = "legalDisclaimer",
      type = TextPart.type.notNull().list().notNull()
      )
      .selections(__legalDisclaimer)
      .build(),
      CompiledField.Builder(
      name = "mobileFillImage",
      type = ImageAsset.type
      )
      .selections(__mobileFillImage)
      .build(),
      CompiledField.Builder(
      name = "portraitFillImage",
      type = ImageAsset.type.notNull()
      )
      .alias("accountSuccessPortraitFillImage")
      .selections(__portraitFillImage)
      .build(),
      CompiledField.Builder(
      name = "tabletFillImage",
      type = ImageAsset.type
      )
      .selections(__tabletFillImage)
      .build()
   )
}
