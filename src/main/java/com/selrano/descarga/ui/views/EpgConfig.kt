/*
 * Carries the TV and tablet flags together as one comparable value.
 */
package com.selrano.descarga.ui.views

data class EpgConfig(
    val isTV: Boolean,
    val isTablet: Boolean
)
