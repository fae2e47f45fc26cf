/*
 * Writes the switching-plan-picker flag, fixed at construction, into mutable preferences when
 * invoked.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateSwitchingPlanPickerClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    /**
     * Unconditional overwrite: the key holds the captured value afterwards, whatever it held
     * before.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.IS_SWITCHING_PLAN_PICKER_ENABLED] = enabled
    }
}
