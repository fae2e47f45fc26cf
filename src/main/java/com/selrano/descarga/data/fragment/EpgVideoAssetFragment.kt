/*
 * Holds one video asset as read from a GraphQL response: id, availability, ratings, type, genres
 * and badges are required, while year, title and description may be null. The nested types carry
 * the block state and each rating.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.VideoType

data class EpgVideoAssetFragment(
    val id: String,
    val copyrightYear: Int?,
    val vodAvailability: VodAvailability,
    val ratings: List<Rating>,
    val title: String?,
    val description: String?,
    val videoType: VideoType,
    @Deprecated("Use genresV2 instead")
    val genres: List<String>,
    val badges: List<ContentBadge>,
) : Fragment.Data {
  data class VodAvailability(
    val isBlocked: Boolean,
    val reason: ContentBlockReason?,
  )

  data class Rating(
    val ratingValue: String,
    val ratingSubValues: List<String>,
    val ratingSourceLink: String,
  )
}
