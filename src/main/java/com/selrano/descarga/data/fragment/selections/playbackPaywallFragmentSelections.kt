package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.textPartFragmentSelections
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.TextPart
import com.selrano.descarga.data.type.UiModuleType

/**
 * Selection tree of playbackPaywallFragment, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object playbackPaywallFragmentSelections {
  /**
   * postTrailerPrimaryText is [TextPart!]!, so having no text arrives as an empty list. Each part
   * passes the __typename check before textPartFragmentSelections.__root is applied.
   */
  private val __postTrailerPrimaryText: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Only id, trackingId, moduleType and postTrailerPrimaryText are non-null. Every call-to-action
   * string may be null, and the Anon and Auth variants are selected side by side.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "trackingId",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "moduleType",
      type = UiModuleType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "postEpisodePrimaryCta",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "postEpisodeSecondaryCtaAnon",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "postEpisodeSecondaryCtaAuth",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "postTrailerPrimaryCta",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "postTrailerSecondaryCtaAnon",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "postTrailerSecondaryCtaAuth",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "postTrailerPrimaryText",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__postTrailerPrimaryText)
    .build()
  )
}
