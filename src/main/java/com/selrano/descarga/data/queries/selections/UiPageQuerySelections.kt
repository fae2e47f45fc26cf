/*
 * Describes the response shape of a query that loads a UI page by URL path as nested lists of
 * compiled fields and fragments. The page data covered is its name, a paginated module list,
 * analytics metadata and content availability. Each private list is the selection set for one
 * object level. A reader starts at __root and goes down through __uiPage, __uiModules, __edges and
 * __node into one list per module type. Object properties initialise in textual order, so each
 * list must be declared below every list it references.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString

/**
 * Holds only immutable lists, built once when the object is first used; __root is the only public
 * member and the only way into the tree.
 */
public object UiPageQuerySelections {
  /**
   * Selects __typename next to the fragment so the parser can tell the concrete type. The fields
   * come from the shared videoCarouselFragment selections, so editing that fragment changes what
   * this query reads and stores.
   */
  private val __onUiVideoCarousel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiVideoCarousel",
      possibleTypes = listOf("UiVideoCarousel")
    ).selections(com.selrano.descarga.data.fragment.selections.videoCarouselFragmentSelections.__root)
    .build()
  )

  /**
   * Same pair of __typename plus fragment spread as above, here delegating to the shared
   * pageCarouselFragment selections.
   */
  private val __onUiPageCarousel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiPageCarousel",
      possibleTypes = listOf("UiPageCarousel")
    ).selections(com.selrano.descarga.data.fragment.selections.pageCarouselFragmentSelections.__root)
    .build()
  )

  private val __onUiContinueWatchingCarousel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiContinueWatchingCarousel",
      possibleTypes = listOf("UiContinueWatchingCarousel")
    ).selections(com.selrano.descarga.data.fragment.selections.continueWatchingCarouselFragmentSelections.__root)
    .build()
  )

  /**
   * Each of these per-type lists has exactly two entries, and its fragment's single possible type
   * equals its type condition.
   */
  private val __onUiSportsEventCarousel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiSportsEventCarousel",
      possibleTypes = listOf("UiSportsEventCarousel")
    ).selections(com.selrano.descarga.data.fragment.selections.sportsEventCarouselFragmentSelections.__root)
    .build()
  )

  /**
   * UiCopy modules take their fields from copyFragment; the type condition string must match the
   * __typename the server returns, or the fragment is skipped.
   */
  private val __onUiCopy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiCopy",
      possibleTypes = listOf("UiCopy")
    ).selections(com.selrano.descarga.data.fragment.selections.copyFragmentSelections.__root)
    .build()
  )

  private val __onUiHeroCarousel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiHeroCarousel",
      possibleTypes = listOf("UiHeroCarousel")
    ).selections(com.selrano.descarga.data.fragment.selections.heroCarouselFragmentSelections.__root)
    .build()
  )

  private val __onUiInlinePromo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiInlinePromo",
      possibleTypes = listOf("UiInlinePromo")
    ).selections(com.selrano.descarga.data.fragment.selections.inlinePromoFragmentSelections.__root)
    .build()
  )

  private val __onUiInlinePage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiInlinePage",
      possibleTypes = listOf("UiInlinePage")
    ).selections(com.selrano.descarga.data.fragment.selections.inlinePageFragmentSelections.__root)
    .build()
  )

  /**
   * Live video carousels use their own fragment rather than videoCarouselFragment, so fields added
   * to one are not seen by the other.
   */
  private val __onUiLiveVideoCarousel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiLiveVideoCarousel",
      possibleTypes = listOf("UiLiveVideoCarousel")
    ).selections(com.selrano.descarga.data.fragment.selections.liveVideoCarouselFragmentSelections.__root)
    .build()
  )

  private val __onUiRecommendedForYouCarousel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiRecommendedForYouCarousel",
      possibleTypes = listOf("UiRecommendedForYouCarousel")
    ).selections(com.selrano.descarga.data.fragment.selections.recommendedForYouCarouselFragmentSelections.__root)
    .build()
  )

  private val __onUiTrendingNowCarousel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiTrendingNowCarousel",
      possibleTypes = listOf("UiTrendingNowCarousel")
    ).selections(com.selrano.descarga.data.fragment.selections.trendingNowCarouselFragmentSelections.__root)
    .build()
  )

  /**
   * The fragment selection used here is uiProfileFragment, not a name built from the type like the
   * others.
   */
  private val __onUiProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiProfile",
      possibleTypes = listOf("UiProfile")
    ).selections(com.selrano.descarga.data.fragment.selections.uiProfileFragmentSelections.__root)
    .build()
  )

  private val __onUiAccountSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiAccountSuccess",
      possibleTypes = listOf("UiAccountSuccess")
    ).selections(com.selrano.descarga.data.fragment.selections.accountSuccessFragmentSelections.__root)
    .build()
  )

  /**
   * UiPlaybackPaywall is selected both here and in UiPlaybackPaywallQuerySelections, and both use
   * the same playbackPaywallFragment selections.
   */
  private val __onUiPlaybackPaywall: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiPlaybackPaywall",
      possibleTypes = listOf("UiPlaybackPaywall")
    ).selections(com.selrano.descarga.data.fragment.selections.playbackPaywallFragmentSelections.__root)
    .build()
  )

  /**
   * Selection set for one module. Every module reads __typename and the non-null JSON field
   * trackingMetadataJson, then one inline fragment per concrete type. For example, a node whose
   * __typename is "UiCopy" matches only the UiCopy entry and gets the copyFragment fields. A type
   * outside these 14 keeps only the two common fields. Adding a module type needs both a new __on
   * list above and a matching entry here.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "trackingMetadataJson",
      type = com.selrano.descarga.data.type.JSON.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiVideoCarousel",
      possibleTypes = listOf("UiVideoCarousel")
    ).selections(__onUiVideoCarousel)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiPageCarousel",
      possibleTypes = listOf("UiPageCarousel")
    ).selections(__onUiPageCarousel)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiContinueWatchingCarousel",
      possibleTypes = listOf("UiContinueWatchingCarousel")
    ).selections(__onUiContinueWatchingCarousel)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiSportsEventCarousel",
      possibleTypes = listOf("UiSportsEventCarousel")
    ).selections(__onUiSportsEventCarousel)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiCopy",
      possibleTypes = listOf("UiCopy")
    ).selections(__onUiCopy)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiHeroCarousel",
      possibleTypes = listOf("UiHeroCarousel")
    ).selections(__onUiHeroCarousel)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiInlinePromo",
      possibleTypes = listOf("UiInlinePromo")
    ).selections(__onUiInlinePromo)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiInlinePage",
      possibleTypes = listOf("UiInlinePage")
    ).selections(__onUiInlinePage)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiLiveVideoCarousel",
      possibleTypes = listOf("UiLiveVideoCarousel")
    ).selections(__onUiLiveVideoCarousel)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiRecommendedForYouCarousel",
      possibleTypes = listOf("UiRecommendedForYouCarousel")
    ).selections(__onUiRecommendedForYouCarousel)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiTrendingNowCarousel",
      possibleTypes = listOf("UiTrendingNowCarousel")
    ).selections(__onUiTrendingNowCarousel)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiProfile",
      possibleTypes = listOf("UiProfile")
    ).selections(__onUiProfile)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiAccountSuccess",
      possibleTypes = listOf("UiAccountSuccess")
    ).selections(__onUiAccountSuccess)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiPlaybackPaywall",
      possibleTypes = listOf("UiPlaybackPaywall")
    ).selections(__onUiPlaybackPaywall)
    .build()
  )

  /**
   * Each edge has a non-null String cursor but a nullable node, so an edge can carry a cursor with
   * no module and readers must handle a null node.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = com.selrano.descarga.data.type.UiModule.type
    ).selections(__node)
    .build()
  )

  /**
   * Page info fields come from the shared pageInfoFragment; __typename is read alongside it like
   * the other object-typed levels.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections.__root)
    .build()
  )

  /**
   * The list shape is fixed by the types. totalCount is a required Int and pageInfo is required.
   * edges is a non-null list of non-null edges, so an empty list is allowed but a null list or
   * null element is not.
   */
  private val __uiModules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = com.selrano.descarga.data.type.UiModuleEdge.type.notNull().list().notNull()
    ).selections(__edges)
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = com.selrano.descarga.data.type.PageInfo.type.notNull()
    ).selections(__pageInfo)
    .build()
  )

  /**
   * Analytics metadata uses the shared analyticsTrackingMetadataFragment; the field itself is
   * non-null on the page.
   */
  private val __pageAnalyticsMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnalyticsTrackingMetadata",
      possibleTypes = listOf("AnalyticsTrackingMetadata")
    ).selections(com.selrano.descarga.data.fragment.selections.analyticsTrackingMetadataFragmentSelections.__root)
    .build()
  )

  /**
   * isBlocked is a required Boolean while reason is nullable, so a reason may be absent regardless
   * of isBlocked.
   */
  private val __pageContentAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isBlocked",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reason",
      type = com.selrano.descarga.data.type.ContentBlockReason.type
    ).build()
  )

  /**
   * Only uiModules takes an argument: pagination, bound to the variable uiModulesPagination. The
   * uiModules field is nullable, while urlPath, pageName, pageAnalyticsMetadata and
   * pageContentAvailability are all non-null.
   */
  private val __uiPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "urlPath",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pageName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uiModules",
      type = com.selrano.descarga.data.type.UiModuleConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("uiModulesPagination")
      ).build()
    ))
    .selections(__uiModules)
    .build(),
    CompiledField.Builder(
      name = "pageAnalyticsMetadata",
      type = com.selrano.descarga.data.type.AnalyticsTrackingMetadata.type.notNull()
    ).selections(__pageAnalyticsMetadata)
    .build(),
    CompiledField.Builder(
      name = "pageContentAvailability",
      type = com.selrano.descarga.data.type.ContentAvailability.type.notNull()
    ).selections(__pageContentAvailability)
    .build()
  )

  /**
   * Entry point: one nullable uiPage field whose urlPath argument is bound to the operation
   * variable urlPath, so a page the server cannot resolve comes back as null rather than failing
   * the field.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiPage",
      type = com.selrano.descarga.data.type.UiPage.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "urlPath",
        value = CompiledVariable("urlPath")
      ).build()
    ))
    .selections(__uiPage)
    .build()
  )
}
