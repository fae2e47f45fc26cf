/*
 * Holds the result of a GraphQL fragment that describes one series item in the programme guide. It
 * covers publishing dates, on-demand availability, ratings, people, images and video type. Nested
 * classes mirror the nested selections. Image and video-type entries keep their `__typename` and
 * wrap other fragment classes, so their shared fields live in those classes.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.ContributorRole
import com.selrano.descarga.data.type.VideoType
import java.util.Date

/**
 * Implements `Fragment.Data` so Apollo can treat it as a fragment result; non-null fields such as
 * `id`, `vodAvailability`, `videoType` and every list always hold a value, while nullable ones may
 * be absent.
 */
data class EpgSeriesContentFragment(
    val id: String,
    val dateModified: Date?,
    val dateReleased: Date?,
    val copyrightYear: Int?,
    val withinPublishWindow: Boolean?,
    val publishWindow: PublishWindow?,
    val vodAvailability: VodAvailability,
    val contentUsage: ContentUsage?,
    val ratings: List<Rating>,
    val language: String?,
    val title: String?,
    val description: String?,
    val headline: String?,
    val keywords: List<String>,
    @Deprecated(message = "Use genresV2 instead")
    val genres: List<String>,
    val contributors: List<Contributor>,
    val copyrightNotice: String?,
    val copyrightOwners: List<CopyrightOwner>,
    val supplier: Supplier?,
    val imageAssets: List<ImageAsset>,
    val videoType: VideoType,
    val videoTypeData: VideoTypeData,
    val badges: List<ContentBadge>
) : Fragment.Data {
    data class PublishWindow(
        val endDate: Date?,
        val startDate: Date?
    )

    /**
     * `isBlocked` is always set, but `reason` is nullable, so a blocked item may carry no reason.
     */
    data class VodAvailability(
        val isBlocked: Boolean,
        val reason: ContentBlockReason?
    )

    data class ContentUsage(
        val userDownloadable: Boolean?
    )

    data class Rating(
        val ratingSourceLink: String,
        val ratingSubValues: List<String>,
        val ratingValue: String
    )

    data class Contributor(
        val name: String,
        val roles: List<ContributorRole>
    )

    data class CopyrightOwner(
        val name: String?
    )

    data class Supplier(
        val name: String?
    )

    /**
     * `__typename` records the concrete GraphQL type; the image fields themselves sit in the
     * embedded `ImageAssetFragment`.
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
     * `asVideoTypeEpisodeData` is nullable, so callers must check it before reading episode
     * fields.
     */
    data class VideoTypeData(
        val __typename: String,
        val asVideoTypeEpisodeData: AsVideoTypeEpisodeData?
    )

    data class AsVideoTypeEpisodeData(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The episode fields come only from the embedded `EpgVideoTypeEpisodeSmallFragment`.
         */
        data class Fragments(
            val epgVideoTypeEpisodeSmallFragment: EpgVideoTypeEpisodeSmallFragment
        )
    }
}
