/*
 * Declares the user session store. State is read through Flows and changed by suspend methods, so
 * every write must run in a coroutine. It covers login and subscriber status, the user, session,
 * Braze and segment ids, the current profile, install date, retry counts and izzi data. Several
 * writers take no argument, among them updateUserSubscriber, updateUserFree, updateUserAnonymous
 * and resetUserSessionId, so the value they store is fixed by the implementation.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import kotlinx.coroutines.flow.Flow

interface UserPreferencesRepository {
    val isUserLoggedIn: Flow<Boolean>
    val userId: Flow<String>
    val overrideTimeDate: Flow<String>
    val userSessionId: Flow<String>
    val userBrazeId: Flow<String>
    val sessionTimestamp: Flow<String>
    val isUserSubscriber: Flow<Boolean>
    val segmentId: Flow<String>
    val anonWorkaroundFired: Flow<Boolean>
    val isUserFree: Flow<Boolean>
    val isUserAnonymous: Flow<Boolean>
    val credentialsFlow: Flow<AuthCredentialsDto?>
    /**
     * Non-null here, whereas UserPreferences.currentProfileId is a nullable String.
     */
    val currentProfileId: Flow<String>
    fun getIsChangingProfile(): Flow<Boolean>
    fun getIsKidsProfile(): Flow<Boolean>
    val isContinueWatchingSyncPending: Flow<Boolean>
    val isLivePlusEmailCollected: Flow<Boolean>
    val installDate: Flow<Long?>
    val upgradeAccountRetries: Flow<Int>
    val izziChipId: Flow<String?>
    val izziSubscriberId: Flow<String?>
    fun getIsUserSubscribedByIzzi(): Flow<Boolean>

    suspend fun updateIsKidsProfile(isKids: Boolean)
    suspend fun updateCurrentProfileId(id: String)
    suspend fun updateIsChangingProfile(isChangingProfile: Boolean)
    suspend fun updateUserIsLoggedIn(isLoggedIn: Boolean)
    suspend fun updateOverrideTimeDate(date: String)
    suspend fun updateUserId(id: String)
    suspend fun updateUserSubscriber()
    suspend fun updateUserFree()
    suspend fun updateSegmentId(id: String)
    suspend fun updateUserAnonymous()
    suspend fun updateSessionTimestamp(timestamp: String)
    suspend fun updateUserSessionId(sessionId: String)
    suspend fun updateUserBrazeId(id: String)
    suspend fun updatedLivePlusEmailCollected(isCollected: Boolean)
    /**
     * A suspend function that returns a Flow, so the Flow itself can only be obtained from within
     * a coroutine.
     */
    suspend fun getUserFirstTimeWatching(): Flow<Boolean>
    suspend fun updateUserFirstTimeWatching()
    /**
     * The qaFriendly flag is passed to the implementation, which decides what clearing keeps.
     */
    suspend fun clearPreferences(qaFriendly: Boolean)
    suspend fun setAnonIdWorkaroundFired()
    suspend fun resetUserSessionId()
    suspend fun continueWatchingSyncPending(isPending: Boolean)
    suspend fun saveCredentials(authCredentialsDto: AuthCredentialsDto)
    suspend fun updateInstallDate(date: Long)
    suspend fun setUpgradeAccountRetries(retries: Int)
    suspend fun updateIzziChipId(id: String)
    suspend fun updateIzziSubscriberId(id: String)
    suspend fun setUserSubscribedByIzzi()
}
