/*
 * Holds the parsed result of a GraphQL fragment for a small live-video card as an Apollo
 * Fragment.Data value. Most nested types wrap a reusable fragment: they keep the server's
 * __typename next to a Fragments holder that carries the embedded fragment's data.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import java.util.Date

/**
 * Only channelId is non-null here, so callers must handle a missing logo, image, schedule, channel
 * or stream; clickTrackingJson is untyped and accepts any shape.
 */
data class LiveVideoCardSmallFragment(
    val clickTrackingJson: Any?,
    val logoImage: LogoImage?,
    val image: Image?,
    val channelId: String,
    val schedule: Schedule?,
    val channel: Channel?,
    val stream: Stream?
) : Fragment.Data {
    /**
     * Image and ImageAsset wrap the same ImageAssetFragment, so one image-rendering path can serve
     * both.
     */
    data class LogoImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class Image(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * Unlike its siblings, Schedule carries fields directly; imageAssets may be empty but never
     * null, and trackingMetadata is always present.
     */
    data class Schedule(
        val id: String,
        val startDate: Date,
        val endDate: Date,
        val title: String?,
        val vodAvailable: Boolean,
        val imageAssets: List<ImageAsset>,
        val video: Video?,
        val trackingMetadata: TrackingMetadata
    )

    data class Channel(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val epgChannelFragmentNoSchedule: EpgChannelFragmentNoSchedule
        )
    }

    data class Stream(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoStreamFragment: VideoStreamFragment
        )
    }

    data class ImageAsset(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class Video(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val epgVideoAssetBasicFragment: EpgVideoAssetBasicFragment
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
