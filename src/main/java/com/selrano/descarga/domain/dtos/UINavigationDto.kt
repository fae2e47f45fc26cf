/*
 * Wraps the navigation menus; the list is nullable but defaults to empty.
 */
package com.selrano.descarga.domain.dtos

data class UINavigationDto(
    val list: List<NavigationMenuDto>? = emptyList(),
)
