/*
 * Provides one shared, read-only list of custom parameter key names covering channel, series,
 * sports, video and EPG fields. Several entries, such as channel_id, sports_event_id,
 * video_supplier, series_title and video_title, are the same strings as defaults in
 * ConvivaMetadata.
 */
package com.selrano.descarga.presentation.models.video

object ExtraCustomParams {

    /**
     * As written, each entry appears only once, and listOf keeps them in this order.
     */
    val paramsList: List<String> = listOf(
        "channel_id",
        "channel_title",
        "video_contributors",
        "series_episode_number",
        "series_id",
        "series_season_count",
        "series_season_number",
        "series_title",
        "sports_away_team",
        "sports_event_id",
        "sports_event_title",
        "sports_home_team",
        "sports_id",
        "sports_league_id",
        "sports_league_name",
        "sports_title",
        "tms_id",
        "tr_id",
        "video_content_vertical",
        "video_genres",
        "video_genres_first",
        "video_id",
        "video_is_kids",
        "video_language",
        "video_rating",
        "video_sub_rating",
        "video_supplier",
        "video_tags",
        "video_title",
        "video_type",
        "vod_type",
        "sports_pckg",
        "epg_category",
        "is_epg",
        "navigation_section",
        "stream_type",
        "content_group"
    )
}
