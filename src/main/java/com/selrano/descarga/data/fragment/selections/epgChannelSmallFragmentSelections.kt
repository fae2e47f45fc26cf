/*
 * Describes a lighter channel selection: identity, titles, images, badges, stream, analytics and
 * an upcoming schedule, without isLive or channel availability. Schedule items here carry no
 * subtitle or tracking metadata, and their video uses the basic asset fragment instead of the full
 * one. Sub-selections are private lists composed into __root. The schedule field still binds the
 * hours and minCount operation variables, so operations spreading this fragment must declare both.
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
import com.selrano.descarga.data.type.VideoStream

object epgChannelSmallFragmentSelections {
    /**
     * Image items receive the shared image fragment only when their __typename is ImageAsset.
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
     * This is a schedule item's nullable availability. When returned, it must carry isBlocked, and
     * reason may be null.
     */
    private val __epgAvailability: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "isBlocked", type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(name = "reason", type = ContentBlockReason.type)
      .build()
    )

    /**
     * This uses epgVideoAssetBasicFragmentSelections rather than the full video asset fragment, so
     * only the basic fragment's fields are read for the video.
     */
    private val __video: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename", type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "VideoContent",
        possibleTypes = listOf("VideoContent")
      )
      .selections(epgVideoAssetBasicFragmentSelections.__root)
      .build()
    )

    /**
     * One schedule item takes no field arguments here, so unlike the hero variant no
     * navigation-section variable is needed. id, both dates and vodAvailable are non-null, while
     * epgAvailability, video and title may be null.
     */
    private val __upcomingScheduleByHours: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(
        name = "startDate", type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(name = "endDate", type = DateTime.type.notNull()).build(),
        CompiledField.Builder(
        name = "vodAvailable", type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(name = "epgAvailability", type = ContentAvailability.type)
      .selections(__epgAvailability)
      .build(),
        CompiledField.Builder(name = "video", type = VideoContent.type)
      .selections(__video)
      .build(),
        CompiledField.Builder(name = "title", type = GraphQLString.type).build()
    )

    /**
     * The channel's nullable stream is resolved through the shared VideoStream fragment when
     * __typename is VideoStream.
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
     * Page analytics are non-null on the channel and are filled from the shared analytics
     * fragment.
     */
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
     * This list is built last so every private list above is already initialized. With hours = 6
     * and minCount = 1 as operation variables, upcomingScheduleByHours is requested with 6 and 1
     * and yields a non-null list whose items follow __upcomingScheduleByHours. Title and
     * description are answered under the keys channelTitle and channelDescription.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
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
        name = "pageAnalyticsMetadata",
        type = AnalyticsTrackingMetadata.type.notNull()
      )
      .selections(__pageAnalyticsMetadata)
      .build()
    )
}
