/*
 * Describes, as Apollo compiled selections, a smaller live video card with the same root fields as
 * the full card. It reads schedule video through the basic video asset selections and adds
 * per-item tracking metadata. The private lists are child sets wired into __schedule or __root,
 * and __root is what parents such as the carousel node spread in. Because trackingMetadata takes
 * an argument bound to the variable navigationSectionRequired, any operation that includes this
 * selection tree must define that variable.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.EpgChannel
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.ScheduleItem
import com.selrano.descarga.data.type.VideoContent
import com.selrano.descarga.data.type.VideoPlaybackTrackingData
import com.selrano.descarga.data.type.VideoStream

public object liveVideoCardSmallFragmentSelections {
  /**
   * Logo child set, where the leading __typename lets a reader check the concrete type against
   * possibleTypes before applying the spread. A response typed "ImageAsset" gets the image fields,
   * and any other type gets only __typename.
   */
  private val __logoImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(
      selections = imageAssetFragmentSelections.__root
    )
    .build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(
      selections = imageAssetFragmentSelections.__root
    )
    .build()
  )

  /**
   * Element set for the imageAssets list, where each element is matched on its own __typename. A
   * list of three assets therefore applies the ImageAsset spread three times.
   */
  private val __imageAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(
      selections = imageAssetFragmentSelections.__root
    )
    .build()
  )

  /**
   * Uses epgVideoAssetBasicFragmentSelections, which is where this card's video selection differs
   * from the full card's.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(
      selections = epgVideoAssetBasicFragmentSelections.__root
    )
    .build()
  )

  /**
   * Selection for the trackingMetadata object, whose fields are delegated to
   * videoPlaybackTrackingDataFragmentSelections behind a __typename check.
   */
  private val __trackingMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoPlaybackTrackingData",
      possibleTypes = listOf("VideoPlaybackTrackingData")
    ).selections(
      selections = videoPlaybackTrackingDataFragmentSelections.__root
    )
    .build()
  )

  /**
   * Required and nullable fields match the full card's schedule, plus a non-null trackingMetadata.
   * Its navigationSection argument comes from the operation variable navigationSectionRequired
   * rather than a literal, so the value is resolved per request. In Apollo's normalized cache the
   * resolved argument becomes part of the stored field key, so two requests with different
   * sections keep separate entries.
   */
  private val __schedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "vodAvailable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageAssets",
      type = ImageAsset.type.notNull().list().notNull()
    ).selections(
      selections = __imageAssets
    )
    .build(),
    CompiledField.Builder(
      name = "video",
      type = VideoContent.type
    ).selections(
      selections = __video
    )
    .build(),
    CompiledField.Builder(
      name = "trackingMetadata",
      type = VideoPlaybackTrackingData.type.notNull()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "navigationSection",
          value = CompiledVariable("navigationSectionRequired")
        ).build()
      )
    ).selections(
      selections = __trackingMetadata
    )
    .build()
  )

  /**
   * The channel and stream sets match the full card's: each selects __typename, then spreads its
   * shared fragment selections.
   */
  private val __channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EpgChannel",
      possibleTypes = listOf("EpgChannel")
    ).selections(
      selections = epgChannelFragmentNoScheduleSelections.__root
    )
    .build()
  )

  private val __stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoStream",
      possibleTypes = listOf("VideoStream")
    ).selections(
      selections = videoStreamFragmentSelections.__root
    )
    .build()
  )

  /**
   * This must remain after every private list it references, since object properties initialize in
   * textual order and an earlier __root would capture nulls. Only channelId is non-null here.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "clickTrackingJson",
        type = JSON.type
      ).build(),
      CompiledField.Builder(
        name = "logoImage",
        type = ImageAsset.type
      ).selections(
        selections = __logoImage
      )
      .build(),
      CompiledField.Builder(
        name = "image",
        type = ImageAsset.type
      ).selections(
        selections = __image
      )
      .build(),
      CompiledField.Builder(
        name = "channelId",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "schedule",
        type = ScheduleItem.type
      ).selections(
        selections = __schedule
      )
      .build(),
      CompiledField.Builder(
        name = "channel",
        type = EpgChannel.type
      ).selections(
        selections = __channel
      )
      .build(),
      CompiledField.Builder(
        name = "stream",
        type = VideoStream.type
      ).selections(
        selections = __stream
      )
      .build()
  )
}
