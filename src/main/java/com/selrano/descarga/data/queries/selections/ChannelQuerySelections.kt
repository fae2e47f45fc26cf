/*
 * Describes the selection tree of the channel query, which fetches one EpgChannel by id along with
 * its images, stream, availability, badges, analytics metadata, tracking data and upcoming
 * schedule. Each nested object with a fragment gets a selection list made of "__typename" plus a
 * CompiledFragment. That fragment's type condition names the only possible type, so its selections
 * apply when the returned type matches. Lists are declared from the leaves up, since object
 * properties initialize in order and a reference to a later one would still be null. The query
 * reads the variables channelByIdId, hours, minCount and navigationSection.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.analyticsTrackingMetadataFragmentSelections
import com.selrano.descarga.data.fragment.selections.epgVideoAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.videoPlaybackTrackingDataFragmentSelections
import com.selrano.descarga.data.fragment.selections.videoStreamFragmentSelections
import com.selrano.descarga.data.type.AnalyticsTrackingMetadata
import com.selrano.descarga.data.type.ContentAvailability
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.EpgChannel
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.ScheduleItem
import com.selrano.descarga.data.type.VideoContent
import com.selrano.descarga.data.type.VideoPlaybackTrackingData
import com.selrano.descarga.data.type.VideoStream

object ChannelQuerySelections {
  /**
   * Each image asset requests "__typename" and then the fields of imageAssetFragmentSelections.
   * possibleTypes holds only ImageAsset, so the fragment applies when an element's type is
   * ImageAsset.
   */
  private val __imageAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    )
        .selections(imageAssetFragmentSelections.__root)
        .build()
  )

  /**
   * Availability of a single schedule item: isBlocked is non-null, while reason is a nullable
   * ContentBlockReason.
   */
  private val __epgAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isBlocked",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reason",
      type = ContentBlockReason.type
    ).build()
  )

  /**
   * A schedule item's video is nullable. When present, its fields come from
   * epgVideoAssetFragmentSelections, selected on VideoContent.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    )
        .selections(epgVideoAssetFragmentSelections.__root)
        .build()
  )

  /**
   * Tracking data for one schedule item, read through the fields of
   * videoPlaybackTrackingDataFragmentSelections.
   */
  private val __trackingMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoPlaybackTrackingData",
      possibleTypes = listOf("VideoPlaybackTrackingData")
    )
        .selections(videoPlaybackTrackingDataFragmentSelections.__root)
        .build()
  )

  /**
   * Fields requested for each schedule item. startDate and endDate are non-null DateTime values,
   * while title, subtitle, video and epgAvailability may be null. trackingMetadata passes the same
   * navigationSection variable as the channel-level trackingMetadata, so both levels receive one
   * section value.
   */
  private val __upcomingScheduleByHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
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
      name = "vodAvailable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "epgAvailability",
      type = ContentAvailability.type
    )
        .selections(__epgAvailability)
        .build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "video",
      type = VideoContent.type
    )
        .selections(__video)
        .build(),
    CompiledField.Builder(
      name = "trackingMetadata",
      type =
          VideoPlaybackTrackingData.type.notNull()
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "navigationSection",
            value = CompiledVariable("navigationSection")
          ).build()
        ))
        .selections(__trackingMetadata)
        .build()
  )

  /**
   * The channel's stream is nullable. When present, its fields come from
   * videoStreamFragmentSelections, selected on VideoStream.
   */
  private val __stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoStream",
      possibleTypes = listOf("VideoStream")
    )
        .selections(videoStreamFragmentSelections.__root)
        .build()
  )

  /**
   * Same two fields as __epgAvailability, kept as a separate list for the channel's own
   * availability, which unlike the schedule item's is non-null.
   */
  private val __channelAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isBlocked",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reason",
      type = ContentBlockReason.type
    ).build()
  )

  /**
   * Page-level analytics metadata, read through the fields of
   * analyticsTrackingMetadataFragmentSelections, selected on AnalyticsTrackingMetadata.
   */
  private val __pageAnalyticsMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnalyticsTrackingMetadata",
      possibleTypes = listOf("AnalyticsTrackingMetadata")
    )
        .selections(analyticsTrackingMetadataFragmentSelections.__root)
        .build()
  )

  /**
   * Same content as __trackingMetadata. This list serves the trackingMetadata field on the channel
   * itself rather than the one on each schedule item.
   */
  private val __trackingMetadata1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoPlaybackTrackingData",
      possibleTypes = listOf("VideoPlaybackTrackingData")
    )
        .selections(videoPlaybackTrackingDataFragmentSelections.__root)
        .build()
  )

  /**
   * Fields of the channel itself. imageAssets, upcomingScheduleByHours and badges are non-null
   * lists of non-null elements. upcomingScheduleByHours takes its hours and minCount arguments
   * from the query variables. badges is a list of ContentBadge values requested without
   * sub-selections.
   */
  private val __channelById: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "channelNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageAssets",
      type =
          ImageAsset.type.notNull().list().notNull()
    )
        .selections(__imageAssets)
        .build(),
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "upcomingScheduleByHours",
      type =
          ScheduleItem.type.notNull().list().notNull()
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "hours",
            value = CompiledVariable("hours")
          ).build(),
          CompiledArgument.Builder(
            name = "minCount",
            value = CompiledVariable("minCount")
          ).build()
        ))
        .selections(__upcomingScheduleByHours)
        .build(),
    CompiledField.Builder(
      name = "stream",
      type = VideoStream.type
    )
        .selections(__stream)
        .build(),
    CompiledField.Builder(
      name = "badges",
      type =
          ContentBadge.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "channelAvailability",
      type =
          ContentAvailability.type.notNull()
    )
        .selections(__channelAvailability)
        .build(),
    CompiledField.Builder(
      name = "pageAnalyticsMetadata",
      type =
          AnalyticsTrackingMetadata.type.notNull()
    )
        .selections(__pageAnalyticsMetadata)
        .build(),
    CompiledField.Builder(
      name = "trackingMetadata",
      type =
          VideoPlaybackTrackingData.type.notNull()
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "navigationSection",
            value = CompiledVariable("navigationSection")
          ).build()
        ))
        .selections(__trackingMetadata1)
        .build()
  )

  /**
   * Root selection: channelById has the nullable type EpgChannel, so the response may hold null
   * for it. Its id argument comes from the variable channelByIdId.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channelById",
      type = EpgChannel.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "id",
            value = CompiledVariable("channelByIdId")
          ).build()
        ))
        .selections(__channelById)
        .build()
  )
}
