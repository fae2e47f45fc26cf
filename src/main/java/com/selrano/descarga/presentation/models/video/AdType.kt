package com.selrano.descarga.presentation.models.video

/**
 * The AdType enum represents the different types of ads that can be used in a video
 */
enum class AdType(value: String) {
    MIDROLL("midroll"),
    PREROLL("preroll"),
    POSTROLL("postroll");

    companion object {
        /**
         * Matches the lowercase strings only; "PREROLL" in uppercase falls through to MIDROLL.
         */
        fun fromValue(value: String?): AdType {
            return when (value) {
                "preroll" -> PREROLL
                "postroll" -> POSTROLL
                /* any other value, including null, is treated as MIDROLL */
                else -> MIDROLL
            }
        }
    }
}
