/*
 * Holds a live video card's data as immutable values implementing Apollo's Fragment.Data. Most
 * nested types pair a __typename with a Fragments holder that wraps another fragment's data, so
 * image, channel, stream and video details reuse those fragment classes instead of repeating their
 * fields.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import java.util.Date

data class LiveVideoCardFragment(
    val clickTrackingJson: Any?,
    val logoImage: LogoImage?,
    val image: Image?,
    val channelId: String,
    val schedule: Schedule?,
    val channel: Channel?,
    val stream: Stream?
) : Fragment.Data {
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

    data class Schedule(
        val id: String,
        val startDate: Date,
        val endDate: Date,
        val title: String?,
        val vodAvailable: Boolean,
        val imageAssets: List<ImageAsset>,
        val video: Video?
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
            val epgVideoAssetFragment: EpgVideoAssetFragment
        )
    }
}
