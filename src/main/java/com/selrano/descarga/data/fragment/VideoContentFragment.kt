/*
 * Holds one video's data as an Apollo GraphQL fragment result, built from plain immutable data
 * classes with no behaviour of their own. The top-level class carries scalar metadata and lists,
 * and nests small classes for grouped fields. Reused or polymorphic parts are reached through
 * Fragments wrappers that hold other fragment types, so reading an image goes from imageAssets to
 * fragments to imageAssetFragment. Nullable properties may be absent, while every list, plus
 * vodAvailability, videoType, videoTypeData and detailPageAnalyticsMetadata, is always present.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.ContentVertical
import com.selrano.descarga.data.type.ContributorRole
import com.selrano.descarga.data.type.VideoType
import java.util.Date

/**
 * As a data class, equals and hashCode cover every property, including the Date values and nested
 * lists, so two instances match only when all of them match.
 */
data class VideoContentFragment(
    val id: String,
    val dateModified: Date?,
    val dateReleased: Date?,
    val copyrightYear: Int?,
    val withinPublishWindow: Boolean?,
    val vodAvailability: VodAvailability,
    val publishWindow: PublishWindow?,
    val contentUsage: ContentUsage?,
    val ratings: List<Rating>,
    val language: String?,
    val title: String?,
    val description: String?,
    val headline: String?,
    val keywords: List<String>,
    @Deprecated("Use genresV2 instead")
    val genres: List<String>,
    val contributors: List<Contributor>,
    val copyrightNotice: String?,
    val copyrightOwners: List<CopyrightOwner>,
    val supplier: Supplier?,
    val imageAssets: List<ImageAsset>,
    val contentVertical: ContentVertical?,
    val videoType: VideoType,
    val videoTypeData: VideoTypeData,
    val badges: List<ContentBadge>,
    val detailPageAnalyticsMetadata: DetailPageAnalyticsMetadata
) : Fragment.Data {
    /**
     * isBlocked is always set but reason is nullable, so a blocked item may carry no reason.
     */
    data class VodAvailability(
        val isBlocked: Boolean,
        val reason: ContentBlockReason?
    )

    /**
     * Either bound may be null, and this class does not compare them; withinPublishWindow is a
     * separate nullable flag kept alongside.
     */
    data class PublishWindow(
        val endDate: Date?,
        val startDate: Date?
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
     * The image data itself is read through fragments.imageAssetFragment, with __typename kept
     * beside it.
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
     * Each of the four nullable fields wraps one variant fragment, and nothing here checks that
     * the non-null one agrees with __typename or videoType, so a reader has to test which field is
     * set.
     */
    data class VideoTypeData(
        val __typename: String,
        val asVideoTypeSeriesData: AsVideoTypeSeriesData?,
        val asVideoTypeEpisodeData: AsVideoTypeEpisodeData?,
        val asVideoTypeMovieData: AsVideoTypeMovieData?,
        val asVideoTypeExtraData: AsVideoTypeExtraData?
    )

    data class DetailPageAnalyticsMetadata(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment
        )
    }

    data class AsVideoTypeSeriesData(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoTypeSeriesFragment: VideoTypeSeriesFragment
        )
    }

    data class AsVideoTypeEpisodeData(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoTypeEpisodeFragment: VideoTypeEpisodeFragment
        )
    }

    data class AsVideoTypeMovieData(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoTypeMovieFragment: VideoTypeMovieFragment
        )
    }

    data class AsVideoTypeExtraData(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoTypeExtraFragment: VideoTypeExtraFragment
        )
    }
}
