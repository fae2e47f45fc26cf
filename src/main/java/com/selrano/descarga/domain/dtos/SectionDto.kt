/*
 * Groups the navigation items of one menu section. The items list is required.
 */
package com.selrano.descarga.domain.dtos

data class SectionDto(
    val items: List<NavigationItemDto>
)
