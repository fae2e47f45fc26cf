package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.fragment.selections.sportsEventContentSmallFragmentSelections
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.SportsEvent
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.UiSportsEventCard
import com.selrano.descarga.data.type.UiSportsEventCardConnection
import com.selrano.descarga.data.type.UiSportsEventCardEdge

/**
 * Selection tree of sportsEventCarouselFragment, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object sportsEventCarouselFragmentSelections {
  /**
   * The five image lists below are identical, but each field keeps its own list, so a change to
   * one logo's selection leaves the others as they are.
   */
  private val __tournamentLogo: List<CompiledSelection> = listOf(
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

  private val __tournamentCardBackground: List<CompiledSelection> = listOf(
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

  private val __tournamentSplashBackground: List<CompiledSelection> = listOf(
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

  private val __localTeamLogo: List<CompiledSelection> = listOf(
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

  private val __awayTeamLogo: List<CompiledSelection> = listOf(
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
   * Uses the small content fragment, so this card's event carries only the basic live-playback
   * fields, not the full ones of sportsEventContentFragment.
   */
  private val __sportsEvent: List<CompiledSelection> = listOf(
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

  /**
   * sportsEventId and compositeImageLink are non-null while sportsEvent is nullable, so a card
   * always names its event but may arrive without the event's data.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickTrackingJson",
      type = JSON.type
    )
    .build(),
    CompiledField.Builder(
      name = "tournamentLogo",
      type = ImageAsset.type
    )
    .selections(__tournamentLogo)
    .build(),
    CompiledField.Builder(
      name = "tournamentCardBackground",
      type = ImageAsset.type
    )
    .selections(__tournamentCardBackground)
    .build(),
    CompiledField.Builder(
      name = "tournamentSplashBackground",
      type = ImageAsset.type
    )
    .selections(__tournamentSplashBackground)
    .build(),
    CompiledField.Builder(
      name = "localTeamLogo",
      type = ImageAsset.type
    )
    .selections(__localTeamLogo)
    .build(),
    CompiledField.Builder(
      name = "awayTeamLogo",
      type = ImageAsset.type
    )
    .selections(__awayTeamLogo)
    .build(),
    CompiledField.Builder(
      name = "sportsEventId",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "sportsEvent",
      type = SportsEvent.type
    )
    .selections(__sportsEvent)
    .build(),
    CompiledField.Builder(
      name = "compositeImageLink",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * cursor is non-null on every edge while node may be null, so an edge can hold a cursor with no
   * card behind it.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "node",
      type = UiSportsEventCard.type
    )
    .selections(__node)
    .build()
  )

  /**
   * PageInfo's fields come only through its fragment, and __typename lets that fragment's type
   * condition be matched.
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
   * Both totalCount and pageInfo are non-null. edges is a non-null list of non-null edges, so it
   * is never null and holds no null items, though it may be empty.
   */
  private val __contents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = UiSportsEventCardEdge.type.notNull().list().notNull()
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
   * contents takes its pagination argument from the operation variable sportsEventPagination, so
   * every operation using this fragment must declare that variable. The argument also becomes part
   * of the cache key for contents. Only contents and title may be null here.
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
      name = "treatment",
      type = UiCarouselTreatment.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "isLive",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "contents",
      type = UiSportsEventCardConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("sportsEventPagination")
      ).build()
    ))
    .selections(__contents)
    .build()
  )
}
