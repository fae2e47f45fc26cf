/*
 * Holds shared constants for handling voice directives. These are intent actions and extra keys
 * exchanged with the VSK app agent, JSON field names read from directive payloads, and deeplink
 * templates whose placeholder is replaced by a video id.
 */
package com.selrano.descarga.vsk

object Constants {
    const val MOVIE_VIDEO_ID_MIN_LENGTH = 7

    const val INTENT_URI_KEY = "uri"

    const val EXTERNAL_IDS_JSON_NAME = "externalIds"
    const val ENTITIES_JSON_NAME = "entities"
    const val VALUE_JSON_NAME = "value"

    // Placeholder in the deeplinks below, replaced with the actual video id
    const val VIDEO_ID_PLACEHOLDER = "#VIX_VIDEO_ID#"

    const val ACTION_REPORT_CAPABILITIES = "com.amazon.alexa.vsk_app_agent_api.ACTION_REPORT_CAPABILITIES"
    const val CURRENT_CAPABILITIES = "CurrentCapabilities"

    const val SEARCH_AND_PLAY = "SearchAndPlay"
    const val DEEPLINK_PLAY_SERIES = "vixapp://detail/series-${VIDEO_ID_PLACEHOLDER}#VSK"

    const val DEEPLINK_DISPLAY_MOVIE = "vixapp://detail/video-${VIDEO_ID_PLACEHOLDER}"
    const val DEEPLINK_DISPLAY_SERIES = "vixapp://detail/series-${VIDEO_ID_PLACEHOLDER}"
    private const val DEEPLINK_VSK_SERIES_SUFFIX = "#VSK"
    const val DEEPLINK_PLAY_MOVIE = "vixapp://video/video-${VIDEO_ID_PLACEHOLDER}"


    /**
     * Search links carry no video-id placeholder, unlike the templates above.
     */
    const val DEEPLINK_SEARCH_PREFIX = "vixapp://search/"
    const val SEARCH_AND_DISPLAY_RESULTS = "SearchAndDisplayResults"

    const val ACTION_ALEXA_DIRECTIVE = "com.amazon.alexa.vsk_app_agent_api.ACTION_ALEXA_DIRECTIVE"

    const val EXTRA_DIRECTIVE_RESPONSE_PENDING_INTENT = "EXTRA_DIRECTIVE_RESPONSE_PENDING_INTENT"
    const val EXTRA_DIRECTIVE_NAMESPACE = "EXTRA_DIRECTIVE_NAMESPACE"
    const val EXTRA_DIRECTIVE_NAME = "EXTRA_DIRECTIVE_NAME"
    const val EXTRA_DIRECTIVE_PAYLOAD = "EXTRA_DIRECTIVE_PAYLOAD"
    const val EXTRA_DIRECTIVE_STATUS = "EXTRA_DIRECTIVE_STATUS"

    const val TEST_DIRECTIVE_NAMESPACE = "VSK.Test"

}
