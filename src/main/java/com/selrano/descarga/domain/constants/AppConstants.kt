/*
 * Holds shared constants in one object: error codes compared as strings, date-format patterns,
 * route paths, pagination module keys and database id prefixes. Each const val is inlined at its
 * use sites, so callers compiled against an older value keep it until rebuilt. SPANISH_US_LOCALE
 * is a plain val because a Locale cannot be const, and it is built once when the object is first
 * accessed.
 */
package com.selrano.descarga.domain.constants

import java.util.Locale

@Suppress("MaxLineLength")
object AppConstants {

    const val ANON_USER_TOKEN_FETCH_FAILURE_CODE = "001"
    const val RETRY_REFRESH_NETWORK_FAILURE = "UE002"
    const val ANON_USER_TOKEN_FETCH_FAILURE = "UE001"
    const val REFRESH_TOKEN_FETCH_FAILURE_CODE = "002"
    const val DATE_PATTERN_DEFAULT = "yyyy-MM-dd HH:mm:ss"
    const val DATE_PATTERN_APOLLO = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * The quotes make T and Z literal text, so a formatter using this pattern neither reads nor
     * writes a zone offset and only matches the letter Z.
     */
    const val DATE_PATTERN_ISO8601_EXTENDED = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val DATE_PATTERN_HOUR_MIN = "h:mm"
    /**
     * h is the 1 to 12 hour, so 13:05 formats as "1:05PM" here and as "1:05 PM" with the next
     * pattern.
     */
    const val DATE_PATTERN_HOUR_MIN_AM_PM = "h:mma"
    const val DATE_PATTERN_HOUR_MIN_AM_PM_PERIODS = "h:mm a"
    /**
     * Regex written as an escaped Kotlin string: a literal dot followed by one or more whitespace
     * characters, such as ". " in "p. m.".
     */
    const val AM_PM_SPACE_PATTERN = "\\.\\s+"
    const val LOADING_VERTICAL_ID = "vertical_loading"
    const val LOADING_HORIZONTAL_ID = "horizontal_loading"
    const val INVALID_TOKEN = "INVALID_TOKEN"
    const val INVALID_REFRESH_TOKEN = "INVALID_REFRESH_TOKEN"
    const val ERROR_KIDS_NOT_ALLOWED = "KIDS_NOT_ALLOWED"
    const val PAGE_NOT_AVAILABLE_FOR_KIDS = "555"
    const val DEFAULT_SECONDS_TO_PLAY_NEXT_CONTENT = 10
    const val OAUTH_METHOD_NAME = "adobe"

    // Errors DTO
    const val ERROR_BLOCKED = "CONTENT_BLOCKED"
    const val ERROR_400 = "400"
    const val ERROR_401 = "401"
    const val ERROR_403 = "403"
    const val ERROR_404 = "404"
    const val ERROR_408 = "408"
    const val ERROR_451 = "451"
    const val ERROR_500 = "500"
    const val ERROR_501 = "501"
    const val ERROR_503 = "503"
    const val ERROR_555 = "555"
    const val NO_INTERNET = "Failed to execute"
    const val UNKNOWN = "UNKNOWN"

    const val CONTENT_GROUP = "content_group"
    const val GALAXY_ENV = "galaxy"

    val SPANISH_US_LOCALE = Locale("es", "US")

    const val VIX_PLUS_PATH = "/vixplus"
    const val ONDEMAND_PLUS_PATH = "/ondemandplus"
    const val ONDEMAND_PATH = "/ondemand"
    const val EPG_CHANNELS_PATH = "/canales"
    const val SUBSCRIPTION = "/suscripcion"
    const val SUBSCRIPTION_PLANS = "/suscripcion/planes"

    const val VIDEO_CAROUSEL_MODULE_KEY: String = "VideoCarouselPagination"
    const val UI_PAGE_VERTICAL_MODULE_KEY: String = "UIPageVerticalPagination"
    const val LIVE_CAROUSEL_MODULE_KEY: String = "LiveCarouselPagination"
    const val CONT_WATCHING_CAROUSEL_MODULE_KEY: String = "ContinueWatchingCarouselPagination"
    const val SPORTS_CAROUSEL_MODULE_KEY: String = "SportsCarouselPagination"
    const val UPDATE_ACCESS_LEVEL = "UPDATE_ACCESS_LEVEL"
    const val NONE = "none"

    object Database {
        const val FIELD_ID = "id"
        const val PREFIX_CW_ID = "cw_"
        const val PREFIX_CW_EPISODE = "ep_"
    }
}
