/*
 * Clears stored user data as a suspend block run in a coroutine scope, then marks UserViewModel's
 * in-memory preferences as logged out.
 */
package com.selrano.descarga.presentation.viewmodels.user

import kotlinx.coroutines.CoroutineScope

class UserViewModelRemoveUserDataClosure1x1(private val model: UserViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.userPreferencesRepository.clearPreferences(true)
        model.userPreferencesRepository.setUpgradeAccountRetries(retries = 0)
        // Anonymous users keep continue-watching data pending sync; other users drop the sync flag
        // and have the local continue-watching database cleaned.
        if (model.isUserAnonymous()) {
            model.userPreferencesRepository.updateUserAnonymous()
            model.userPreferencesRepository.continueWatchingSyncPending(true)
        } else {
            model.userPreferencesRepository.continueWatchingSyncPending(false)
            model.cleanContinueWatchingDB()
        }
        model.userPreferences.credential = null
        model.userPreferences.isUserLoggedIn = false
    }
}
