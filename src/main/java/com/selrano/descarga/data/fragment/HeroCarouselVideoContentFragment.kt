/*
 * Holds one video item's response fields as read-only values implementing Apollo's Fragment.Data,
 * so parsed data travels as one typed object. Nested classes mirror nested selections, and the
 * image and analytics entries wrap other fragment classes rather than copying their fields.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.ContentVertical
import com.selrano.descarga.data.type.ContributorRole
import com.selrano.descarga.data.type.VideoType
import java.util.Date

data class HeroCarouselVideoContentFragment(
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
    @Deprecated(message = "Use genresV2 instead")
    val genres: List<String>,
    val contributors: List<Contributor>,
    val copyrightNotice: String?,
    val copyrightOwners: List<CopyrightOwner>,
    val supplier: Supplier?,
    val imageAssets: List<ImageAsset>,
    val contentVertical: ContentVertical?,
    val videoType: VideoType,
    val badges: List<ContentBadge>,
    val detailPageAnalyticsMetadata: DetailPageAnalyticsMetadata,
): Fragment.Data {
    /**
     * Always present on the item: isBlocked carries the decision and reason may be null, so
     * callers must handle a blocked item with no reason.
     */
    data class VodAvailability(
        val isBlocked: Boolean,
        val reason: ContentBlockReason?,
    )

    /**
     * Either bound may be null, so an open-ended window fits; the parent's withinPublishWindow is
     * a separate field, not computed from these dates here.
     */
    data class PublishWindow(
        val endDate: Date?,
        val startDate: Date?,
    )

    data class ContentUsage(
        val userDownloadable: Boolean?,
    )

    data class Rating(
        val ratingSourceLink: String,
        val ratingSubValues: List<String>,
        val ratingValue: String,
    )

    data class Contributor(
        val name: String,
        val roles: List<ContributorRole>,
    )

    data class CopyrightOwner(
        val name: String?,
    )

    data class Supplier(
        val name: String?,
    )

    /**
     * __typename keeps the response's concrete type name, while fragments holds the image fields
     * parsed as ImageAssetFragment.
     */
    data class ImageAsset(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment,
        )
    }

    /**
     * Same wrapper shape as ImageAsset, with the tracking fields in
     * AnalyticsTrackingMetadataFragment.
     */
    data class DetailPageAnalyticsMetadata(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment,
        )
    }
}
