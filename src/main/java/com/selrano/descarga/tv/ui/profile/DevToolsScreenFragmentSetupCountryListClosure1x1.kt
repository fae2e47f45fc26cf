/*
 * This suspend action saves the fragment's current country selection and ignores its scope
 * argument.
 */
package com.selrano.descarga.tv.ui.profile

import kotlinx.coroutines.CoroutineScope

class DevToolsScreenFragmentSetupCountryListClosure1x1(
    private val fragment: DevToolsScreenFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null currentCountry is saved as an empty string.
        fragment.preferencesDataRepository.updateCountrySelection(fragment.currentCountry.orEmpty())
    }
}
