package com.selrano.descarga.videoplayer.utilities.innovid

/**
 * Names shared with the interactive ad page: the ad events it posts back through the JS bridge
 * and the SSAI playback states the app injects into it.
 */
object InnovidConstants {

    /** Ad events the page posts; alias is the event name on the wire. */
    enum class InnovidAdEventType(val alias: String) {
        /**
         * The alias must match the page's event name exactly, because lookups through
         * adEventTypeByString are case-sensitive.
         */
        BACK_PRESSED("iroll-back-pressed")
    }

    /** Playback state of the stitched stream, sent to the page with each progress update. */
    enum class SSAIPlaybackState(val alias: String) {
        PLAYING("playing"),
        PAUSED("paused")
    }

    /** Event type by its wire name; an unknown name maps to null. */
    val adEventTypeByString: Map<String, InnovidAdEventType> =
        InnovidAdEventType.values().associateBy { it.alias }
}
