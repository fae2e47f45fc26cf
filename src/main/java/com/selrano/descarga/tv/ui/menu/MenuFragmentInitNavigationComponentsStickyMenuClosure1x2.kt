/*
 * Predicate that matches only a navigation item whose URL path is exactly "/vixplus". Any other
 * path, including one in a different case, fails.
 */
package com.selrano.descarga.tv.ui.menu

import com.selrano.descarga.domain.dtos.NavigationItemDto

internal object MenuFragmentInitNavigationComponentsStickyMenuClosure1x2 : (NavigationItemDto) -> Boolean {
    override fun invoke(it: NavigationItemDto): Boolean =
        it.urlPath == "/vixplus"
}
