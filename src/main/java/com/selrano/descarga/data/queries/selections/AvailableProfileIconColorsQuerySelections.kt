/*
 * Describes, as a tree of compiled field selections, the shape of the available profile icon
 * colors query. The result is a non-null list of non-null ProfileIconColorInfo objects, each with
 * a color, three gradient hex colors and two image links. The private lists are declared before
 * the fields that reference them because object properties are initialized top to bottom, and a
 * list used before its declaration would still be null.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.HexColorCode
import com.selrano.descarga.data.type.ProfileIconColor
import com.selrano.descarga.data.type.ProfileIconColorInfo
import com.selrano.descarga.data.type.ProfileIconGradientColors

object AvailableProfileIconColorsQuerySelections {
  /**
   * The three gradient stops, each a non-null HexColorCode and all required for a gradientColors
   * object.
   */
  private val __gradientColors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startColor",
      type = HexColorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "midColor",
      type = HexColorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endColor",
      type = HexColorCode.type.notNull()
    ).build()
  )

  /**
   * The two image links take their width argument from the query variables iconWidth and
   * pickerWidth, so one request can ask for different sizes for the icon and for the picker.
   */
  private val __availableProfileIconColors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "color",
      type = ProfileIconColor.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "gradientColors",
      type = ProfileIconGradientColors.type.notNull()
    )
        .selections(__gradientColors)
        .build(),
    CompiledField.Builder(
      name = "iconImageLink",
      type = GraphQLString.type.notNull()
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "width",
            value = CompiledVariable("iconWidth")
          ).build()
        ))
        .build(),
    CompiledField.Builder(
      name = "pickerImageLink",
      type = GraphQLString.type.notNull()
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "width",
            value = CompiledVariable("pickerWidth")
          ).build()
        ))
        .build()
  )

  /**
   * The type reads as [ProfileIconColorInfo!]!, meaning neither the list nor any element may be
   * null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availableProfileIconColors",
      type =
          ProfileIconColorInfo.type.notNull().list().notNull()
    )
        .selections(__availableProfileIconColors)
        .build()
  )
}
