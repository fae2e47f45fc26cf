/*
 * Collects the selected country, keeps it on the fragment and highlights it in the list view.
 */
package com.selrano.descarga.tv.ui.profile

import android.widget.ListView
import kotlinx.coroutines.flow.FlowCollector

class DevToolsScreenFragmentSetupCountryListClosure2x1(
    private val fragment: DevToolsScreenFragment,
    private val listView: ListView,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The cast below requires the list's adapter to be a CountrySelectionAdapter, and it
        // throws otherwise.
        fragment.currentCountry = value
        (listView.adapter as CountrySelectionAdapter).select(value)
    }
}
