/*
 * Holds, as plain immutable values, the fields that an Apollo GraphQL fragment selects for a piece
 * of series content. Each nested data class mirrors a nested selection, and nullable types follow
 * the schema's optional fields. Nothing here computes anything; consumers read the values after
 * Apollo fills them.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.ContributorRole
import com.selrano.descarga.data.type.VideoType
import java.util.Date

data class EpgSeriesContentSmallFragment(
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
    @Deprecated("Use genresV2 instead")
    val genres: List<String>,
    val contributors: List<Contributor>,
    val copyrightNotice: String?,
    val copyrightOwners: List<CopyrightOwner>,
    val supplier: Supplier?,
    val videoType: VideoType,
    val videoTypeData: VideoTypeData,
    val badges: List<ContentBadge>
) : Fragment.Data {
    /**
     * Both bounds are nullable, so either end of the window may be absent.
     */
    data class PublishWindow(
        val endDate: Date?,
        val startDate: Date?
    )

    /**
     * isBlocked is always present, but reason is nullable, so a blocked item may carry no reason.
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
     * __typename names the concrete GraphQL type, and asVideoTypeEpisodeData is null when that
     * type does not match the episode type condition.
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
         * The episode fields are reached through this named fragment instead of sitting directly
         * on the parent.
         */
        data class Fragments(
            val epgVideoTypeEpisodeBasicFragment: EpgVideoTypeEpisodeBasicFragment
        )
    }
}
