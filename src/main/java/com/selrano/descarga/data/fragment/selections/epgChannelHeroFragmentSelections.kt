/*
 * Describes the fields fetched for a hero channel: the schedule-free channel fields plus
 * upcomingScheduleByHours, a list of schedule items with their video and playback tracking data.
 * Each private list is the sub-selection of one object-typed field, wired either into __root or
 * into __upcomingScheduleByHours. Nested fragments come from other selection objects' __root.
 * Three field arguments are bound to operation variables rather than literals, so any operation
 * that spreads this fragment must declare hours, minCount and navigationSectionRequired.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.AnalyticsTrackingMetadata
import com.selrano.descarga.data.type.ContentAvailability
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.ScheduleItem
import com.selrano.descarga.data.type.VideoContent
import com.selrano.descarga.data.type.VideoPlaybackTrackingData
import com.selrano.descarga.data.type.VideoStream

object epgChannelHeroFragmentSelections {
    /**
     * The selected __typename lets the runtime match an item against possibleTypes. Only an item
     * typed ImageAsset receives the shared image fragment's fields.
     */
    private val __imageAssets: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "ImageAsset",
        possibleTypes = listOf("ImageAsset")
      )
      .selections(imageAssetFragmentSelections.__root)
      .build()
    )

    /**
     * This is the availability of one schedule item. It is nullable where it is used, but when
     * present it must carry isBlocked.
     */
    private val __epgAvailability: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "isBlocked", type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(name = "reason", type = ContentBlockReason.type)
      .build()
    )

    /**
     * A schedule item's video gets the full epgVideoAssetFragmentSelections fields, applied only
     * when __typename is VideoContent.
     */
    private val __video: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "VideoContent",
        possibleTypes = listOf("VideoContent")
      )
      .selections(epgVideoAssetFragmentSelections.__root)
      .build()
    )

    /**
     * Tracking data is spread from videoPlaybackTrackingDataFragmentSelections when __typename is
     * VideoPlaybackTrackingData.
     */
    private val __trackingMetadata: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "VideoPlaybackTrackingData",
        possibleTypes = listOf("VideoPlaybackTrackingData")
      )
      .selections(videoPlaybackTrackingDataFragmentSelections.__root)
      .build()
    )

    /**
     * This is one schedule item. id, startDate, endDate and vodAvailable are non-null, while
     * subtitle, title, epgAvailability and video may be absent. trackingMetadata binds its
     * navigationSection argument to the variable navigationSectionRequired; the two names differ,
     * so renaming either side breaks the binding. Apollo's normalized cache keys a field by its
     * arguments, so the same item fetched with two different sections is stored as two separate
     * tracking entries.
     */
    private val __upcomingScheduleByHours: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(
        name = "startDate", type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(name = "endDate", type = DateTime.type.notNull()).build(),
        CompiledField.Builder(name = "subtitle", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "title", type = GraphQLString.type).build(),
        CompiledField.Builder(
        name = "vodAvailable", type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(name = "epgAvailability", type = ContentAvailability.type)
      .selections(__epgAvailability)
      .build(),
        CompiledField.Builder(name = "video", type = VideoContent.type)
      .selections(__video)
      .build(),
        CompiledField.Builder(
        name = "trackingMetadata",
        type = VideoPlaybackTrackingData.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
        name = "navigationSection", value = CompiledVariable("navigationSectionRequired")
        ).build()))
      .selections(__trackingMetadata)
      .build()
    )

    /**
     * The stream is nullable on the channel, so this selection applies only when a stream is
     * returned.
     */
    private val __stream: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "VideoStream",
        possibleTypes = listOf("VideoStream")
      )
      .selections(videoStreamFragmentSelections.__root)
      .build()
    )

    /**
     * This has the same shape as __epgAvailability, but it is attached to the non-null
     * channelAvailability field.
     */
    private val __channelAvailability: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "isBlocked", type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(name = "reason", type = ContentBlockReason.type)
      .build()
    )

    private val __pageAnalyticsMetadata: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "AnalyticsTrackingMetadata",
        possibleTypes = listOf("AnalyticsTrackingMetadata")
      )
      .selections(analyticsTrackingMetadataFragmentSelections.__root)
      .build()
    )

    /**
     * This list is initialized after every private list it references. upcomingScheduleByHours
     * passes the operation's hours and minCount variables through unchanged. For example, running
     * the operation with hours = 3 and minCount = 2 sends 3 and 2 as this field's arguments. The
     * result is a non-null list of non-null ScheduleItem values, so the response can't hold null
     * there. Title and description still surface as channelTitle and channelDescription.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(
        name = "isLive", type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(name = "title", type = GraphQLString.type)
        .alias("channelTitle")
      .build(),
        CompiledField.Builder(name = "channelNumber", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "description", type = GraphQLString.type)
        .alias("channelDescription")
      .build(),
        CompiledField.Builder(name = "backgroundColor", type = GraphQLString.type).build(),
        CompiledField.Builder(
        name = "imageAssets",
        type = ImageAsset.type.notNull().list().notNull()
      )
      .selections(__imageAssets)
      .build(),
        CompiledField.Builder(
        name = "badges",
        type = ContentBadge.type.notNull().list().notNull()
      )
      .build(),
        CompiledField.Builder(
        name = "upcomingScheduleByHours",
        type = ScheduleItem.type.notNull().list().notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(name = "hours", value = CompiledVariable("hours")).build(),
        CompiledArgument.Builder(name = "minCount", value = CompiledVariable("minCount")).build()))
      .selections(__upcomingScheduleByHours)
      .build(),
        CompiledField.Builder(
        name = "stream",
        type = VideoStream.type
      )
      .selections(__stream)
      .build(),
        CompiledField.Builder(
        name = "channelAvailability",
        type = ContentAvailability.type.notNull()
      )
      .selections(__channelAvailability)
      .build(),
        CompiledField.Builder(
        name = "pageAnalyticsMetadata",
        type = AnalyticsTrackingMetadata.type.notNull()
      )
      .selections(__pageAnalyticsMetadata)
      .build()
    )
}
