/*
 * Holds the data of a GraphQL fragment describing one guide channel for a hero view, as an Apollo
 * Fragment.Data. Nested classes mirror the response shape. Wrapper types pair a __typename with a
 * Fragments holder that carries a shared fragment, such as ImageAssetFragment.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import java.util.Date

/**
 * The list fields are non-null, so "none" arrives as an empty list. Title, number, description and
 * color may each be null on their own.
 */
data class EpgChannelHeroFragment(
    val id: String,
    val isLive: Boolean,
    val channelTitle: String?,
    val channelNumber: Int?,
    val channelDescription: String?,
    val backgroundColor: String?,
    val imageAssets: List<ImageAsset>,
    val badges: List<ContentBadge>,
    val upcomingScheduleByHours: List<UpcomingScheduleByHour>,
    @Deprecated("Use Query.videoStream() with id of this EpgChannel. See comments in Query.videoStream() for more details.")
    val stream: Stream?,
    val channelAvailability: ChannelAvailability,
    val pageAnalyticsMetadata: PageAnalyticsMetadata
) : Fragment.Data {

    /**
     * Image fields are read through fragments.imageAssetFragment. Stream, PageAnalyticsMetadata,
     * Video and TrackingMetadata wrap their fragments the same way.
     */
    data class ImageAsset(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * One guide entry. The video field and the vodAvailable flag are separate fields, so video may
     * be null whatever the flag says.
     */
    data class UpcomingScheduleByHour(
        val id: String,
        val startDate: Date,
        val endDate: Date,
        val subtitle: String?,
        val title: String?,
        val vodAvailable: Boolean,
        val epgAvailability: EpgAvailability?,
        val video: Video?,
        val trackingMetadata: TrackingMetadata
    )

    data class Stream(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoStreamFragment: VideoStreamFragment
        )
    }

    /**
     * Same shape as EpgAvailability, but required here, while a schedule entry's availability may
     * be null.
     */
    data class ChannelAvailability(
        val isBlocked: Boolean,
        val reason: ContentBlockReason?
    )

    data class PageAnalyticsMetadata(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment
        )
    }

    data class EpgAvailability(
        val isBlocked: Boolean,
        val reason: ContentBlockReason?
    )

    data class Video(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val epgVideoAssetFragment: EpgVideoAssetFragment
        )
    }

    data class TrackingMetadata(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoPlaybackTrackingDataFragment: VideoPlaybackTrackingDataFragment
        )
    }
}
