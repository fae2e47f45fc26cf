/*
 * Describes, as Apollo compiled selections, the field tree a live video card fragment reads: root
 * scalars such as channelId, plus nested objects whose fields come from other fragment selection
 * objects. Each private list is the child selection set of one field in __root or in __schedule.
 * __root is the single public entry point, and Apollo's normalized cache or a parent selection
 * walks it top-down. Nothing here is mutable, and every list is built once, when the object is
 * first accessed.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.EpgChannel
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.ScheduleItem
import com.selrano.descarga.data.type.VideoContent
import com.selrano.descarga.data.type.VideoStream

public object liveVideoCardFragmentSelections {
  /**
   * Child set for logoImage, with __typename selected first so a reader can compare the concrete
   * type to possibleTypes. If the response says "ImageAsset", the fields from
   * imageAssetFragmentSelections are read; for any other type name only __typename is kept.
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

  /**
   * Same shape as __logoImage, but it is its own list wired only to the image field, so editing
   * one list does not change the other.
   */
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
   * The schedule item's video is read through epgVideoAssetFragmentSelections, the full video
   * asset variant; the small card uses the basic one instead.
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
      selections = epgVideoAssetFragmentSelections.__root
    )
    .build()
  )

  /**
   * Scalars plus two nested objects, where notNull marks what the response must carry. id,
   * startDate, endDate and vodAvailable may not be null, while title and video may be. imageAssets
   * is a non-null list of non-null items, so an empty list is valid but a null entry is not.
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
    .build()
  )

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
   * This must stay declared after the private lists it references, because Kotlin runs object
   * property initializers in textual order, and an earlier __root would capture them as null.
   * Every field here except channelId is nullable.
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
