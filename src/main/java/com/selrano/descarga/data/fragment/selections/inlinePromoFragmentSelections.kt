/*
 * Describes the inline promo fragment's selection set, which matches the inline page fragment
 * field for field, except that its two required images take a promo alias and a priceText list of
 * text parts stands where the header was. Every object field reads its contents through a private
 * sub-selection that checks __typename and spreads the shared ImageAsset or TextPart selection.
 * These lists are declared before __root because Kotlin initialises object properties top to
 * bottom and __root reads them when it is built.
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

public object inlinePromoFragmentSelections {
  /**
   * The landscape image is read through imageAssetFragmentSelections.__root once __typename is
   * confirmed as ImageAsset, the only entry in possibleTypes.
   */
  private val __landscapeFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  private val __portraitFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * This list serves mobileFillImage, which __root declares as nullable, so an absent mobile image
   * yields null rather than this sub-selection being applied.
   */
  private val __mobileFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  private val __ctvFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * Each priceText element is matched on __typename and then read with the shared TextPart fields.
   */
  private val __priceText: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf("TextPart")
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * The two required images come back under promoLandscapeFillImage and promoPortraitFillImage,
   * keys that differ from the page fragment's, so both fragments can be read side by side without
   * clashing; priceText is typed [TextPart!]!, so it may be empty but never null.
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
      name = "moduleType",
      type = UiModuleType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ctaText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ctaUrlPath",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "landscapeFillImage",
      type = ImageAsset.type.notNull()
    ).alias("promoLandscapeFillImage").selections(__landscapeFillImage).build(),
    CompiledField.Builder(
      name = "portraitFillImage",
      type = ImageAsset.type.notNull()
    ).alias("promoPortraitFillImage").selections(__portraitFillImage).build(),
    CompiledField.Builder(
      name = "mobileFillImage",
      type = ImageAsset.type
    ).selections(__mobileFillImage).build(),
    CompiledField.Builder(
      name = "ctvFillImage",
      type = ImageAsset.type
    ).selections(__ctvFillImage).build(),
    CompiledField.Builder(
      name = "priceText",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__priceText).build()
  )
}
