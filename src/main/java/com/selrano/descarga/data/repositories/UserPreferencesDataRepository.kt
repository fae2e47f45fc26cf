/*
 * Stores user, session, account and profile state in a Preferences DataStore and exposes each
 * value as a Flow. Each setter runs a DataStore.edit, which commits its change atomically before
 * the suspend call returns. Each getter maps dataStore.data through a catch that substitutes empty
 * Preferences, so a failed read shows the key's default instead of ending the flow. Credentials
 * are mapped to a storage entity and saved as Gson JSON under one key, while the user token is
 * read from a separate key and joined in on the way out. Clearing removes every key except the
 * first-launch flag and, optionally, a QA flag.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.google.gson.Gson
import com.selrano.descarga.data.local.entities.auth.AuthCredentialsDataStoreEntity
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import com.selrano.descarga.domain.dtos.CredentialsType
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * All getters read the same store and none filter repeated values, so any edit makes every
 * collected getter run its map again, even when its own key did not change.
 */
class UserPreferencesDataRepository(
    private val dataStore: DataStore<Preferences>,
    internal val gsonConverter: Gson,
) : UserPreferencesRepository {

    /**
     * Built once when the repository is created, unlike the other getters, which build a new chain
     * on each access; it is still cold, so each collector starts its own read of dataStore.data.
     */
    private val authCredentialsFlow: Flow<AuthCredentialsDto?> = dataStore
        .data.catch {
            // A failed read becomes empty Preferences, which falls into the null branch below;
            // only errors from dataStore.data reach this catch, not errors from the map step.
            emit(emptyPreferences())
        }.map {
            val userCredentials = it[PreferenceKeys.USER_CREDENTIALS]

            // A missing key and an empty string both yield null without calling Gson. If fromJson
            // returns null, the let is skipped and the if expression, which is the lambda's last
            // value, is null as well.
            if (userCredentials != null && userCredentials.isNotEmpty()) {
                // userToken is stored under its own key, not in the entity, and is passed to the DTO
                // separately from the other fields.
                gsonConverter.fromJson(userCredentials, AuthCredentialsDataStoreEntity::class.java)?.let { authCredentialsDto ->
                    return@map mapAuthCredentials(authCredentials = authCredentialsDto, userToken = it[PreferenceKeys.USER_TOKEN])
                }
            } else {
                return@map null
            }
        }

    /**
     * Only false is ever written here, and clearPreferences keeps this key, so once written the
     * flag survives a clear.
     */
    override suspend fun updateUserFirstTimeWatching() {
        dataStore.edit {
            it[PreferenceKeys.IS_APP_FIRST_LAUNCH] = false
        }
    }

    override suspend fun getUserFirstTimeWatching(): Flow<Boolean> {
        val isAppFirstLaunchFlow: Flow<Preferences> = dataStore.data
            .catch {
                // Read errors become empty Preferences, so this flow emits the default below
                // instead of failing.
                emit(emptyPreferences())
            }

        return isAppFirstLaunchFlow.map {
            // A missing key means updateUserFirstTimeWatching has not run yet, so the default is
            // true, the opposite of the other Boolean defaults in this class.
            it[PreferenceKeys.IS_APP_FIRST_LAUNCH] ?: true
        }
    }

    override suspend fun updateUserSessionId(sessionId: String) {
        dataStore.edit {
            it[PreferenceKeys.USER_SESSION_ID] = sessionId
        }
    }

    override suspend fun updateSessionTimestamp(timestamp: String) {
        dataStore.edit {
            it[PreferenceKeys.SESSION_TIMESTAMP] = timestamp
        }
    }

    /**
     * Removes the key rather than writing an empty string; userSessionId then reports "" through
     * its default, so both states look the same to callers.
     */
    override suspend fun resetUserSessionId() {
        dataStore.edit {
            it.remove(PreferenceKeys.USER_SESSION_ID)
        }
    }

    /**
     * Each property access builds a fresh cold Flow, so reading the property twice gives two
     * independent chains over the same store.
     */
    override val userSessionId: Flow<String> get() {
        val userSessionIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return userSessionIdFlow.map {
            it[PreferenceKeys.USER_SESSION_ID] ?: ""
        }
    }

    override val sessionTimestamp: Flow<String> get() {
        val userSessionIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return userSessionIdFlow.map {
            // Defaults to "0" rather than "", unlike the other String getters here.
            it[PreferenceKeys.SESSION_TIMESTAMP] ?: "0"
        }
    }

    override suspend fun updateUserId(id: String) {
        dataStore.edit {
            it[PreferenceKeys.USER_ID] = id
        }
    }

    override val userId: Flow<String> get() {
        val userIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return userIdFlow.map {
            it[PreferenceKeys.USER_ID] ?: ""
        }
    }

    override suspend fun updateUserBrazeId(id: String) {
        dataStore.edit {
            it[PreferenceKeys.USER_BRAZE_ID] = id
        }
    }

    override val userBrazeId: Flow<String> get() {
        val userBrazeIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return userBrazeIdFlow.map {
            it[PreferenceKeys.USER_BRAZE_ID] ?: ""
        }
    }

    override suspend fun updateUserAnonymous() {
        // The transform is an instance of a named class rather than an inline lambda, so the keys
        // it writes are decided in that class, not here; the same holds for the free, subscriber
        // and logged-in setters.
        dataStore.edit(UserPreferencesDataRepositoryUpdateUserAnonymousClosure2())
    }

    override val isUserAnonymous: Flow<Boolean> get() {
        val hasAnonymousAccessIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return hasAnonymousAccessIdFlow.map {
            it[PreferenceKeys.IS_USER_ANONYMOUS] ?: false
        }
    }

    override suspend fun updateUserFree() {
        dataStore.edit(UserPreferencesDataRepositoryUpdateUserFreeClosure2())
    }

    override val isUserFree: Flow<Boolean> get() {
        val hasFreeAccessIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return hasFreeAccessIdFlow.map {
            it[PreferenceKeys.IS_USER_FREE] ?: false
        }
    }

    override suspend fun updateUserSubscriber() {
        dataStore.edit(UserPreferencesDataRepositoryUpdateUserSubscriberClosure2())
    }

    override val isUserSubscriber: Flow<Boolean> get() {
        val hasSubscriberAccessIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return hasSubscriberAccessIdFlow.map {
            it[PreferenceKeys.IS_USER_SUBSCRIBER] ?: false
        }
    }

    override suspend fun saveCredentials(authCredentialsDto: AuthCredentialsDto) {
        // Mapping and serialisation run inside the edit block, so an exception from either aborts
        // the edit and nothing is written.
        dataStore.edit {
            // The entity has no user token field, so USER_TOKEN is not written here;
            // credentialsFlow pairs the saved JSON with whatever USER_TOKEN already holds.
            val credentialsDto = mapAuthCredentials(authCredentialsDto)
            val credentials = gsonConverter.toJson(credentialsDto)
            it[PreferenceKeys.USER_CREDENTIALS] = credentials
        }
    }

    /**
     * Returns the same Flow instance on every access.
     */
    override val credentialsFlow: Flow<AuthCredentialsDto?> get() {
        return authCredentialsFlow
    }

    override suspend fun updateUserIsLoggedIn(isLoggedIn: Boolean) {
        // The new value is passed into the transform object's constructor rather than captured by
        // a lambda.
        dataStore.edit(UserPreferencesDataRepositoryUpdateUserIsLoggedInClosure2(isLoggedIn))
    }

    override val isUserLoggedIn: Flow<Boolean> get() {
        val userIsLoggedInFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return userIsLoggedInFlow.map {
            // A missing key, including after clearPreferences, reports the user as logged out.
            it[PreferenceKeys.IS_LOGGED_IN] ?: false
        }
    }

    override suspend fun setUpgradeAccountRetries(retries: Int) {
        dataStore.edit {
            it[PreferenceKeys.UPGRADE_ACCOUNT_RETRIES] = retries
        }
    }

    override val upgradeAccountRetries: Flow<Int> get() {
        val upgradeAccountRetriesFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return upgradeAccountRetriesFlow.map {
            // Retries that were never set count as none.
            it[PreferenceKeys.UPGRADE_ACCOUNT_RETRIES] ?: 0
        }
    }

    override suspend fun continueWatchingSyncPending(isPending: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.CONTINUE_WATCHING_PENDING] = isPending
        }
    }

    override val isContinueWatchingSyncPending: Flow<Boolean> get() {
        val isContinueWatchingSyncPendingFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return isContinueWatchingSyncPendingFlow.map {
            it[PreferenceKeys.CONTINUE_WATCHING_PENDING] ?: false
        }
    }

    override suspend fun updateIzziSubscriberId(id: String) {
        dataStore.edit {
            it[PreferenceKeys.USER_IZZI_SUBSCRIBER_ID] = id
        }
    }

    override val izziSubscriberId: Flow<String> get() {
        val izziSubscriberIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return izziSubscriberIdFlow.map {
            it[PreferenceKeys.USER_IZZI_SUBSCRIBER_ID] ?: ""
        }
    }

    override suspend fun updateIzziChipId(id: String) {
        dataStore.edit {
            it[PreferenceKeys.USER_IZZI_CHIP_ID] = id
        }
    }

    override val izziChipId: Flow<String> get() {
        val izziChipIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return izziChipIdFlow.map {
            it[PreferenceKeys.USER_IZZI_CHIP_ID] ?: ""
        }
    }

    /**
     * Only true is ever written; the flag goes back to false only when clearPreferences removes
     * the key.
     */
    override suspend fun setUserSubscribedByIzzi() {
        dataStore.edit {
            it[PreferenceKeys.USER_SUBSCRIBED_BY_IZZI] = true
        }
    }

    override fun getIsUserSubscribedByIzzi(): Flow<Boolean> {
        val isUserSubscribedByIzziFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return isUserSubscribedByIzziFlow.map {
            it[PreferenceKeys.USER_SUBSCRIBED_BY_IZZI] ?: false
        }
    }

    override suspend fun updatedLivePlusEmailCollected(isCollected: Boolean) {
        dataStore.edit {
            it[PreferenceKeys.IS_LIVEPLUS_EMAIL_COLLECTED] = isCollected
        }
    }

    override val isLivePlusEmailCollected: Flow<Boolean> get() {
        val isLivePlusEmailCollectedFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return isLivePlusEmailCollectedFlow.map {
            it[PreferenceKeys.IS_LIVEPLUS_EMAIL_COLLECTED] ?: false
        }
    }

    /**
     * Same one-way pattern: set to true here, and only clearPreferences removes it, after which
     * anonWorkaroundFired reports false again.
     */
    override suspend fun setAnonIdWorkaroundFired() {
        dataStore.edit {
            it[PreferenceKeys.IS_ANON_ID_WORKAROUND_FIRED] = true
        }
    }
    override val anonWorkaroundFired: Flow<Boolean> get() {
        val anonWorkaroundFiredFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return anonWorkaroundFiredFlow.map {
            it[PreferenceKeys.IS_ANON_ID_WORKAROUND_FIRED] ?: false
        }
    }

    //region Multiple Profiles
    override suspend fun updateCurrentProfileId(id: String) {
        dataStore.edit {
            it[PreferenceKeys.CURRENT_PROFILE_ID] = id
        }
    }

    override val currentProfileId: Flow<String> get() {
        val currentProfileIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return currentProfileIdFlow.map {
            it[PreferenceKeys.CURRENT_PROFILE_ID] ?: ""
        }
    }

    override suspend fun updateIsChangingProfile(isChangingProfile: Boolean) {
        dataStore.edit {
            it[PreferenceKeys.IS_CHANGING_PROFILE] = isChangingProfile
        }
    }

    override fun getIsChangingProfile(): Flow<Boolean> {
        val currentProfileIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return currentProfileIdFlow.map {
            it[PreferenceKeys.IS_CHANGING_PROFILE] ?: false
        }
    }

    override suspend fun updateIsKidsProfile(isKids: Boolean) {
        dataStore.edit {
            it[PreferenceKeys.IS_KIDS_PROFILE] = isKids
        }
    }

    override fun getIsKidsProfile(): Flow<Boolean> {
        val isKidsProfileFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return isKidsProfileFlow.map {
            it[PreferenceKeys.IS_KIDS_PROFILE] ?: false
        }
    }
    //endregion

    //region Segments
    override suspend fun updateSegmentId(id: String) {
        // An empty id is ignored rather than stored, so the previous segment id stays and
        // segmentId keeps emitting it; only clearPreferences removes it.
        if (id.isNotEmpty()) {
            dataStore.edit {
                it[PreferenceKeys.SEGMENT_ID] = id
            }
        }
    }

    override val segmentId: Flow<String> get() {
        val segmentIdFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return segmentIdFlow.map {
            it[PreferenceKeys.SEGMENT_ID] ?: ""
        }
    }
    //endregion

    //region Override Time Date
    override suspend fun updateOverrideTimeDate(date: String) {
        dataStore.edit {
            it[PreferenceKeys.CONTEXT_OVERRIDE_DATE] = date
        }
    }

    override val overrideTimeDate: Flow<String> get() {
        val overrideTimeDateFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return overrideTimeDateFlow.map {
            it[PreferenceKeys.CONTEXT_OVERRIDE_DATE] ?: ""
        }
    }
    //endregion

    //region Install Date
    override suspend fun updateInstallDate(date: Long) {
        dataStore.edit {
            it[PreferenceKeys.INSTALL_DATE] = date
        }
    }

    override val installDate: Flow<Long> get() {
        val installDateFlow: Flow<Preferences> = dataStore.data
            .catch {
                emit(emptyPreferences())
            }

        return installDateFlow.map {
            // 0L is what callers see when no install date was ever saved.
            it[PreferenceKeys.INSTALL_DATE] ?: 0L
        }
    }
    //endregion

    //region Clear Preferences
    override suspend fun clearPreferences(qaFriendly: Boolean) {
        // Both branches keep IS_APP_FIRST_LAUNCH, so a cleared store still does not report a first
        // launch; qaFriendly also keeps IS_SEGMENT_QA_ENABLED. Example: with keys USER_ID,
        // IS_SEGMENT_QA_ENABLED and IS_APP_FIRST_LAUNCH and qaFriendly false, USER_ID and
        // IS_SEGMENT_QA_ENABLED are removed.
        if (qaFriendly) {
            clearPreferencesExcept(
                listOf(
                    PreferenceKeys.IS_APP_FIRST_LAUNCH,
                    PreferenceKeys.IS_SEGMENT_QA_ENABLED
                )
            )
        } else {
            clearPreferencesExcept(
                listOf(
                    PreferenceKeys.IS_APP_FIRST_LAUNCH
                )
            )
        }
    }

    /**
     * Works in two phases: one edit that only reads the current key set, then one edit per key to
     * remove.
     */
    private suspend fun clearPreferencesExcept(keepPreferences: List<Preferences.Key<*>>) {
        // Carries the key set out of the edit lambda; edit suspends until its transform has run,
        // so get() below sees the set.
        val removePreferences = AtomicReference<Set<Preferences.Key<*>>?>(null)
        dataStore.edit {
            // The transform changes nothing, so this first edit only snapshots the keys present at
            // that moment; keys written by another caller afterwards are not removed.
            val preferences = it.asMap().keys

            removePreferences.set(preferences.filter { key ->
                key !in keepPreferences
            }.toSet())
        }

        // Each removal is its own edit and its own write, so collectors may see the store part-way
        // through clearing, and an empty key set runs no edits. Example: keys A, B and
        // IS_APP_FIRST_LAUNCH, keeping IS_APP_FIRST_LAUNCH, give two edits, one removing A and one
        // removing B.
        removePreferences.get()?.forEach {
            dataStore.edit { preferences ->
                preferences.remove(it)
            }
        }
    }
    //endregion

    //region Private Methods
    private fun mapAuthCredentials(authCredentials: AuthCredentialsDto): AuthCredentialsDataStoreEntity {
        // Domain-to-storage mapping: the type goes through CredentialsType.toValue, installId is
        // stored as installation, and userToken is dropped.
        return AuthCredentialsDataStoreEntity(
            accessToken = authCredentials.accessToken,
            refreshToken = authCredentials.refreshToken,
            type = CredentialsType.toValue(authCredentials.type),
            exp = authCredentials.exp,
            iss = authCredentials.iss,
            sub = authCredentials.sub,
            installation = authCredentials.installId,
        )
    }

    /**
     * Reverse of the private overload: the type comes back through CredentialsType.fromValue,
     * installation becomes installId, and userToken comes from the caller, which in
     * authCredentialsFlow is the USER_TOKEN key and may be null.
     */
    internal fun mapAuthCredentials(
        authCredentials: AuthCredentialsDataStoreEntity,
        userToken: String?,
    ): AuthCredentialsDto {
        return AuthCredentialsDto(
            accessToken = authCredentials.accessToken,
            refreshToken = authCredentials.refreshToken,
            type = CredentialsType.fromValue(authCredentials.type),
            exp = authCredentials.exp,
            iss = authCredentials.iss,
            sub = authCredentials.sub,
            userToken = userToken,
            installId = authCredentials.installation,
        )
    }
    //endregion
}
