package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

/**
 *  Saves the deep link path to be navigated to after authentication.
 *
 * */
internal class PreferencesDataRepositorySavePostAuthenticationDeepLinkPathClosure2(
    private val path: String
) : suspend (MutablePreferences) -> Unit {

    /**
     * Runs inside a preferences edit; it overwrites any earlier path, and an empty string is
     * stored as given rather than removing the key.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.KEY_POST_AUTHENTICATION_DEEP_LINK] = path
    }
}
