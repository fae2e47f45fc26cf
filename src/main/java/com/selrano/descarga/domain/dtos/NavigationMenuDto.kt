/*
 * Describes a navigation menu with an optional id and type, plus its sections.
 */
package com.selrano.descarga.domain.dtos

data class NavigationMenuDto(
    val id: String? = null,
    val menuType: UiNavigationMenuType? = null,
    val sections: List<SectionDto>? = emptyList()
)
