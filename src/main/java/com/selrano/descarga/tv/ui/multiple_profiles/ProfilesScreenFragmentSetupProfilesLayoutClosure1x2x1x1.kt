/*
 * Suspending block that switches the stored preferences back to the given main profile and then
 * leaves the kid profile for the who-is-watching screen. It does not use its scope argument.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import com.selrano.descarga.domain.dtos.profile.ProfileDto
import kotlinx.coroutines.CoroutineScope

internal class ProfilesScreenFragmentSetupProfilesLayoutClosure1x2x1x1(
    private val fragment: ProfilesScreenFragment,
    private val mainProfileId: String,
    private val mainProfile: ProfileDto
) : suspend (CoroutineScope) -> Unit {
    // Stores the main profile as the current one, then returns to the who-is-watching screen.
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.userPreferencesRepository.updateCurrentProfileId(mainProfileId)
        // A missing isKidProfile flag is stored as false.
        fragment.userPreferencesRepository.updateIsKidsProfile(mainProfile.isKidProfile ?: false)
        // Navigation runs only after both preference updates have been called.
        fragment.exitKidProfileToWhoIsWatching()
    }
}
