package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.analyticsTrackingMetadataFragmentSelections
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.liveEventPlaybackDataBasicFragmentSelections
import com.selrano.descarga.data.fragment.selections.sportsTeamFragmentSelections
import com.selrano.descarga.data.type.AnalyticsTrackingMetadata
import com.selrano.descarga.data.type.ContentAvailability
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.LiveEventPlaybackData
import com.selrano.descarga.data.type.SportsTeam
import com.selrano.descarga.data.type.SportsTournament
import com.selrano.descarga.data.type.SportsTournamentType

/**
 * Selection tree of sportsEventContentSmallFragment, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object sportsEventContentSmallFragmentSelections {
  /**
   * __typename is selected beside the fragment so the ImageAsset type condition can be matched for
   * each asset.
   */
  private val __imageAssets: List<CompiledSelection> = listOf(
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
   * Only id is non-null on a tournament. imageAssets is never null and holds no null items, but it
   * may be empty.
   */
  private val __tournament: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "tournamentType",
      type = SportsTournamentType.type
    )
    .build(),
    CompiledField.Builder(
      name = "imageAssets",
      type = ImageAsset.type.notNull().list().notNull()
    )
    .selections(__imageAssets)
    .build()
  )

  /**
   * Uses liveEventPlaybackDataBasicFragment. This is the one selection that differs from
   * sportsEventContentFragment, which takes the full playback fragment.
   */
  private val __playbackData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEventPlaybackData",
      possibleTypes = listOf("LiveEventPlaybackData")
    ).selections(liveEventPlaybackDataBasicFragmentSelections.__root)
    .build()
  )

  /**
   * Teams are read through sportsTeamFragment, with separate but equal lists for the local and
   * away sides.
   */
  private val __localTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SportsTeam",
      possibleTypes = listOf("SportsTeam")
    ).selections(sportsTeamFragmentSelections.__root)
    .build()
  )

  private val __awayTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SportsTeam",
      possibleTypes = listOf("SportsTeam")
    ).selections(sportsTeamFragmentSelections.__root)
    .build()
  )

  private val __pageAnalyticsMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "AnalyticsTrackingMetadata",
      possibleTypes = listOf("AnalyticsTrackingMetadata")
    ).selections(analyticsTrackingMetadataFragmentSelections.__root)
    .build()
  )

  /**
   * isBlocked is always present while reason is nullable, so a blocked event may carry no reason.
   */
  private val __vodAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isBlocked",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "reason",
      type = ContentBlockReason.type
    )
    .build()
  )

  /**
   * name, pageAnalyticsMetadata, vodAvailability and badges are non-null. tournament, playbackData
   * and both teams may be null. badges is an enum list with no sub-selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "tournament",
      type = SportsTournament.type
    )
    .selections(__tournament)
    .build(),
    CompiledField.Builder(
      name = "playbackData",
      type = LiveEventPlaybackData.type
    )
    .selections(__playbackData)
    .build(),
    CompiledField.Builder(
      name = "localTeam",
      type = SportsTeam.type
    )
    .selections(__localTeam)
    .build(),
    CompiledField.Builder(
      name = "awayTeam",
      type = SportsTeam.type
    )
    .selections(__awayTeam)
    .build(),
    CompiledField.Builder(
      name = "pageAnalyticsMetadata",
      type = AnalyticsTrackingMetadata.type.notNull()
    )
    .selections(__pageAnalyticsMetadata)
    .build(),
    CompiledField.Builder(
      name = "vodAvailability",
      type = ContentAvailability.type.notNull()
    )
    .selections(__vodAvailability)
    .build(),
    CompiledField.Builder(
      name = "badges",
      type = ContentBadge.type.notNull().list().notNull()
    )
    .build()
  )
}
