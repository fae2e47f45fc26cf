/*
 * Exposes user session state as plain mutable properties that are read and written synchronously,
 * unlike the Flow-based UserPreferencesRepository. The retry count has both a settable
 * currentAccountErrorRetries and an updateAccountErrorRetries method.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto

interface UserPreferences {
    var isLivePlusEmailCollected: Boolean
    var isUserSubscriber: Boolean
    var isUserAnonymous: Boolean
    var isUserFree: Boolean
    var isUserLoggedIn: Boolean
    var currentProfileId: String?
    var isChangingProfile: Boolean
    var isKidsProfile: Boolean
    var systemOverrideTimeDate: String?
    var installDate: Long?
    var isContinueWatchingSyncPending: Boolean
    var currentAccountErrorRetries: Int
    var credential: AuthCredentialsDto?
    var brazeId: String?
    var segmentAnonymousId: String?

    fun updateAccountErrorRetries(retry: Int)
}
