/*
 * Describes the inline page fragment's selection set: identifiers, module type, call-to-action
 * strings, four image fields and a header made of text parts. Each image field has its own private
 * sub-selection that checks __typename and spreads imageAssetFragmentSelections.__root, and the
 * header does the same with textPartFragmentSelections.__root. The private lists are declared
 * above __root because Kotlin initialises object properties in order, and __root reads them while
 * it is built.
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

public object inlinePageFragmentSelections {
  /**
   * Selecting __typename lets the ImageAsset spread be matched against possibleTypes; the other
   * three image lists below repeat this shape for their own fields.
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
   * In __root the mobile and ctv images are declared without notNull, unlike landscape and
   * portrait, so a response may hold null for them.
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
   * Header elements read the same TextPart fields that the promo fragments use for their text
   * lists.
   */
  private val __header: List<CompiledSelection> = listOf(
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
   * id and trackingId are required GraphQLID values. The landscape and portrait images are
   * aliased, so the response carries them under pageLandscapeFillImage and pagePortraitFillImage
   * instead of their schema names; header is typed [TextPart!]!, so an empty list is valid but
   * null is not.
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
    ).alias("pageLandscapeFillImage").selections(__landscapeFillImage).build(),
    CompiledField.Builder(
      name = "portraitFillImage",
      type = ImageAsset.type.notNull()
    ).alias("pagePortraitFillImage").selections(__portraitFillImage).build(),
    CompiledField.Builder(
      name = "mobileFillImage",
      type = ImageAsset.type
    ).selections(__mobileFillImage).build(),
    CompiledField.Builder(
      name = "ctvFillImage",
      type = ImageAsset.type
    ).selections(__ctvFillImage).build(),
    CompiledField.Builder(
      name = "header",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__header).build()
  )
}
