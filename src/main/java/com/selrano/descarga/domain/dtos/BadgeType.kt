/*
 * Badge kinds, with companion helpers that convert to and from their wire strings. fromValue turns
 * a null or unrecognized string into UNKNOWN, and toValue turns null or UNKNOWN into "UNKNOWN", so
 * every constant round-trips.
 */
package com.selrano.descarga.domain.dtos

import androidx.annotation.Keep

@Keep
enum class BadgeType {
    UNKNOWN,
    VIX_PLUS,
    FREE_EPISODES,
    FREE_EPISODE,
    NEW_EPISODES,
    AD_SUPPORTED,
    FREE,
    PREMIUM,
    BEST_PRICE_PLAN,
    CURRENT_PLAN;

    companion object {
        /**
         * Matching is exact and case-sensitive: "vix_plus" or " FREE" both give UNKNOWN.
         */
        fun fromValue(value: String?): BadgeType = when (value) {
            "VIX_PLUS" -> VIX_PLUS
            "FREE_EPISODES" -> FREE_EPISODES
            "FREE_EPISODE" -> FREE_EPISODE
            "NEW_EPISODES" -> NEW_EPISODES
            "AD_SUPPORTED" -> AD_SUPPORTED
            "FREE" -> FREE
            "PREMIUM" -> PREMIUM
            "CURRENT_PLAN" -> CURRENT_PLAN
            "BEST_PRICE_PLAN" -> BEST_PRICE_PLAN
            else -> UNKNOWN
        }

        /**
         * Each string equals the constant's name; a new constant needs a branch here and in
         * fromValue, or it falls through to UNKNOWN.
         */
        fun toValue(value: BadgeType?): String {
            return when (value) {
                VIX_PLUS -> "VIX_PLUS"
                FREE_EPISODES -> "FREE_EPISODES"
                FREE_EPISODE -> "FREE_EPISODE"
                NEW_EPISODES -> "NEW_EPISODES"
                AD_SUPPORTED -> "AD_SUPPORTED"
                FREE -> "FREE"
                PREMIUM -> "PREMIUM"
                BEST_PRICE_PLAN -> "BEST_PRICE_PLAN"
                CURRENT_PLAN -> "CURRENT_PLAN"
                else -> "UNKNOWN"
            }
        }
    }
}
