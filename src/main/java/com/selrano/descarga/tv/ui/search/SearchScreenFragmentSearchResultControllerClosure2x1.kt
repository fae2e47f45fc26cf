/*
 * Adapts the fragment's result-item focus handler into an Int-taking function object.
 */
package com.selrano.descarga.tv.ui.search

internal class SearchScreenFragmentSearchResultControllerClosure2x1(
    private val fragment: SearchScreenFragment
) : Function1<Int, Unit> by fragment::onResultItemFocusedListener
