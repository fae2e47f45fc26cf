/*
 * Lists the badge variants a card can be asked to display.
 */
package com.selrano.descarga.ui.views

enum class BadgeViewVariantType {
    NONE,
    VIX_PLUS,
    NEW_EPISODES,
    WITH_ADS,
    FREE_EPISODES,
    FREE_EPISODE,
    FREE,
    PREMIUM,
    BEST_PRICE_PLAN,
    CURRENT_PLAN
}
