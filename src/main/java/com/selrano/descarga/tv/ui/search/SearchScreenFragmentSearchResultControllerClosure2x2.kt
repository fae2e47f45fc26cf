/*
 * Wraps the fragment's last-item-visibility handler as a no-argument function object.
 */
package com.selrano.descarga.tv.ui.search

internal class SearchScreenFragmentSearchResultControllerClosure2x2(
    private val fragment: SearchScreenFragment
) : Function0<Unit> by fragment::onLastItemVisibilityListener
