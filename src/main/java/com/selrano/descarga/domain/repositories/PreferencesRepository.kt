/*
 * Declares the app-wide settings store. Each setting is read through a Flow and written through
 * its own suspend method, so every write must run in a coroutine. The settings cover playback
 * track choices, country and Iab selections, subscription progress data, launch and profile-screen
 * markers, and a large group of Boolean switches. Most Boolean switches pair one property with an
 * update that takes the new value. A few writers take no argument, so the value they write is
 * decided by the implementation.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.subscription.GalaxySubscriptionCompletedDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionProcessDataDto
import kotlinx.coroutines.flow.Flow

interface PreferencesRepository {

    val postAuthenticationDeepLinkPath: Flow<String>
    val countrySelection: Flow<String>
    val iabSelection: Flow<List<String>>
    val audioTrackSelection: Flow<Int>
    val cCTrackSelection: Flow<Int>
    val cCTrackLanguageSelection: Flow<String>
    val galaxySubscriptionData: Flow<GalaxySubscriptionCompletedDto>
    val isErrorInterceptorEnabled: Flow<Boolean>
    val isCacheHandlerEnabled: Flow<Boolean>
    val isTokenErrorInterceptorEnabled: Flow<Boolean>
    val inactivityTimestamp: Flow<Long>
    /**
     * Nullable, because updateSubscriptionProcessData accepts null, so collectors must handle an
     * absent value.
     */
    val subscriptionProcessData: Flow<SubscriptionProcessDataDto?>
    val isAppFirstLaunch: Flow<Boolean>
    val isSwitchingPlanPickerEnabled: Flow<Boolean>
    val isConvivaDebugEnabled: Flow<Boolean>
    val isForcingExoPlayer: Flow<Boolean>
    val isLoggingInProdEnabled: Flow<Boolean>
    val isForcePaywall: Flow<Boolean>
    val isIabQAEnabled: Flow<Boolean>
    val isCategoricalSubmenuEnabled: Flow<Boolean>
    val isSegmentQAEnabled: Flow<Boolean>
    val isKidsProfilesEnabled: Flow<Boolean>

    val isMultipleProfilesEnabled: Flow<Boolean>
    val isDontAskProfileEnabled: Flow<Boolean>
    /**
     * Unlike the properties around it, this is a function that returns a Flow on each call; its
     * writer is updateDevSettingsEnabled.
     */
    fun areDevSettingsEnabled(): Flow<Boolean>
    val isForcingSkyScreen: Flow<Boolean>
    val isImageKitOptimizationEnabled: Flow<Boolean>
    /**
     * Kept apart from isImageKitOptimizationEnabled, so a percent can be stored while that switch
     * is off; the interface puts no range on the Int.
     */
    val imageKitOptimizationPercent: Flow<Int>
    val isShowUpdateScreenEnabled: Flow<Boolean>
    val isShowLiveplus: Flow<Boolean>

    val isWhosWatchingEverDisplayed: Flow<Boolean>
    val isCreateProfileScreenSeen: Flow<Boolean>


    /**
     * Takes no argument, so the stored time is chosen by the implementation rather than by the
     * caller.
     */
    suspend fun updateInactivityTimestamp()
    suspend fun updateSubscriptionProcessData(subscriptionProcessData: SubscriptionProcessDataDto?)
    suspend fun updateIsAppFirstLaunch(isFirstLaunch: Boolean)
    suspend fun updateCountrySelection(country: String)
    /**
     * Accepts null even though audioTrackSelection emits a non-null Int, and
     * updateCCTrackSelection does the same for cCTrackSelection.
     */
    suspend fun updateAudioTrackSelection(audio: Int?)
    suspend fun updateCCTrackSelection(captions: Int?)
    suspend fun updateCCTrackLanguageSelection(language: String)
    /**
     * Takes the whole List of ids on each call; the interface has no method to add or remove a
     * single id.
     */
    suspend fun updateIabSelection(iabIds: List<String>)
    suspend fun updateGalaxySubscriptionData(data: GalaxySubscriptionCompletedDto)
    suspend fun updateErrorInterceptor(enabled: Boolean)
    suspend fun updateCacheHandler(enabled: Boolean)
    suspend fun updateTokenErrorInterceptor(enabled: Boolean)
    suspend fun updateSwitchingPlanPicker(enabled: Boolean)
    suspend fun updateConvivaDebugEnabled(enabled: Boolean)
    suspend fun updateDevSettingsEnabled(enabled: Boolean)
    suspend fun updateForcingExoPlayer(enabled: Boolean)
    suspend fun updateLoggingInProd(enabled: Boolean)
    suspend fun updateForcePaywall(enabled: Boolean)
    suspend fun updateMultipleProfiles(enabled: Boolean)
    suspend fun updateIabQAEnabled(enabled: Boolean)
    suspend fun updateCategoricalSubmenu(enabled: Boolean)
    suspend fun updateSegmentQAEnabled(enabled: Boolean)
    suspend fun updateKidsProfilesEnabled(enabled: Boolean)

    suspend fun updateDontAskProfileEnabled(enabled: Boolean)
    suspend fun updateForcingSkyScreen(enabled: Boolean)
    suspend fun updateShowUpdateScreen(enabled: Boolean)
    suspend fun updateShowLiveplus(enabled: Boolean)
    suspend fun updateImageKitOptimizationEnabled(enabled: Boolean)
    suspend fun updateImageKitOptimizationPercent(percent: Int)
    suspend fun updateWhosWatchingEverDisplayed(everDisplayed: Boolean)
    /**
     * Takes no value, and it is the only writer for isCreateProfileScreenSeen, so callers cannot
     * choose what is stored.
     */
    suspend fun updateCreateProfileScreenSeen()


    suspend fun savePostAuthenticationDeepLinkPath(path: String)
}
