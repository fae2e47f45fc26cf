/*
 * Holds compile-time constants used as event names, request and mapping keys, device labels, base
 * addresses and timing limits for the video layer. Each const val is copied into the code that
 * uses it at compile time, so a changed value takes effect only where that code is recompiled.
 * Several constants share one string value, and string matches are case-sensitive, so keep exact
 * spelling and case when reusing one.
 */
package com.selrano.descarga.presentation.models.video

object Constants {
    const val RECOMMENDATIONS_AVAILABLE = "RECOMMENDATIONS_AVAILABLE"
    /**
     * The value ends in _DETECTED while the name does not, so a search for the sent string must
     * use the value.
     */
    const val CUSTOM_LOAD_CONFIG = "CUSTOM_LOAD_CONFIG_DETECTED"
    const val RECEIVER_TYPE_SET = "RECEIVER_TYPE_SET"
    const val METADATA_LOADED = "METADATA_LOADED"
    const val PLAYING_START = "PLAYING_START"
    const val TRACKS_FRAGMENT = "TRACKS_FRAGMENT"
    const val CAPTION_STATUS = "CAPTION_STATUS"
    /**
     * These two values are lowercase, unlike the uppercase event names around them, and the exact
     * case must be kept for a match.
     */
    const val AUDIO_TRACKS = "audio_tracks"
    const val TEXT_TRACKS = "text_tracks"
    const val VIDEO_COMPLETED = "VIDEO_COMPLETED"
    const val VIDEO_STARTED = "VIDEO_STARTED"
    const val SEEK_ENDED = "SEEK_ENDED"
    const val SEEK_STARTED = "SEEK_STARTED"
    const val CHROMECAST_QUEUE_UPDATED = "CHROMECAST_QUEUE_UPDATED"

    // Movie completed percentage
    const val MOVIE_COMPLETED_PERCENTAGE = 95
    /**
     * Both completion figures are Int whole numbers, not fractions, and the episode figure, 99, is
     * set higher than the movie figure, 95.
     */
    const val EPISODE_COMPLETED_PERCENTAGE = 99


    const val BAD_REQUEST = "request"
    /**
     * Error codes are kept as strings, so leading zeros such as in ERROR_001 survive and they must
     * be compared as text, not as numbers.
     */
    const val UI_ERROR_113 = "113"
    const val UI_ERROR_600 = "600"
    const val FREE = "Free"
    const val SUBSCRIBER = "Subscriber"

    // PIP Buttons Receivers
    const val ERROR = "error"
    const val TIMEOUT = "timeout"
    const val FORWARD_ACTION = "forward"
    const val REWIND_ACTION = "rewind"
    const val PLAYBACK_ACTION = "playback"
    const val PIP_PARAMETER = "pip_action"


    // Advertising Ids
    const val AMAZON_DFP_NAME = "afai"
    /**
     * This holds the same "adid" value as AD_ID further down, so the two are interchangeable as
     * keys, but editing one leaves the other unchanged.
     */
    const val ANDROID_DFP_NAME = "adid"


    // Viewer
    const val VIEWER = "Viewer"


    const val APP_NAME = "ViX"

    // Ads
    const val ADS_PRODUCT_ID = "vix.tv"
    const val ADS_DEV_SERVER = "7009"
    const val ADS_PROD_SERVER = "6881"
    const val ANDROID_NAME = "android"
    const val ANDROID_MOBILE_AD_UNIT = "androidapp"
    /**
     * Type labels are uppercase with a space, while ad unit names are lowercase single words;
     * FIRE_TV, GOOGLE_TV and FIRE_TABLET each have both, ANDROID_TV_TYPE has no ad unit here, and
     * ANDROID_MOBILE_AD_UNIT has no label beside it.
     */
    const val ANDROID_TV_TYPE = "ANDROID TV"
    const val FIRE_TV_AD_UNIT = "firetv"
    const val FIRE_TV_TYPE = "FIRE TV"
    const val GOOGLE_TV_AD_UNIT = "androidtv"
    const val GOOGLE_TV_TYPE = "GOOGLE TV"
    const val FIRE_TABLET_AD_UNIT = "firetablet"
    const val FIRE_TABLET_TYPE = "FIRE TABLET"


    // LURA
    const val AKTA_CONFIG_URL = "https://access.mp.lura.live"
    const val AKTA_CONFIG_URL_STATIC = "https://access-s.mp.lura.live"

    //MAPPER
    const val PARAMS_KEY = "video_config"

    /**
     * Mapper keys are lowercase snake_case strings; a name and its value do not always match, as
     * VIDEO_LANG holds "video_language".
     */
    const val ENV = "env"
    const val APP_BUNDLE = "app_bundle"
    const val SZ = "sz"
    const val IU = "iu"
    const val MSID = "msid"
    const val IS_ADVERTISING_ENABLED = "is_advertising_enabled"
    const val USER_AGENT = "user_agent"
    const val PPID = "ppid"
    const val STREAM_TYPE = "stream_type"
    const val VIDEO_IS_KIDS = "video_is_kids"
    /**
     * VIDEO_LANGUAGE further down holds this same value, so both name one key.
     */
    const val VIDEO_LANG = "video_language"
    const val VIDEO_TITLE = "video_title"
    const val VIDEO_GENRES = "video_genres"
    const val VIDEO_GENRES_FIRST = "video_genres_first"
    const val VIDEO_RATING = "video_rating"
    const val VIDEO_SUB_RATING = "video_sub_rating"
    const val VIDEO_CONTRIBUTORS = "video_contributors"
    const val VIDEO_SUPPLIER = "video_supplier"
    const val VIDEO_CONTENT_VERTICAL = "video_content_vertical"
    const val VIDEO_TAGS = "video_tags"
    const val IS_TABLET = "is_tablet"
    const val VCONP = "vconp"

    //GAM REQ
    const val IS_LAT = "is_lat"
    const val HL = "hl"
    const val CUSTOM_PARAMS = "cust_params"
    const val CORRELATOR = "correlator"

    const val IMPL = "impl"
    const val MUTE = "mute"
    const val SCOR = "scor"

    const val VID = "vid"

    // Vmap
    const val VAD_TYPE = "vad_type"
    /**
     * AD_BREAKS is uppercase while the keys beside it are lowercase or camelCase, so each must be
     * matched in its own case.
     */
    const val AD_BREAKS = "AD_BREAKS"
    const val AD_LIST = "adlist"
    const val CUR_IS_AD = "curIsAd"

    //DAPI Ad Type
    const val PREROLL = "preroll"
    const val MIDROLL = "midroll"

    //Ad Data
    const val NUM_OF_ADS = "numAds"
    /**
     * Ad data keys are camelCase, unlike the snake_case mapper keys above.
     */
    const val AD_TITLE = "adTitle"
    const val AD_ID = "adid"
    const val AD_SKIP_OFFSET = "skipOffset"

    const val COMPANIONS = "companions"
    const val CMS_ID = "cmsid"
    const val DESCRIPTION_URL = "description_url"
    const val VPA = "vpa"
    const val TR_ID = "tr_id"
    const val TFCD = "tfcd"
    const val APP_VERSION = "app_version"

    const val IS_SKIPPABLE = "isSkippable"
    const val RDID = "rdid"
    const val IDTYPE = "idtype"
    const val RDP = "rdp"
    const val IS_FROM_SIGNUP = "is_from_signup"
    const val IS_FROM_LOG_OUT = "is_from_log_out"
    const val IS_FROM_AUTH = "is_from_auth"
    const val IS_EPG = "is_epg"
    const val EPG_CATEGORY = "epg_category"
    const val ID = "id"
    const val CLICK_THROUGH_URL = "clickThroughURL"
    const val VPI = "vpi"
    const val AN = "an"
    const val NPA = "npa"
    const val TMS_ID = "tms_id"

    //GDFP
    const val VPMUTE = "vpmute"

    //AMAZON
    const val FIRE_APP_BUNDLE = "B08KJ77PQY"

    /**
     * These identifier strings are dotted lowercase names and must match the checked string
     * exactly.
     */
    const val FIRE_TV_IDENTIFIER = "amazon.hardware.fire_tv"
    const val GOOGLE_TV_IDENTIFIER = "com.google.android.tv"
    const val MOBILE_TYPE = "MOBILE"
    /**
     * Its value "fire_tv" differs from FIRE_TV_AD_UNIT's "firetv", so the two cannot stand in for
     * each other.
     */
    const val FIRETV_NAME_SNAKE_CASE = "fire_tv"
    const val LANDSCAPE = "landscape"
    const val ORIENTATION = "orientation"

    //Misc
    const val FIRST_PARTY = "first_party"
    /**
     * GDFPREQ further down holds "gdfpReq", a different spelling, so the two keys are not
     * interchangeable.
     */
    const val GDFP_REQ = "gdfp_req"
    /**
     * Declared as Long, so it fits a Long parameter directly; Kotlin does not widen an Int to Long
     * on assignment.
     */
    const val TIMEOUT_TO_CONTINUE = 5000L
    const val PROMO = "promo"
    const val PROMO_US = "promo_us"
    const val VOD = "vod"
    const val VOD_TYPE = "vod_type"
    const val CATCHUP = "catchup"
    const val LIVE = "live"
    const val DISABLED = "disabled"
    const val RATING = "rating"
    const val ADS_BITRATE = "adBitrate"
    const val DATA = "data"
    const val LENGTH = "length"
    const val PARAMS = "params"
    const val CONTENT = "content"
    const val GENRE = "genre"
    const val PREMIUM = "premium"
    const val SID = "sid"
    const val URL = "url"

    //ERROR 001
    const val ERROR_001 = "001"

    const val PRODUCT_SELECTED = "productSelected"
    const val CLIENT_API_PRODUCTS = "clientAPIProducts"
    const val CONTENT_GROUP = "content_group"
    const val CAROUSEL_ID = "carousel_id"
    const val CAROUSEL_TITLE = "carousel_title"
    const val CHANNEL_AD_NAME = "channel"
    const val CHANNEL_ID = "channel_id"
    const val CHANNEL_TITLE = "channel_title"
    const val NAVIGATION_SECTION = "navigation_section"

    const val VIDEO_ID = "video_id"
    const val VIDEO_TYPE = "video_type"
    /**
     * Holds the same value as VIDEO_LANG above.
     */
    const val VIDEO_LANGUAGE = "video_language"
    const val VIDEO_VOD_TYPE = "video_vod_type"

    const val SERIES_ID = "series_id"
    const val SERIES_TITLE = "series_title"
    const val SERIES_SEASON_COUNT = "series_season_count"
    const val SERIES_SEASON_NUMBER = "series_season_number"
    const val SERIES_EPISODE_NUMBER = "series_episode_number"
    const val BROADCAST_LISTENER =
        "broadcast_listener"

    const val UNVIEWED_POSITION_START = "unviewed_position_start"
    const val POSITION = "position"
    const val CHANNEL_DOWN = "channel_down"
    const val CHANNEL_UP = "channel_up"

    const val DURATION = "duration"
    const val IS_VIX_PLUS = "is_vix_plus"
    const val SUBSCRIPTION_PLAN = "subscription_plan"

    const val NAME = "name"
    const val SPORTS_ID = "sports_id"
    const val SPORTS_LEAGUE_NAME = "sports_league_name"
    const val SPORTS_LEAGUE_ID = "sports_league_id"
    const val SPORTS_EVENT_TITLE = "sports_event_title"
    const val SPORTS_EVENT_ID = "sports_event_id"
    const val SPORTS_PCKG = "sports_pckg"
    const val SPORTS_AWAY_TEAM = "sports_away_team"
    const val SPORTS_HOME_TEAM = "sports_home_team"
    const val SPORTS_TITLE = "sports_title"

    const val TYPE = "type"

    // Ad list gdfp
    const val GDFPREQ = "gdfpReq"

    const val CASTDATA = "castdata"

    /**
     * These site addresses end without a slash, so anything appended must bring its own separator.
     */
    const val VIX_URL = "https://vix.com/es-es"
    const val VIX_MY_ACCOUNT = "https://vix.com/mi-cuenta"
    const val VIX_DELETE_MY_ACCOUNT = "https://vix.com/mi-cuenta/eliminar"

    /**
     * The scheme prefixes already include "://", so a host name can be appended directly to form a
     * full origin.
     */
    const val HTTP = "http://"
    const val HTTPS = "https://"
    const val IFRAME = "iframe"

    /**
     * MAX_MINUTES_TTL is Long while TTL_DELAY is Int, so passing TTL_DELAY where a Long is
     * expected needs toLong().
     */
    const val MAX_MINUTES_TTL = 150L
    const val TTL_DELAY = 2000

    /**
     * Country codes are uppercase two-letter strings, so lowercase input must be upper-cased
     * before an exact comparison.
     */
    const val MX = "MX"
    const val US = "US"

    const val SSREQ = "ssreq"

    const val SEQUENCE = "seq"

    const val INSTALL_ID = "install_id"

    const val SERVER_URL = "server_url"

    //Idle Delay
    const val IDLE_DELAY_TIME_SECS = 60L

    const val CAST_RECEIVER_APP_ID = "YOUR_CAST_RECEIVER_APP_ID"

    //Video Player
    const val SAVE_PROGRESS_THRESHOLD = 20_000
}
