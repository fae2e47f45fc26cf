/*
 * Keeps an in-memory copy of the user's stored preferences so that callers can read them
 * synchronously. Each repository flow is collected in its own coroutine, and every emission
 * overwrites the matching property. Until a flow first emits, its property holds the default
 * declared here. A single shared instance is created through the companion: initialize must run
 * before getInstance.
 */
package com.selrano.descarga.data.local.preferences

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UserDataPreferences(
    coroutineDispatcher: CoroutineDispatcher,
    private val preferencesRepository: UserPreferencesRepository,
) : UserPreferences {

    /**
     * SupervisorJob lets one collector fail without cancelling the scope or the other collectors.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    override fun updateAccountErrorRetries(retry: Int) {
        // Both the in-memory value and the stored one are set inside the coroutine, so the change
        // is not visible to callers when this returns. The stored write is also re-emitted by the
        // upgradeAccountRetries collector.
        scope.launch {
            currentAccountErrorRetries = retry
            preferencesRepository.setUpgradeAccountRetries(retry)
        }
    }

    /**
     * These defaults are what readers see until each collector's first emission. Assigning one of
     * these properties from outside changes only memory, and the next emission from the repository
     * overwrites it.
     */
    override var isUserLoggedIn: Boolean = false
    override var isUserAnonymous: Boolean = false
    override var isUserFree: Boolean = false
    override var isUserSubscriber: Boolean = false
    override var credential: AuthCredentialsDto? = null
    override var brazeId: String? = null
    /**
     * Written by both updateAccountErrorRetries and the upgradeAccountRetries collector, so it
     * ends up holding whichever write lands last.
     */
    override var currentAccountErrorRetries = 0

    override var isContinueWatchingSyncPending = false
    override var isLivePlusEmailCollected = false
    override var currentProfileId: String? = null
    override var systemOverrideTimeDate: String? = null

    override var isChangingProfile: Boolean = false

    override var isKidsProfile: Boolean = false

    override var segmentAnonymousId: String? = null

    override var installDate: Long? = null

    // Keeps the in-memory values in sync with the stored preferences.
    init {
        scope.launch {
            preferencesRepository.isUserAnonymous.collect {
                isUserAnonymous = it
            }
        }
        scope.launch {
            preferencesRepository.isUserFree.collect {
                isUserFree = it
            }
        }
        scope.launch {
            preferencesRepository.isUserSubscriber.collect {
                isUserSubscriber = it
            }
        }
        scope.launch {
            preferencesRepository.userBrazeId.collect {
                brazeId = it
            }
        }
        scope.launch {
            preferencesRepository.credentialsFlow.collect {
                credential = it
            }
        }
        scope.launch {
            preferencesRepository.isUserLoggedIn.collect {
                isUserLoggedIn = it
            }
        }
        scope.launch {
            preferencesRepository.upgradeAccountRetries.collect {
                currentAccountErrorRetries = it
            }
        }
        scope.launch {
            preferencesRepository.isContinueWatchingSyncPending.collect {
                isContinueWatchingSyncPending = it
            }
        }
        scope.launch {
            preferencesRepository.isLivePlusEmailCollected.collect {
                isLivePlusEmailCollected = it
            }
        }
        scope.launch {
            preferencesRepository.currentProfileId.collect {
                currentProfileId = it
            }
        }
        scope.launch {
            // The flow is obtained once, when the object is constructed, and that same flow is
            // collected from then on.
            preferencesRepository.getIsChangingProfile().collect {
                isChangingProfile = it
            }
        }
        scope.launch {
            preferencesRepository.getIsKidsProfile().collect { isKidsProfile = it }
        }
        scope.launch {
            preferencesRepository.segmentId.collect { segmentAnonymousId = it }
        }
        scope.launch {
            preferencesRepository.overrideTimeDate.collect { systemOverrideTimeDate = it }
        }
        scope.launch {
            preferencesRepository.installDate.collect { installDate = it }
        }
        // This runs after the collectors are launched but before any of them has necessarily
        // emitted. The first installDate emission then replaces -1.
        installDate = -1
    }

    companion object {
        /**
         * getAndSet lets only the first initialize call build the instance. Later calls are
         * ignored, even when they pass different arguments.
         */
        private val initialized = AtomicBoolean(false)

        /**
         * Volatile makes the instance assigned on one thread visible to readers on other threads.
         */
        @Volatile
        private lateinit var INSTANCE: UserDataPreferences

        /**
         * Throws UninitializedPropertyAccessException if initialize has not yet assigned INSTANCE.
         */
        fun getInstance(): UserDataPreferences {
            return INSTANCE
        }

        fun initialize(
            coroutineDispatcher: CoroutineDispatcher,
            preferencesRepository: UserPreferencesRepository
        ) {
            if (!initialized.getAndSet(true)) {
                INSTANCE = UserDataPreferences(
                    coroutineDispatcher,
                    preferencesRepository
                )
            }
        }

        /**
         * Checks the lateinit field rather than the flag. Between getAndSet and the assignment,
         * the flag is already true while this still returns false.
         */
        val isInitialized: Boolean
            get() = ::INSTANCE.isInitialized
    }
}
