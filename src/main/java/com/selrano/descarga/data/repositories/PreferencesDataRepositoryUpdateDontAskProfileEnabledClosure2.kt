/*
 * Suspend function object that stores the captured enabled flag under the don't-ask-profile key of
 * the preferences passed to invoke.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateDontAskProfileEnabledClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(PreferenceKeys.IS_DONT_ASK_PROFILE_ENABLED, enabled)
    }
}
