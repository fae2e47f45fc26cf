package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.epgChannelSmallFragmentSelections
import com.selrano.descarga.data.fragment.selections.heroPageFragmentSelections
import com.selrano.descarga.data.fragment.selections.heroPromoFragmentSelections
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.fragment.selections.sportsEventContentSmallFragmentSelections
import com.selrano.descarga.data.fragment.selections.videoAssetFragmentSelections
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.HeroTarget
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.SponsorMetadata
import com.selrano.descarga.data.type.UiHeroFeature
import com.selrano.descarga.data.type.UiHeroFeatureConnection
import com.selrano.descarga.data.type.UiHeroFeatureEdge

/**
 * Selection tree of HeroCarouselContentsQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object HeroCarouselContentsQuerySelections {
  /**
   * This is logoImage under sponsorMetadata. Node's own logoImage uses the twin list __logoImage1,
   * because the two fields share a name at different depths.
   */
  private val __logoImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * __typename is requested one level up in __sponsorMetadata, so this inner list carries only the
   * field.
   */
  private val __onSponsorMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "logoImage",
      type = ImageAsset.type
    )
    .selections(__logoImage)
    .build()
  )

  private val __sponsorMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SponsorMetadata",
      possibleTypes = listOf("SponsorMetadata")
    ).selections(__onSponsorMetadata)
    .build()
  )

  /**
   * This list and the other ImageAsset lists take their fields from imageAssetFragmentSelections,
   * so image field changes belong there.
   */
  private val __portraitFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root)
    .build()
  )

  private val __landscapeFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root)
    .build()
  )

  private val __logoImage1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * The named fragment sits inside an inline fragment with the same type condition, matching how
   * the document spreads it.
   */
  private val __onVideoContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(videoAssetFragmentSelections.__root)
    .build()
  )

  private val __onEpgChannel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "EpgChannel",
      possibleTypes = listOf("EpgChannel")
    ).selections(epgChannelSmallFragmentSelections.__root)
    .build()
  )

  private val __onSportsEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SportsEvent",
      possibleTypes = listOf("SportsEvent")
    ).selections(sportsEventContentSmallFragmentSelections.__root)
    .build()
  )

  private val __onUiHeroPromo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiHeroPromo",
      possibleTypes = listOf("UiHeroPromo")
    ).selections(heroPromoFragmentSelections.__root)
    .build()
  )

  private val __onUiHeroPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiHeroPage",
      possibleTypes = listOf("UiHeroPage")
    ).selections(heroPageFragmentSelections.__root)
    .build()
  )

  /**
   * heroTarget may resolve to any of five types. Only the fragment whose typeCondition equals the
   * returned __typename adds fields; any other type yields __typename alone. This list must stay
   * below the five __on* lists, because object properties initialize in textual order and an
   * earlier reference would capture null.
   */
  private val __heroTarget: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(__onVideoContent)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "EpgChannel",
      possibleTypes = listOf("EpgChannel")
    ).selections(__onEpgChannel)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SportsEvent",
      possibleTypes = listOf("SportsEvent")
    ).selections(__onSportsEvent)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiHeroPromo",
      possibleTypes = listOf("UiHeroPromo")
    ).selections(__onUiHeroPromo)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiHeroPage",
      possibleTypes = listOf("UiHeroPage")
    ).selections(__onUiHeroPage)
    .build()
  )

  /**
   * Every field of a node is nullable, so any of them may come back null without failing the
   * parse.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickTrackingJson",
      type = JSON.type
    )
    .build(),
    CompiledField.Builder(
      name = "sponsorMetadata",
      type = SponsorMetadata.type
    )
    .selections(__sponsorMetadata)
    .build(),
    CompiledField.Builder(
      name = "portraitFillImage",
      type = ImageAsset.type
    )
    .selections(__portraitFillImage)
    .build(),
    CompiledField.Builder(
      name = "landscapeFillImage",
      type = ImageAsset.type
    )
    .selections(__landscapeFillImage)
    .build(),
    CompiledField.Builder(
      name = "logoImage",
      type = ImageAsset.type
    )
    .selections(__logoImage1)
    .build(),
    CompiledField.Builder(
      name = "heroTarget",
      type = HeroTarget.type
    )
    .selections(__heroTarget)
    .build(),
    CompiledField.Builder(
      name = "textTitle",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * node may be null but cursor may not, so an edge without a cursor is invalid data.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = UiHeroFeature.type
    )
    .selections(__node)
    .build(),
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Page info fields come from the shared pageInfoFragmentSelections.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(pageInfoFragmentSelections.__root)
    .build()
  )

  /**
   * totalCount is a non-null Int. edges is [UiHeroFeatureEdge!]!, so neither the list nor an
   * element may be null, though the list may be empty.
   */
  private val __heroCarouselContents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = UiHeroFeatureEdge.type.notNull().list().notNull()
    )
    .selections(__edges)
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    )
    .selections(__pageInfo)
    .build()
  )

  /**
   * This is the only public list and must be declared last. carouselId and pagination are bound to
   * query variables of the same names, so renaming a variable means renaming these too.
   * heroCarouselContents itself is nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "heroCarouselContents",
      type = UiHeroFeatureConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "carouselId",
        value = CompiledVariable("carouselId")
      ).build(),
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("pagination")
      ).build()
    ))
    .selections(__heroCarouselContents)
    .build()
  )
}
