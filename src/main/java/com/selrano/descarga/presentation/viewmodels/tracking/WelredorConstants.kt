/*
 * Holds the fixed strings for Welredor tracking: field keys, event names and screen names. Each
 * one is a compile-time constant, so its text is inlined wherever it is used.
 */
package com.selrano.descarga.presentation.viewmodels.tracking

/**
 * Key and value strings sent with Welredor events; changing any text changes the field or screen
 * name reported.
 */
object WelredorConstants {
    //Globals
    const val VERTICAL = "vertical"
    const val CHANNEL = "channel"
    const val ID = "id"
    const val USER = "user"
    /**
     * The sent key is authenticatedSub, not the constant's name, so look up the string when
     * matching reports.
     */
    const val AUTH = "authenticatedSub"
    const val MVPD_AUTH = "mvpdAuthenticated"
    const val SCREEN = "screen"
    const val CHANNEL_NAME = "channelName"
    const val TYPE = "type"

    //VideoAdPlay & VideoPlay Constants
    const val VIDEO_AD_PLAY = "VideoAdPlay"
    /**
     * VIDEO_AD_PLAY and VIDEO_PLAY are event names rather than field keys.
     */
    const val VIDEO_PLAY = "VideoPlay"

    const val APP = "app"
    const val VERSION = "version"
    const val STREAM = "stream"
    /**
     * Keys from here on use snake_case while the globals use camelCase; receivers match the exact
     * text.
     */
    const val STREAM_TYPE = "stream_type"
    const val VIDEO = "video"
    /**
     * The screen values ON_DEMAND_SCREEN, EPG_SCREEN, NEWS_SCREEN and SPORTS_SCREEN contain spaces
     * or Spanish words and are sent as they are.
     */
    const val ON_DEMAND_SCREEN = "On Demand"
    const val FORM = "form"
    const val VIDEO_TYPE = "video_type"
    const val VIDEO_SUB_RATING = "video_sub_rating"
    const val TOTAL_ADS = "total_ads"
    const val POD_INDEX = "pod_index"
    const val AD = "ad"
    const val AD_ID = "ad_id"
    const val PLAY_ID = "play_id"
    const val DFP = "dfp"
    const val CONTENT = "content"
    const val EPG_CHANNEL_TYPE = "epg_channel_type"
    const val EPG_SCREEN = "Canales"
    const val MODAL = "modal"
    const val DURATION = "duration"
    const val NAME = "name"
    const val DESCRIPTION = "description"
    const val VIDEO_ID = "video_id"
    const val TITLE = "title"
    const val AD_TITLE = "ad_title"
    const val AD_POSITION = "ad_position"
    const val MINUTES_WATCHED = "minutes_watched"
    const val AD_POD_INFO = "ad_pod_info"
    /**
     * The key text vast_media_bitrate differs from the constant name.
     */
    const val AD_BITRATE = "vast_media_bitrate"
    const val NEWS_SCREEN = "Noticias"
    const val SPORTS_SCREEN = "Deportes"
    const val CONTENT_VERTICAL = "video_content_vertical"
    const val IS_BUMPER = "is_bumper"
    const val SVOD = "svod"
}
