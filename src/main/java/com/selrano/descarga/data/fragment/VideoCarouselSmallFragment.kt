/*
 * Immutable Apollo Fragment.Data holding one video's metadata, with nested data classes mirroring
 * each nested object in the response. Image assets keep their own type name and delegate their
 * fields to a shared ImageAssetFragment through a Fragments wrapper.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.VideoType
import java.util.Date

/**
 * List fields are non-null but may be empty, while most scalar fields are nullable and need a
 * fallback at use.
 */
data class VideoCarouselSmallFragment(
    val id: String,
    val dateModified: Date?,
    val dateReleased: Date?,
    val copyrightYear: Int?,
    val publishWindow: PublishWindow?,
    val vodAvailability: VodAvailability,
    val contentUsage: ContentUsage?,
    val ratings: List<Rating>,
    val language: String?,
    val title: String?,
    val description: String?,
    val headline: String?,
    val keywords: List<String>,
    val copyrightNotice: String?,
    val copyrightOwners: List<CopyrightOwner>,
    val supplier: Supplier?,
    val imageAssets: List<ImageAsset>,
    val videoType: VideoType,
    @Deprecated(message = "Use genresV2 instead") val genres: List<String>,
    val badges: List<ContentBadge>
) : Fragment.Data {
    data class PublishWindow(
        val endDate: Date?,
        val startDate: Date?
    )

    /**
     * Only the block flag is guaranteed, and reason may be null even when blocked.
     */
    data class VodAvailability(
        val isBlocked: Boolean,
        val reason: ContentBlockReason?
    )

    /**
     * Nullable Boolean, so null differs from false and callers must pick a default.
     */
    data class ContentUsage(
        val userDownloadable: Boolean?
    )

    data class Rating(
        val ratingValue: String,
        val ratingSubValues: List<String>,
        val ratingSourceLink: String
    )

    data class CopyrightOwner(
        val name: String?
    )

    data class Supplier(
        val name: String?
    )

    /**
     * Holds the concrete response type name beside the reused fragment fields.
     */
    data class ImageAsset(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }
}
