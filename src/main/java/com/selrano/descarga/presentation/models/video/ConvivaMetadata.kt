/*
 * Gathers analytics metadata key names into one object as constructor properties with default
 * string values, so callers can read the standard keys from an instance or replace any of them by
 * name. APP_BUILD_VERSION, C3_CM_VERSION and C3_APP_VERSION all default to the same key string.
 */
package com.selrano.descarga.presentation.models.video

/**
 * Each property is a val with a default, so ConvivaMetadata() yields the standard keys. Because
 * this is not a data class, two instances compare by identity rather than by their keys.
 */
class ConvivaMetadata(
    val APP_BUILD_VERSION: String = "c3.app.version",
    val CHANNEL_ID: String = "channel_id",
    val EVENT_ID: String = "sports_event_id",
    val USER_TYPE: String = "user_type",
    val BRAND: String = "video_supplier",
    val CHANNEL: String = "channel",
    val SERIES_TITLE: String = "series_title",
    val SEASON_NUMBER: String = "series_season_number",
    val EPISODE_NUMBER: String = "series_episode_number",
    val VIDEO_TITLE: String = "video_title",
    val C3_AD_SYSTEM:String = "c3.ad.system",
    val C3_CM_NAME:String = "c3.cm.name",
    val C3_AD_STITCHER:String = "c3.ad.adStitcher",
    val C3_CM_VERSION:String = "c3.app.version",
    val C3_CM_CHANNEL: String = "c3.cm.channel",
    val C3_APP_VERSION: String = "c3.app.version",
    val C3_CM_BRAND: String = "c3.cm.brand",
    val C3_CM_CATEGORY_TYPE: String = "c3.cm.categoryType",
    val C3_CM_EPISODE_NUMBER: String = "c3.cm.episodeNumber",
    val C3_CM_GENRE: String = "c3.cm.genre",
    val C3_CM_GENRE_LIST: String = "c3.cm.genreList",
    val C3_CM_ID: String = "c3.cm.id",
    val C3_CM_SEASON_NUMBER: String = "c3.cm.seasonNumber",
    val C3_CM_SERIES_NAME: String = "c3.cm.seriesName",
    val C3_CM_SHOW_TITLE: String = "c3.cm.showTitle",
    val UTM_TRACKING_URL: String = "c3.cm.utmTrackingUrl"
)
