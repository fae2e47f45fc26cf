/*
 * Holds the typed result of an Apollo GraphQL fragment for one EPG channel: its id, optional
 * title, number, description and colour, plus images, badges and an hourly upcoming schedule.
 * Objects that reuse another fragment are modelled as a __typename string and a Fragments holder,
 * so callers reach the shared type, such as ImageAssetFragment, through fragments rather than
 * copied fields.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import java.util.Date

data class EpgChannelSmallFragment(
    val id: String,
    val channelTitle: String?,
    val channelNumber: Int?,
    val channelDescription: String?,
    val backgroundColor: String?,
    val imageAssets: List<ImageAsset>,
    val badges: List<ContentBadge>,
    val upcomingScheduleByHours: List<UpcomingScheduleByHour>,
    /**
     * @deprecated Use Query.videoStream() with id of this EpgChannel. See comments in
     * Query.videoStream() for more details.
     */
    @Deprecated("Use Query.videoStream() with id of this EpgChannel. See comments " +
            "in Query.videoStream() for more details.")
    val stream: Stream?,
    val pageAnalyticsMetadata: PageAnalyticsMetadata
) : Fragment.Data {
    data class ImageAsset(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * Each entry is a slot bounded by startDate and endDate with its own id; its video, title and
     * epgAvailability may be absent.
     */
    data class UpcomingScheduleByHour(
        val id: String,
        val startDate: Date,
        val endDate: Date,
        val vodAvailable: Boolean,
        val epgAvailability: EpgAvailability?,
        val video: Video?,
        val title: String?
    )

    data class Stream(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoStreamFragment: VideoStreamFragment
        )
    }

    data class PageAnalyticsMetadata(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment
        )
    }

    /**
     * isBlocked is required while reason is nullable, so a blocked slot may arrive without a
     * ContentBlockReason.
     */
    data class EpgAvailability(
        val isBlocked: Boolean,
        val reason: ContentBlockReason?
    )

    data class Video(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val epgVideoAssetBasicFragment: EpgVideoAssetBasicFragment
        )
    }
}
