/*
 * Maps each promo destination to its URL path, so PLAYBACK resolves to /postplay/paywall.
 */
package com.selrano.descarga.domain.repositories

enum class PromoScreen(val urlPath: String) {
    PLAYBACK("/postplay/paywall")
}
