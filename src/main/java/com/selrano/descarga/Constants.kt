/*
 * Holds the app's shared fixed values: the environment tag derived from the build type, string
 * keys, labels, limits, timings, scale factors and store addresses. Only ENV is computed; every
 * other member is a compile-time constant. Callers read these by name, so a value is defined once
 * and stays the same at every read and write site. The nested Analytics object keeps event names
 * and property keys under their own namespace.
 */
package com.selrano.descarga

import com.selrano.descarga.tv.BuildConfig

object Constants {
    /**
     * Worked out once, when the object is first initialised, from the build type string. It is a
     * plain val rather than const because a when expression is not a compile-time constant. A
     * "release" or "galaxy" build gives "prd", "debug" gives "dev", and both "staging" and "prod"
     * give "stg". Any build type not listed, such as "benchmark", falls through to the empty
     * string.
     */
    val ENV = when (BuildConfig.BUILD_TYPE) {
        "debug" -> "dev"
        "qa" -> "qa"
        "staging" -> "stg"
        "prod" -> "stg"
        "release" -> "prd"
        "galaxy" -> "prd"
        else -> ""
    }

    /**
     * Item counts per device class: five for tablets against three for phones.
     */
    const val COLLECTION_ITEM_COUNT_MOBILE = 3
    const val COLLECTION_ITEM_COUNT_TABLET = 5

    // Paywall
    const val COMES_FROM_LOGIN = "comes_from_login"
    /**
     * Each origin has its own distinct string value, so a reader can tell these keys apart by
     * exact comparison. The string value, not the constant's name, is the actual key, so changing
     * a value changes what every reader must match.
     */
    const val COMES_FROM_SIGNUP = "comes_from_signup"
    const val COMES_FROM_PAYWALL = "comes_from_paywall"
    const val COMES_FROM_CARRIER_SUB = "comes_from_carrier_sub"
    const val COMES_FROM_MENU = "comes_from_menu"
    const val COMES_FROM_DEEP_LINK = "comes_from_deep_link"
    const val IS_NEW_PAYWALL_DIALOG = "is_new_paywall_dialog"

    const val LOGIN_STATE = "login_state"

    const val IS_REVERSED = "is_reversed"

    // UI
    const val REDUCED_HERO_PAGE = "reduced_hero_page"
    const val SCROLLING_HERO_PAGE = "scrolling_hero_page"
    const val HERO_SCROLLING_ACTIVE = "is_hero_scrolling_active"
    /**
     * Plain count of seconds, not milliseconds: a caller needing milliseconds must scale it,
     * giving 3000.
     */
    const val SECONDS_TO_CHANGE_ITEM_SCROLLING = 3

    // Selectors
    const val SELECTED_VIDEO_ID = "selected_video_id"
    const val SELECTED_SERIES_TYPE = "selected_series_type"
    const val SELECTED_EVENT_ID = "selected_event_id"
    /**
     * A literal suffix that begins with '#', kept separate from the selector keys around it.
     */
    const val DEEPLINK_VSK_SERIES_SUFFIX = "#VSK"
    const val SELECTED_CAROUSEL_ID = "selected_carousel_id"
    const val SELECTED_VIDEO_TYPE = "selected_video_type"
    /**
     * The stored string differs from the constant's name, so the value must be matched as written.
     */
    const val SELECTED_COLLECTION_ID = "default_collection_id"
    const val SELECTED_URL_PATH = "selected_url_path"
    const val SELECTED_SETTINGS_ID = "selected_navigation_id"
    const val SELECTED_SETTINGS_TITLE = "selected_navigation_title"
    const val SELECTED_UI_PAGE_DATA = "ui_page_data"

    // Error
    const val ERROR_CODE_VALUE = "error_code_value"
    const val ERROR_CODE_MESSAGE = "error_code_message"
    const val ERROR_TITLE = "error_title_value"
    const val ERROR_MESSAGE = "error_message_value"
    const val SHOW_RETURN_BUTTON = "show_return_button"
    const val ERROR_SHOW_ACTION_BUTTON = "show_action_button"
    const val ERROR_ACTION_BUTTON_TEXT = "action_button_text"
    const val ERROR_CLOSE_ON_BACK_PATH = "close_on_back_path"
    const val ERROR_CLOSE_ON_BACK = "close_on_back"
    const val ERROR_HIDE_NAV_BAR = "hide_nav_bar"
    const val ERROR_CLOSE_INCLUSIVE = "close_inclusive"

    // Profile
    const val WHOS_WATCHING_SELECTION_REQUIRED = "whos_watching_selection_required"
    const val CAN_DELETE_PROFILE = "can_delete_profile"
    const val WHOS_WATCHING_HIDE_EDIT = "whos_watching_show_edit"
    const val SHOW_MARKETING_CHECKBOX = "show_marketing_checkbox"

    // Email / Password
    const val EMAIL = "email"
    const val PASSWORD = "password"
    const val PASSWORD_REPEAT = "password_repeat"

    const val IS_HERO_TARGET = "is_hero_target"

    // SUMMARY
    const val IS_FROM_AUTH = "is_from_auth"
    const val IS_FROM_SIGNUP = "is_from_signup"
    const val EMAIL_SUBMITTED = "email_submitted"

    // TabLayout
    const val IS_VIX_PLUS = "is_vix_plus"
    const val IS_PANTAYA = "is_pantaya"
    const val IS_SWITCHING_PLAN = "is_switching_plan"

    /**
     * An inclusive character count: a 13-character name is within it, a 14-character one is not.
     */
    const val MAX_PROFILE_NAME_LENGTH = 13

    const val DEFAULT_PROFILE_ITEMS_COUNT_MOBILE = 3
    const val DEFAULT_PROFILE_IMAGE_WIDTH = 100
    /**
     * Hours, not days: 730 hours is about 30.4 days. The TV counterparts below are much smaller, 0
     * and 2 hours.
     */
    const val DEFAULT_TIMEOUT_PROFILE_SELECTION_SINGLE_HOURS_MOBILE = 730
    const val DEFAULT_TIMEOUT_PROFILE_SELECTION_SINGLE_HOURS_TV = 0
    const val DEFAULT_TIMEOUT_PROFILE_SELECTION_MULTIPLE_HOURS_MOBILE = 168 // 7 * 24
    const val DEFAULT_TIMEOUT_PROFILE_SELECTION_MULTIPLE_HOURS_TV = 2
    /**
     * Counts of items, not indexes.
     */
    const val MAX_PROFILES_LIMIT = 5
    const val PROFILE_COLORS_LIMIT = 6

    /**
     * The Long literal makes the product a Long: 9 × 1000 × 1000 = 9,000,000 ms, which is 9,000 s
     * or 150 minutes.
     */
    const val MAX_DATA_AGE_MS = 9 * 1000 * 1000L

    // Ratio
    const val MOBILE_HERO_MULTIPLIER_PORTRAIT_TABLET = 0.85
    const val MOBILE_HERO_MULTIPLIER_LANDSCAPE_TABLET = 0.75
    const val MOBILE_HERO_MULTIPLIER_MOBILE = 0.8

    // Image kit size percent per device
    const val IMAGE_KIT_SIZE_PERCENT_MULTIPLIER_ORIGINAL = 100
    const val IMAGE_KIT_SIZE_PERCENT_MULTIPLIER_PHONE = 75
    const val IMAGE_KIT_SIZE_PERCENT_MULTIPLIER_TABLET = 85
    const val IMAGE_KIT_SIZE_PERCENT_MULTIPLIER_TV = 90

    const val IS_FROM_DEEPLINK = "is_from_deeplink"

    /**
     * Positions, not counts. The index with search is one higher than the one without.
     */
    const val CTV_START_DESTINATION_INDEX_WITHOUT_SEARCH = 1
    const val CTV_START_DESTINATION_INDEX_WITH_SEARCH = 2
    const val CTV_START_DESTINATION_INDEX_WITHOUT_PROFILE = 1

    /**
     * Milliseconds as a Long: 30L × 1000 = 30,000 ms, or 30 seconds.
     */
    const val PROGRESS_UPDATE_TIMER_INTERVAL = 30L * 1000

    const val SPORT_EVENT_STATE = "sport_event_state"

    // Remote play configuration
    const val DEFAULT_SECONDS_TO_PLAY_NEXT_CONTENT = 10

    // Advertising
    const val OT_ADVERTISING_GROUP = "C0004"

    const val SHOW_CHECK_EMAIL_SNACKBAR = "show_check_email_snackbar"

    // Store
    const val STORE_URL_PRENDE_PACKAGE = "https://play.google.com/store/apps/details?id=com.selrano.prendetv"
    const val MARKET_STORE_URL_PRENDE_PACKAGE = "market://details?id=com.selrano.prendetv"
    const val MARKET_STORE_URL_PRENDE_PACKAGE_AMAZON = "amzn://apps/android?p=com.selrano.prendetv"
    const val STORE_URL_PRENDE_PACKAGE_AMAZON = "https://www.amazon.com/-/es/dp/B08KJ77PQY"

    const val SHOULD_INCLUDE_DESTINATION = "should_include_destination"

    // Carrier / Izzi
    const val IZZI_PACKAGE_NAME = "tv.mirada.iris.android.netflixtoken"
    const val IZZI_RECEIVER = "tv.mirada.iris.android.netflixtoken.receiver.RegistrationReceiver"
    const val IZZI_BROADCAST_ACTION = "IZZI_REGISTRATION"
    const val IZZI_PARTNER_KEY = "partner"
    const val IZZI_CHIP_ID = "CHIP_ID"
    const val IZZI_SUBSCRIBER_ID = "SUBSCRIBER_ID"
    const val IZZI_PARTNER_QA = "MEX_IZZI_TEST"
    const val IZZI_PARTNER_PROD = "MEX_IZZI"

    // Carrier / IZ
    const val IZZI_CARRIER_PLAN_ID = "izzi-mx-web-1mo-video"

    // Recommendation Engine
    const val RECOMMENDED_ENGINE_VIDORA = "VIDORA"
    const val RECOMMENDED_ENGINE_SPECTATOR = "SPECTATOR"

    // Live Plus Screen
    const val LIVE_PLUS_SCREEN_FINGERPRINT_PART = "LivePlus"

    // Splash Screen
    const val SPLASH_SCREEN_FINGERPRINT_PART = "Splash"

    // Special Send
    const val APP_STORE_REVIEW = "APP_STORE_REVIEW"

    // Scheduling
    const val EPG_NUMBER_OF_SCHEDULES_TO_DISPLAY = 2

    /**
     * A lower-case, hyphenated slug; it matches only exactly the same text.
     */
    const val LA_CASA_DE_LOS_FAMOSOS = "la-casa-de-los-famosos"

    const val IS_FROM_VSK = "is_from_vsk"

    // Logout
    const val IS_FROM_LOG_OUT = "is_from_log_out"

    /**
     * Nested object, referenced as Constants.Analytics.NAME. Event names here use spaced title
     * case, such as "Content Click", while property keys use snake_case, with a few exceptions
     * noted below.
     */
    object Analytics {
        const val ALL = "All"
        /**
         * Player-name values written all in lower case, with spaces.
         */
        const val VIDEO_PLAYER_MOBILE = "akta android mobile"
        const val VIDEO_PLAYER_ANDROID = "akta android tv"
        const val VIDEO_PLAYER_FIRE = "akta fire tv"
        const val VIDEO_PLAYER_NAME = "video_player_name"
        const val VIDEO_PLAYER_MODE = "video_player_mode"
        /**
         * Two separate texts for the same 403 case: a page label and an error description.
         */
        const val ERROR_403_TOKEN = "Error Page 403"
        const val ERROR_CODE_TOKEN_FAILED = "Error 403: unauthorized"

        const val CONTENT = "content"
        const val CONTENT_CLICK = "Content Click"
        const val PROMO_HERO_CLICK = "Hero Promo Click"
        const val HERO_PAGE_CLICK = "Hero Page Click"
        const val INLINE_PROMO_CLICK = "In Line Promo Click"
        const val INLINE_PAGE_CLICK = "In Line Page Click"
        const val REMOTE_PLAY = "Remote Play"
        const val ORGANIC = "Organic"
        const val HORIZONTAL_SCROLL = "Horizontal Scroll"
        const val VERTICAL_SCROLL = "Vertical Scroll"
        const val NAV_TAB_CLICK = "Nav Tab Click"

        const val EPG = "EPG"

        const val FIREBASE = "Firebase"

        const val HERO = "Hero"

        const val PLAY_NEXT = "Home Next Row"

        /**
         * Lower-case labels, apart from the "Home Next Row" label above them.
         */
        const val PLAY_NEXT_CTV = "androidtv"
        const val PLAY_NEXT_CAMPAIGN = "campaign"
        const val PLAY_NEXT_TERM = "term"

        const val PROFILE_ID_MISMATCH_EVENT = "Install Id Mismatch Logout"
        const val ERROR_ANALYTICS_FORCE_LOGOUT = "Analytics Reset - Force Logout"

        const val EDITORIAL_OBJECTS = "Editorial Objects"
        const val DETAIL_PAGES = "Detail Pages"

        const val TIME_ZONE_CODE = "time_zone_code"
        const val TIME_ZONE = "time_zone"
        const val ZIP = "zip"
        const val CITY = "city"
        const val REGION_CODE = "region_code"
        const val REGION_NAME = "region_name"
        const val COUNTRY_CODE = "country_code"
        const val COUNTRY_NAME = "country_name"
        const val CONTINENT_CODE = "continent_code"
        const val CONTINENT_NAME = "continent_name"
        const val ADVERTISING_CATEGORY = "Advertising"
        const val TCL = "tcl"

        const val EXTRAS = "Extras"
        const val VIDEO_CONTENT_TYPE = "video_content_type"
        const val VIDEO_CONTENT_VERTICAL = "video_content_vertical"

        const val ITEMS = "items"
        const val PRODUCT_ITEM_ID = "item_id"
        const val PRODUCT_ITEM_NAME = "item_name"
        const val PRODUCT_QUANTITY = "quantity"
        const val PRODUCT_PRICE = "price"
        const val PRODUCT_INDEX = "index"
        const val PRODUCT_DISCOUNT = "discount"
        const val PRODUCT_COUPON = "coupon"

        /**
         * A one-character separator: joining "a" and "b" with it gives "a-b".
         */
        const val PROMO_INTERACTED_SEPARATOR = "-"

        /**
         * A fixed literal label. Because it is a const, it cannot change with the device locale.
         */
        const val EPISODES = "Episodios"

        const val VIDEO_PLAYBACK_POS = "video_playback_position"
        const val VIDEO_ID = "video_id"
        const val VIDEO_TITLE = "video_title"
        const val VIDEO_TYPE = "video_type"
        const val CHANNEL_NUMBER = "channel_number"
        const val VIDEO_DURATION = "video_duration"
        const val VIDEO_SUPPLIER = "video_supplier"

        const val VIDEO_GENRES_FIRST = "video_genres_first"
        const val VIDEO_RATING = "video_rating"
        const val VIDEO_SUB_RATING = "video_sub_rating"
        const val VIDEO_TAGS = "video_tags"

        const val VIDEO_HEARTBEAT_VALUE = "video_heartbeat_value"

        // HOME
        const val ID = "user_id"
        const val NAME = "name"
        const val SOURCE = "source"
        const val SEGMENT_SOURCE = "segment_source"
        const val MEDIUM = "medium"

        const val OBJECT_VIEWED = "Object Viewed"
        const val NAVIGATION = "Navigation"
        const val OBJECT_INTERACTED = "Object Interacted"

        const val CAROUSEL_ID = "carousel_id"
        const val CAROUSEL_TITLE = "carousel_title"
        const val VIDEO_GENRES = "video_genres"
        /**
         * camelCase, unlike the snake_case keys around it, as are PROFILE_ID, INSTALL_ID,
         * CURR_PROFILE_ID and PROFILE_USER_ID below.
         */
        const val ACCESS_LEVEL = "accessLevel"
        const val CHANNEL_ID = "channel_id"
        const val CHANNEL_TITLE = "channel_title"

        const val NAVIGATION_SECTION = "navigation_section"
        const val USER_PROFILE_ID = "user_profile_id"
        const val USER_ACCOUNT_ID = "user_account_id"

        const val PROFILE_ID = "profileId"
        const val INSTALL_ID = "installId"

        const val UI_EVENT_VERSION = "ui_event_version"
        /**
         * Version values are strings, so "2.0" and "3.0" compare as text, not as numbers.
         */
        const val UI_EVENT_VERSION_2_0 = "2.0"
        const val UI_EVENT_VERSION_3_0 = "3.0"

        const val UI_EVENT_NAME = "ui_event_name"
        const val EVENT_LABEL_COUNT = "event_label_count"

        // Media tracking
        const val STREAM_ID = "stream_id"
        const val STREAM_TYPE = "stream_type"
        const val EVENT_CATEGORY = "event_category"
        const val EVENT_LABEL = "event_label"
        const val EVENT_LABEL_PLAYBACK_UPSELL = "Playback Upsell"

        // User profile info
        const val CURR_PROFILE_ID = "currProfileId"
        const val PROFILE_USER_ID = "profileUserId"

        // source_identifiers
        const val UI_LAYOUT_POSITION = "ui_layout_position"
        const val UI_CONTENT_ID = "ui_content_id"
        const val UI_CONTENT_TYPE = "ui_content_type"
        const val UI_CONTENT_TITLE = "ui_content_title"
        const val UI_CONTENT_GROUP = "ui_content_group"
        const val UI_CAROUSEL_TITLE = "ui_carousel_title"
        const val UI_MODULE_ID = "ui_module_id"
        const val UI_MODULE_TITLE = "ui_module_title"
        const val UI_CAROUSEL_ID = "ui_carousel_id"
        const val UI_CHANNEL_ID = "ui_channel_id"
        const val UI_RECOMMENDATION_ENGINE = "ui_recommendation_engine"
        const val UI_CONTENT_DESTINATION_URL = "ui_content_destination_url"
        const val UI_CONTENT_INDEX = "ui_content_index"
        const val UI_CONTEXT_INDEX = "ui_context_index"
        const val UI_OBJECT_TYPE = "ui_object_type"
        const val UI_NAVIGATION_SECTION = "ui_navigation_section"
        const val UI_IS_RECOMMENDATION = "ui_is_recommendation"

        const val SESSION_ID = "session_id"

        // Channel Analytics
        const val MESSAGE = "message"
        const val ERROR_MESSAGE_ANALYTICS = "error_message"
        const val ERROR_CODE = "error_code"
        const val EMITTED_AT = "emitted_at"
        const val VIDEO_IS_CASTING = "is_casting"
        const val IS_VIDEO_SUBTITLES_ENABLED = "is_video_subtitles_enabled"
        const val VIDEO_SUBTITLES_LANGUAGE = "video_subtitles_language"
        const val AUDIO_LANGUAGE = "video_language"

        // Upgrade
        const val PLAN_CURRENCY = "currency"
        const val PLAN_VALUE = "value"
        /**
         * Holds the same "items" string as ITEMS above, so the two produce an identical key.
         */
        const val PLAN_ITEMS = "items"
        const val TRANSACTION_ID = "transaction_id"
        const val PRODUCT_COUPON_TYPE = "coupon_type"

        /**
         * Starts with a hyphen and carries no key name of its own.
         */
        const val FROM_CTV_KEY_REF = "-from-android-tv"

        // Video
        const val SERIES_TITLE = "series_title"
        const val SERIES_ID = "series_id"
        const val SERIES_EPISODE_NUMBER = "series_episode_number"
        const val SERIES_SEASON_ID = "series_season_id"
        const val SERIES_SEASON_TITLE = "series_season_title"
        const val SERIES_EPISODE_TYPE = "series_episode_type"
        const val SERIES_SEASON_COUNT = "series_season_count"
        const val IS_AUTOPLAY = "is_autoplay"
        const val VIDEO_RATINGS = "video_ratings"

        // FireTV
        const val FIRE_TV_IDENTIFIER = "amazon.hardware.fire_tv"

        // Error Page
        const val ERROR_PAGE = "Error Page"
        const val ERROR_PAGE_TITLE = "error_page"
        /**
         * Holds the same "error_page" string as ERROR_PAGE_TITLE, so the two produce an identical
         * key.
         */
        const val ERROR_PAGE_TYPE = "error_page"
        /**
         * Path-like value with a leading slash, unlike the other screen values.
         */
        const val ERROR_SCREEN_ID = "/error"

        // TOKEN_ERROR
        const val TOKEN_ERROR = "Identity token refresh failed"
        /**
         * An opaque code that must be matched exactly as written.
         */
        const val ERROR_CODE_PROFILE_ID_MISMATCH = "UE007"

        // ui_page
        const val SCREEN_ID = "screen_id"
        const val SCREEN_TYPE = "screen_type"
        const val SCREEN_TITLE = "screen_title"
        /**
         * The value that SCREEN_TYPE is set to for UI pages; it shares its text with the
         * SCREEN_TYPE_UI_PAGE name's suffix, not with a property key.
         */
        const val SCREEN_TYPE_UI_PAGE = "ui_page"

        // IZZI
        const val IZZI_ZTE_MANUFACTURER = "ZTE"
        /**
         * A dotted identifier string, matched as exact text.
         */
        const val IZZI_STB_IDENTIFIER = "com.google.android.tv.custom_izzi"
        const val IZZI_BRAND = "IZZI"

        /**
         * A property key only. It is not tied to the ENV value defined above.
         */
        const val ENVIRONMENT = "environment"
    }
}
