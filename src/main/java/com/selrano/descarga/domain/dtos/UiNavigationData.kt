/*
 * Tab items plus the starting route id; both default to empty.
 */
package com.selrano.descarga.domain.dtos

data class UiNavigationData(
    val mainTabsNavItems: List<NavigationItemDto> = emptyList(),
    val startDestinationId: String = "",
)
