/*
 * Describes the hero promo fragment's selection set: two required call-to-action strings and three
 * required lists of TextPart objects. Each list field points at its own private sub-selection that
 * reads the shared TextPart selection, so all three lists pick up the same fields. The private
 * lists sit above __root because Kotlin initialises object properties in textual order and __root
 * reads them while it is built.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.TextPart

public object heroPromoFragmentSelections {
  /**
   * For each title element, __typename is selected so the fragment condition can be checked; the
   * TextPart spread applies only when that typename is in possibleTypes, which here holds just
   * TextPart.
   */
  private val __title: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf("TextPart")
    ).selections(textPartFragmentSelections.__root).build()
  )

  private val __description: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf("TextPart")
    ).selections(textPartFragmentSelections.__root).build()
  )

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
   * title and description come back under the keys promoTitle and promoDescription, while
   * priceText keeps its schema name; each is typed [TextPart!]!, so an empty list is accepted but
   * neither the list nor an element may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ctaText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ctaUrlPath",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = TextPart.type.notNull().list().notNull()
    ).alias("promoTitle").selections(__title).build(),
    CompiledField.Builder(
      name = "description",
      type = TextPart.type.notNull().list().notNull()
    ).alias("promoDescription").selections(__description).build(),
    CompiledField.Builder(
      name = "priceText",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__priceText).build()
  )
}
