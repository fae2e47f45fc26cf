/*
 * Holds the parsed fields of a GraphQL fragment for a video asset as immutable data classes,
 * implementing Apollo's Fragment.Data. Nested classes mirror nested selections: nullable
 * properties may be absent, while lists and non-null objects such as vodAvailability are always
 * present. Video-type details branch through VideoTypeData into series or episode wrappers that
 * each hold another fragment.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.VideoType
import java.util.Date

data class EpgVideoAssetBasicFragment(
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
    val videoType: VideoType,
    val videoTypeData: VideoTypeData,
    @Deprecated("Use genresV2 instead")
    val genres: List<String>,
    val badges: List<ContentBadge>
) : Fragment.Data {
    
    data class PublishWindow(
        val endDate: Date?,
        val startDate: Date?
    )
    
    /**
     * isBlocked is always set, but reason is nullable, so a blocked asset may carry no reason.
     */
    data class VodAvailability(
        val isBlocked: Boolean,
        val reason: ContentBlockReason?
    )
    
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
     * Both wrappers are nullable, and nothing here ties them to __typename, so callers check each
     * one for null.
     */
    data class VideoTypeData(
        val __typename: String,
        val asVideoTypeSeriesData: AsVideoTypeSeriesData?,
        val asVideoTypeEpisodeData: AsVideoTypeEpisodeData?
    )
    
    data class AsVideoTypeSeriesData(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Series details are reached through
         * asVideoTypeSeriesData.fragments.epgVideoTypeSeriesBasicFragment.
         */
        data class Fragments(
            val epgVideoTypeSeriesBasicFragment: EpgVideoTypeSeriesBasicFragment
        )
    }
    
    data class AsVideoTypeEpisodeData(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val epgVideoTypeEpisodeBasicFragment: EpgVideoTypeEpisodeBasicFragment
        )
    }
}
