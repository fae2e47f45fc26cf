/*
 * Describes, as a tree of Apollo compiled selections, the channel fields fetched when no schedule
 * is wanted: identity, titles, images, stream, badges, availability and analytics data. Each
 * private list is the sub-selection of one object-typed field, and __root assembles them in field
 * order. Nested fragments come from the __root of other selection objects, so initializing this
 * object also reads theirs. Apollo's runtime walks such trees to map a response onto records, so
 * names, aliases and nullability here must match the fragment's GraphQL text.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.AnalyticsTrackingMetadata
import com.selrano.descarga.data.type.ContentAvailability
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.VideoStream

object epgChannelFragmentNoScheduleSelections {
    /**
     * __typename is selected next to the spread so the runtime can test it against possibleTypes.
     * Only ImageAsset is listed there, so an item receives the imageAssetFragmentSelections fields
     * only when its __typename is exactly ImageAsset.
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
     * These are plain fields with no fragment spread, so no __typename is needed. isBlocked must
     * be present, while reason may be null.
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
     * This list is declared last because the object initializes its properties top to bottom and
     * __root reads the private lists above it. The aliased title and description arrive under
     * channelTitle and channelDescription. Type wrappers read inside out:
     * ImageAsset.type.notNull().list().notNull() is a non-null list of non-null items, so
     * imageAssets can't be null, whereas stream may be. badges has no sub-selection and is read as
     * a leaf.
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
        name = "stream",
        type = VideoStream.type
      )
      .selections(__stream)
      .build(),
        CompiledField.Builder(
        name = "badges",
        type = ContentBadge.type.notNull().list().notNull()
      )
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
