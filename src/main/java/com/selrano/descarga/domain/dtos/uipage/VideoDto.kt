/*
 * Holds one video item (movie, episode, series or extra) for the UI, plus derived getters that
 * read type-specific data out of videoTypeData. Most getters switch on videoType to pick the
 * movie, episode, extra or series view of videoTypeData. They fall back to 0, "" or null when the
 * type has no case or any link in the nullable chain is missing. updateProfileMediaStatus writes
 * into that nested playback data, so later reads of profileMediaStatus, videoPosition,
 * videoPercentComplete and isCompleted see the new status. Image getters scan imageAssets for the
 * first entry whose role, as mapped by ImageRole.fromValue, matches.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.SeriesTypeDto
import com.selrano.descarga.domain.dtos.TTLModel
import com.selrano.descarga.domain.dtos.VideoContentStreamBlockReason
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.series.ContentUsageDto
import com.selrano.descarga.domain.dtos.series.ContributorDto
import com.selrano.descarga.domain.dtos.series.PublishWindowDto
import com.selrano.descarga.domain.dtos.series.RatingDto
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.video.AdvertisingMetadataDto
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto
import com.selrano.descarga.domain.dtos.video.ProfileMediaStatusDto
import com.selrano.descarga.domain.dtos.video.StreamMetadataDto
import com.selrano.descarga.domain.dtos.video.VideoContentStreamAvailabilityDto
import com.selrano.descarga.domain.dtos.video.VideoTypeDataDto
import com.selrano.descarga.domain.extensions.getSafeString
import java.util.Date

/**
 * Most list fields are nullable despite their empty defaults, so callers still null-check them;
 * imageAssets is the only list that is non-nullable. videoType is a var and drives nearly every
 * getter below, so changing it changes which branch of videoTypeData they read. ttl comes from
 * TTLModel and starts at Long.MIN_VALUE.
 */
data class VideoDto(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val dateModified: Date? = null,
    val dateReleased: Date? = null,
    val copyrightYear: Int? = null,
    val publishWindow: PublishWindowDto? = null,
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
    var videoType: VideoType = VideoType.UNKNOWN,
    val withinPublishWindow: Boolean? = false,
    val videoTypeData: VideoTypeDataDto? = null,
    var similarVideos: List<VideoDto>? = emptyList(),
    val badges: List<BadgeType>? = emptyList(),
    override var ttl: Long? = Long.MIN_VALUE,
    var pageAnalyticsMetadata: AnalyticsMetadataDto? = null,
    var inProgress: Boolean? = false,
    val postPlayCountdownTimeSeconds: Int = 10,
    // Set on the copies the continue-watching screen lists: already in the rail, or removable
    // from the server's list
    val isInContinueWatching: Boolean = false,
    val removableFromBackend: Boolean = false
) : TTLModel {
    /**
     * Only the three playable types read a duration from streamMetadata; SERIES, UNKNOWN or
     * missing stream metadata all give 0.
     */
    val videoDuration: Int get() {
        return when (videoType) {
            VideoType.MOVIE,
            VideoType.EPISODE,
            VideoType.EXTRA -> streamMetadata?.duration ?: 0

            else -> 0
        }
    }

    fun getVideoTitle(): String {
        return title ?: ""
    }

    /**
     * A SERIES has no playback data of its own, so it and any unlisted type get null here.
     */
    val profileMediaStatus: ProfileMediaStatusDto? get() {
        return when (videoType) {
            VideoType.MOVIE -> videoTypeData?.asVideoTypeMovieData?.playbackData?.profileMediaStatus
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.playbackData?.profileMediaStatus
            VideoType.EXTRA -> videoTypeData?.asVideoTypeExtraData?.playbackData?.profileMediaStatus
            else -> null
        }
    }

    /**
     * Each assignment runs only if videoTypeData, the typed view and playbackData are all
     * non-null; otherwise it is silently skipped, as are SERIES and unlisted types. videoType must
     * match the kind of data in videoTypeData, or the matching view is absent and nothing is
     * written.
     */
    fun updateProfileMediaStatus(profileMediaStatusDto: ProfileMediaStatusDto) {
        when (videoType) {
            VideoType.MOVIE ->
                videoTypeData?.asVideoTypeMovieData?.playbackData?.profileMediaStatus =
                    profileMediaStatusDto

            VideoType.EPISODE ->
                videoTypeData?.asVideoTypeEpisodeData?.playbackData?.profileMediaStatus =
                    profileMediaStatusDto

            VideoType.EXTRA ->
                videoTypeData?.asVideoTypeExtraData?.playbackData?.profileMediaStatus =
                    profileMediaStatusDto

            else -> {}
        }
    }

    val streamMetadata: StreamMetadataDto? get() {
        return when (videoType) {
            VideoType.MOVIE -> videoTypeData?.asVideoTypeMovieData?.playbackData?.streamMetadata
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.playbackData?.streamMetadata
            VideoType.EXTRA -> videoTypeData?.asVideoTypeExtraData?.playbackData?.streamMetadata
            else -> null
        }
    }

    /**
     * Same source as videoPosition: the percentComplete of profileMediaStatus, or 0 when there is
     * no status.
     */
    val videoPercentComplete: Int get() {
        return when (videoType) {
            VideoType.MOVIE,
            VideoType.EPISODE,
            VideoType.EXTRA ->
                profileMediaStatus?.percentComplete
                    ?: 0

            else -> 0
        }
    }

    /**
     * Needs both the SERIES type and at least one season; series data with an empty seasons list
     * gives false.
     */
    fun hasSeasons(): Boolean {
        return videoType == VideoType.SERIES && getSeasons().isNotEmpty()
    }

    /**
     * Checks only whether a series view of videoTypeData exists, not videoType; without one it
     * returns an empty list, never null.
     */
    fun getSeasons(): List<SeasonDto> {
        return videoTypeData?.asVideoTypeSeriesData?.seasons ?: emptyList()
    }

    /**
     * Returns the first season with an equal id; a null seasonId matches only a season whose id is
     * also null.
     */
    fun getSeasonById(seasonId: String?): SeasonDto? {
        return getSeasons().firstOrNull { season -> season.id == seasonId }
    }

    /**
     * False when no season has that id, or when its episodes list is null or empty.
     */
    fun seasonHasEpisodes(seasonId: String?): Boolean {
        return !getSeasonById(seasonId)?.episodes.isNullOrEmpty()
    }

    val seasonsCount: Int get() {
        return when (videoType) {
            VideoType.SERIES -> videoTypeData?.asVideoTypeSeriesData?.seasons?.size ?: 0
            else -> 0
        }
    }

    /**
     * Any index at or beyond the number of seasons gives 0, as does a season whose episodes list
     * is null.
     */
    fun getEpisodesCountBySeasonIndex(seasonIndex: Int): Int {
        return if (seasonIndex < getSeasons().size) {
            getSeasons()[seasonIndex].episodes?.size ?: 0
        } else {
            0
        }
    }

    /**
     * Prefers the server-supplied episodesCount; when it is missing or 0 the episodes of all
     * seasons are summed. Example: episodesCount null and seasons with 3 and 5 episodes gives 8.
     * Non-series types always get 0.
     */
    val episodesCount: Int get() {
        var episodesCount = 0
        if (videoType == VideoType.SERIES) {
            episodesCount = videoTypeData?.asVideoTypeSeriesData?.episodesCount ?: 0
            if (episodesCount == 0) {
                for (season in getSeasons()) {
                    episodesCount += season.episodes?.size ?: 0
                }
            }
        }
        return episodesCount
    }

    fun getEpisodesShortCode(): String {
        return when (videoType) {
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.shortCode ?: ""
            else -> ""
        }
    }

    /**
     * Reads position from profileMediaStatus for playable types; 0 when absent or for SERIES and
     * unlisted types.
     */
    val videoPosition: Int get() {
        return when (videoType) {
            VideoType.MOVIE,
            VideoType.EPISODE,
            VideoType.EXTRA ->
                profileMediaStatus?.position
                    ?: 0

            else -> 0
        }
    }

    /**
     * Reads the series view regardless of videoType, so an item without series data reports
     * UNKNOWN. isNews and getAnalyticsContentType depend on this.
     */
    val seriesType: SeriesTypeDto get() {
        return videoTypeData?.asVideoTypeSeriesData?.seriesSubType ?: SeriesTypeDto.UNKNOWN
    }

    fun getEpisodeNumber(): Int {
        return when (videoType) {
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.episodeNumber ?: 0
            else -> 0
        }
    }

    val episodeSeasonId: String get() {
        return when (videoType) {
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.seasonId ?: ""
            else -> ""
        }
    }

    fun isSeries(): Boolean {
        return videoType == VideoType.SERIES
    }

    fun isMovie(): Boolean {
        return videoType == VideoType.MOVIE
    }

    fun isEpisode(): Boolean {
        return videoType == VideoType.EPISODE
    }

    fun isExtra(): Boolean {
        return videoType == VideoType.EXTRA
    }

    /**
     * Decided by seriesSubType, not by videoType, so only items whose series data says NEWS return
     * true.
     */
    fun isNews(): Boolean {
        return seriesType == SeriesTypeDto.NEWS
    }

    /**
     * True only when availability is blocked and its reason string equals
     * REQUIRES_SUBSCRIPTION.toString(). An unblocked item, a missing availability or any other
     * block reason gives false.
     */
    fun isPremium(): Boolean {
        if (videoContentStreamAvailability?.isBlocked == true) {
            return videoContentStreamAvailability?.reason ==
                VideoContentStreamBlockReason.REQUIRES_SUBSCRIPTION.toString()
        }
        return false
    }

    /**
     * Looks only at the first season, so it returns null if that season has no episodes even when
     * later seasons do.
     */
    fun getFirstEpisode(): VideoDto? {
        return videoTypeData?.asVideoTypeSeriesData?.seasons?.firstOrNull()?.episodes?.firstOrNull()
    }

    /**
     * SERIES shares the episode view with EPISODE. Types with no case, such as UNKNOWN, fall back
     * to the item's own id instead of a stream value.
     */
    fun getVodMcpId(): String? {
        return when (videoType) {
            VideoType.MOVIE ->
                videoTypeData?.asVideoTypeMovieData?.playbackData?.stream?.mcpId

            VideoType.SERIES,
            VideoType.EPISODE ->
                videoTypeData?.asVideoTypeEpisodeData?.playbackData?.stream?.mcpId

            VideoType.EXTRA ->
                videoTypeData?.asVideoTypeExtraData?.playbackData?.stream?.mcpId

            else -> id
        }
    }

    /**
     * Falls back to the horizontal hero image when no hero poster exists. Each call may scan
     * imageAssets twice.
     */
    val heroPosterImageLink: String? get() {
        return imageAssets.firstOrNull {
            ImageRole.fromValue(it.imageRole) == ImageRole.HERO_POSTER
        }?.link ?: imageAssets.firstOrNull {
            ImageRole.fromValue(it.imageRole) == ImageRole.HORIZONTAL_HERO
        }?.link
    }

    val horizontalHeroImageLink: String? get() {
        return imageAssets.firstOrNull {
            ImageRole.fromValue(it.imageRole) == ImageRole.HORIZONTAL_HERO
        }?.link
    }

    val squarePosterImageLink: String? get() {
        return imageAssets.firstOrNull {
            ImageRole.fromValue(it.imageRole) == ImageRole.SQUARE_POSTER
        }?.link
    }

    val horizontalPosterImageLink: String? get() {
        return imageAssets.firstOrNull {
            ImageRole.fromValue(it.imageRole) == ImageRole.HORIZONTAL_POSTER
        }?.link
    }

    val verticalPosterImageLink: String? get() {
        return imageAssets.firstOrNull {
            ImageRole.fromValue(it.imageRole) == ImageRole.VERTICAL_POSTER
        }?.link
    }

    val snapshotImageLink: String? get() {
        return imageAssets.firstOrNull {
            ImageRole.fromValue(it.imageRole) == ImageRole.SNAPSHOT
        }?.link
    }

    val seriesCoverArtImageLink: String? get() {
        return imageAssets.firstOrNull {
            ImageRole.fromValue(it.imageRole) == ImageRole.SERIES_COVER_ART
        }?.link
    }

    val logoTransparentImageLink: String? get() {
        return imageAssets.firstOrNull {
            ImageRole.fromValue(it.imageRole) == ImageRole.LOGO_TRANSPARENT
        }?.link
    }

    /**
     * Prefers the snapshot image and uses series cover art only when there is no snapshot.
     */
    val upNextImageLink: String? get() {
        return snapshotImageLink
            ?: seriesCoverArtImageLink
    }

    /**
     * Episodes get their seriesId, or "" when it is missing; every other type gets null.
     * getAnalyticsContentId falls back to id only on null, so an episode without a seriesId
     * reports "" rather than its own id.
     */
    val seriesIdFromEpisode: String? get() {
        if (isEpisode()) {
            return videoTypeData?.asVideoTypeEpisodeData?.seriesId ?: ""
        }

        return null
    }

    /**
     * Same contract as seriesIdFromEpisode: "" for an episode missing the value, null for any
     * non-episode.
     */
    fun getSeriesTitleFromEpisode(): String? {
        if (isEpisode()) {
            return videoTypeData?.asVideoTypeEpisodeData?.seriesTitle ?: ""
        }

        return null
    }

    /**
     * Returns the episode at episodeIndex in seasonIndex if it exists, otherwise the first episode
     * of the next season, otherwise null. Example with seasons of 3 and 2 episodes: (3, 0) returns
     * the first episode of season 1. (2, 1) returns null, because season 1 is the last season. A
     * missing season has an episodesLastIndex of -1, so it always moves on to the next season when
     * there is one.
     */
    fun getNearbyEpisodeByIndex(
        episodeIndex: Int,
        seasonIndex: Int
    ): VideoDto? {
        val seasons = getSeasons()
        val episodes = seasons.getOrNull(seasonIndex)?.episodes
        val episodesLastIndex = episodes?.lastIndex ?: -1
        val seasonLastIndex = seasons.lastIndex

        if (episodeIndex <= episodesLastIndex) {
            return seasons.getOrNull(seasonIndex)?.episodes?.getOrNull(episodeIndex)
        } else if (seasonIndex < seasonLastIndex) {
            return seasons.getOrNull(seasonIndex + 1)?.episodes?.firstOrNull()
        }

        return null
    }

    /**
     * SERIES shares the episode view with EPISODE, as in getVodMcpId. An empty or null result also
     * makes isAdsDataAvailable non-true.
     */
    fun getAdvertisingMetadata(): AdvertisingMetadataDto? {
        return when (videoType) {
            VideoType.MOVIE -> videoTypeData?.asVideoTypeMovieData?.playbackData?.trackingMetadata?.advertisingMetadata
            VideoType.SERIES,
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.playbackData?.trackingMetadata?.advertisingMetadata
            VideoType.EXTRA -> videoTypeData?.asVideoTypeExtraData?.playbackData?.trackingMetadata?.advertisingMetadata
            else -> null
        }
    }

    fun getAdvertisingMetadataJson(): JsonObject? {
        return when (videoType) {
            VideoType.MOVIE -> videoTypeData?.asVideoTypeMovieData?.playbackData?.trackingMetadata?.advertisingMetadataJson
            VideoType.SERIES,
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.playbackData?.trackingMetadata?.advertisingMetadataJson
            VideoType.EXTRA -> videoTypeData?.asVideoTypeExtraData?.playbackData?.trackingMetadata?.advertisingMetadataJson
            else -> null
        }
    }

    /**
     * Unlike the advertising and shared getters, SERIES has no case here and gets null.
     */
    fun getAnalyticsMetadata(): JsonObject? {
        return when (videoType) {
            VideoType.MOVIE -> videoTypeData?.asVideoTypeMovieData?.playbackData?.trackingMetadata?.analyticsMetadata
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.playbackData?.trackingMetadata?.analyticsMetadata
            VideoType.EXTRA -> videoTypeData?.asVideoTypeExtraData?.playbackData?.trackingMetadata?.analyticsMetadata
            else -> null
        }
    }

    fun getSharedMetadata(): JsonObject? {
        return when (videoType) {
            VideoType.MOVIE -> videoTypeData?.asVideoTypeMovieData?.playbackData?.trackingMetadata?.sharedMetadata
            VideoType.SERIES,
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.playbackData?.trackingMetadata?.sharedMetadata
            VideoType.EXTRA -> videoTypeData?.asVideoTypeExtraData?.playbackData?.trackingMetadata?.sharedMetadata
            else -> null
        }
    }

    /**
     * For SERIES this reads the episode view's completed flag; a missing status counts as not
     * completed.
     */
    fun isCompleted(): Boolean {
        return when (videoType) {
            VideoType.MOVIE -> videoTypeData?.asVideoTypeMovieData?.playbackData?.profileMediaStatus?.completed
                ?: false

            VideoType.SERIES,
            VideoType.EPISODE -> videoTypeData?.asVideoTypeEpisodeData?.playbackData?.profileMediaStatus?.completed
                ?: false

            VideoType.EXTRA -> videoTypeData?.asVideoTypeExtraData?.playbackData?.profileMediaStatus?.completed
                ?: false

            else -> false
        }
    }

    fun getCopyrightYearString(): String {
        return copyrightYear?.toString() ?: ""
    }

    /**
     * Returns null, not false, when there is no advertising metadata or no adUnit, so callers must
     * compare the result with true.
     */
    fun isAdsDataAvailable(): Boolean? {
        return getAdvertisingMetadata()?.adUnit?.isNotEmpty()
    }

    /**
     * A null badges list counts as not containing the badge.
     */
    fun containsBadge(badge: BadgeType): Boolean {
        return badges?.contains(badge) == true
    }

    /**
     * Movies and extras report their videoType name. Series and episodes report their seriesType
     * name, which is UNKNOWN whenever the series view of videoTypeData is absent.
     */
    fun getAnalyticsContentType(): String {
        return when (videoType) {
            VideoType.MOVIE -> videoType.name
            VideoType.SERIES,
            VideoType.EPISODE -> seriesType.name

            VideoType.EXTRA -> videoType.name
            else -> VideoType.UNKNOWN.name
        }
    }

    /**
     * Episodes report their series id, or "" when it is missing. All other types report their own
     * id, or "" when the id is null.
     */
    fun getAnalyticsContentId(): String {
        return seriesIdFromEpisode ?: id ?: ""
    }

    /**
     * Returns "" when there is no shared metadata or it has no "content_group" string.
     */
    fun getContentGroup(): String {
        val sharedMetadata = getSharedMetadata() ?: return ""

        return sharedMetadata.getSafeString("content_group") ?: ""
    }

    /**
     * Returns the zero-based index of the season with this id. An unknown id also returns 0, so it
     * cannot be told apart from the first season.
     */
    fun getSeasonNumber(id: String): Int {
        val index = getSeasons().indexOfFirst { it.id == id }
        return if (index != -1) {
            index
        } else {
            0
        }
    }
}
