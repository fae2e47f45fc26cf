/*
 * Holds the single PromoScreen that is used as the paywall destination.
 */
package com.selrano.descarga.domain.repositories

data class PromoPaths(
    val paywall: PromoScreen
)
