/*
 * Holds one video's catalog data, from titles and release dates to ratings, contributors, images
 * and similar videos. Nearly every constructor field has a null or empty-list default, so callers
 * can supply any subset of fields. Its only behavior selects playback stream metadata according to
 * videoType.
 */
package com.selrano.descarga.data.entities.uipage

import com.selrano.descarga.data.entities.series.PublishWindowEntity
import com.selrano.descarga.data.entities.video.VideoTypeDataEntity
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.series.ContentUsageDto
import com.selrano.descarga.domain.dtos.series.ContributorDto
import com.selrano.descarga.domain.dtos.series.RatingDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto
import com.selrano.descarga.domain.dtos.video.StreamMetadataDto
import com.selrano.descarga.domain.dtos.video.VideoContentStreamAvailabilityDto
import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the nested
 * similarVideos list. The only var fields are ttl and pageAnalyticsMetadata, which can be
 * reassigned after construction. Every other field needs copy() to change.
 */
data class VideoEntity(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val dateModified: Date? = null,
    val dateReleased: Date? = null,
    val copyrightYear: Int? = null,
    val publishWindow: PublishWindowEntity? = null,
    val videoContentStreamAvailability: VideoContentStreamAvailabilityDto? = null,
    val contentUsage: ContentUsageDto? = null,
    val ratings: List<RatingDto>? = emptyList(),
    val language: String? = null,
    val headline: String? = null,
    val keywords: List<String>? = emptyList(),
    val contributors: List<ContributorDto>? = emptyList(),
    val copyrightNotice: String? = null,
    val copyrightOwners: List<String>? = emptyList(),
    val supplier: String? = null,
    val imageAssets: List<ImageDto> = emptyList(),
    val genres: List<String>? = emptyList(),
    val videoType: VideoType = VideoType.UNKNOWN,
    val withinPublishWindow: Boolean? = false,
    val videoTypeData: VideoTypeDataEntity? = null,
    val similarVideos: List<VideoEntity>? = emptyList(),
    val badges: List<BadgeType>? = null,
    var ttl: Long? = Long.MIN_VALUE,
    var pageAnalyticsMetadata: AnalyticsMetadataDto? = null,
    val contentVertical: ContentVerticalEntity? = null,
    val postPlayCountdownTimeSeconds: Int = 10
) {
    /**
     * Returns null when videoType is not MOVIE, EPISODE or EXTRA, or when any step in the
     * safe-call chain is null.
     */
    fun getStreamMetaData(): StreamMetadataDto? {
        return when (videoType) {
            // Each branch reads only the accessor that matches videoType. No branch falls back to
            // another variant's accessor.
            VideoType.MOVIE -> videoTypeData?.asVideoTypeMovieData?.playbackData?.streamMetadata
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.playbackData?.streamMetadata
            VideoType.EXTRA -> videoTypeData?.asVideoTypeExtraData?.playbackData?.streamMetadata
            else -> null
        }
    }
}
