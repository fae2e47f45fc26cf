/*
 * Writes the constructor's everDisplayed Boolean under the IS_WHOS_WATCHING_EVER_DISPLAYED key of
 * mutable preferences.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateWhosWatchingEverDisplayedClosure2(
    private val everDisplayed: Boolean
) : suspend (MutablePreferences) -> Unit {
    /**
     * Writes unconditionally, so passing false replaces an earlier true instead of leaving it in
     * place.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.IS_WHOS_WATCHING_EVER_DISPLAYED] = everDisplayed
    }
}
