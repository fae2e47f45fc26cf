/*
 * Describes one navigation entry and its nested sub-items, and builds the route string used to
 * navigate to it.
 */
package com.selrano.descarga.domain.dtos

data class NavigationItemDto(
    val id: String? = "",
    val urlPath: String? = "",
    val text: String? = "",
    val icon: String? = "",
    val iconName: String? = "",
    val subItems: List<NavigationItemDto>
) {
    /**
     * When urlPath equals currRoutePath, a trailing slash is added so the result differs from the
     * current route. For example, "/movies" on "/movies" gives "/movies/", while "/movies" on
     * "/home" gives "/movies". A null urlPath gives "".
     */
    fun getNavRoute(currRoutePath: String): String {
        return if (urlPath == currRoutePath) urlPath.getAsDuplicatedNavRoute() else urlPath ?: ""
    }
}

fun String.getAsDuplicatedNavRoute() = "${this}/"
