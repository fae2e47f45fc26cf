/*
 * Exposes the app's stored settings as cold Flows over one Preferences DataStore and changes them
 * through suspend calls that each run one dataStore.edit. Values are read in two ways. Some
 * properties go through the private preferences getter and default an absent key with an elvis
 * operator. The others pass dataStore.data through a catch object and then a per-property wrapper
 * object, which hold that property's error handling and key lookup. The two JSON entries use the
 * shared gsonConverter for both writing and parsing. Each getter access builds a new flow chain,
 * and nothing is read until it is collected.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.google.gson.Gson
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import com.selrano.descarga.domain.dtos.subscription.GalaxySubscriptionCompletedDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionProcessDataDto
import com.selrano.descarga.domain.repositories.PreferencesRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Keeps the app and developer-menu settings in a Preferences DataStore. Each value is read through
 * its catch closure (an unreadable store reads as empty preferences) and its map closure (which
 * applies the value's default); each write is one edit through its update closure.
 */
class PreferencesDataRepository(
    private val dataStore: DataStore<Preferences>,
    /**
     * One Gson instance serves every emission of the JSON-valued flows; the subscription process
     * collector reads it too.
     */
    internal val gsonConverter: Gson,
) : PreferencesRepository {

    /**
     * The store's data with an IOException turned into one empty Preferences, so the mapped value
     * falls back to its default instead of the flow failing with the IOException.
     */
    private val preferences: Flow<Preferences>
        get() = dataStore.data.catch { e ->
            if (e is IOException) {
                // After this emission the flow completes, because catch has already stopped the
                // upstream. A collector that hits a read IOException therefore gets its default
                // value once and sees no later writes until it collects again.
                emit(emptyPreferences())
            } else {
                // Any other exception is rethrown and reaches the collector. Only IOException
                // falls back to defaults in the properties built on this getter.
                throw e
            }
        }

    /**
     * This property and the others built from paired closure objects do not use the preferences
     * getter. Their fallback and default live in those objects, so changing the catch above does
     * not reach them.
     */
    override val postAuthenticationDeepLinkPath: Flow<String>
        get() = PreferencesDataRepositoryGetPostAuthenticationDeepLinkPathInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryGetPostAuthenticationDeepLinkPathClosure())
        )

    /**
     * A read IOException here yields "" once, through the preferences getter.
     */
    override val countrySelection: Flow<String>
        // The update stores an empty string for no country, so an absent key reads the same way.
        get() = preferences.map { preferences: Preferences -> preferences[PreferenceKeys.COUNTRY_SELECTION] ?: "" }

    /**
     * The mapping from stored data to List<String> is done by the wrapper object, not by a key
     * lookup in this class.
     */
    override val iabSelection: Flow<List<String>>
        get() = PreferencesDataRepositoryGetIabSelectionInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryGetIabSelectionClosure())
        )

    // A null selection is stored as -1, so an absent key reads the same way.
    override val audioTrackSelection: Flow<Int>
        get() = preferences.map { preferences: Preferences -> preferences[PreferenceKeys.AUDIO_TRACKS_INDEX] ?: -1 }

    /**
     * An absent CAPTIONS_TRACKS_INDEX reads as -1, the same sentinel the audio index uses. A
     * collector cannot tell a never-set index from one saved as -1.
     */
    override val cCTrackSelection: Flow<Int>
        get() = preferences.map { preferences: Preferences -> preferences[PreferenceKeys.CAPTIONS_TRACKS_INDEX] ?: -1 }

    /**
     * An absent LANGUAGE_TRACKS_CODE reads as "". A collector sees the same value whether no
     * language was ever saved or an empty code was saved.
     */
    override val cCTrackLanguageSelection: Flow<String>
        get() = preferences.map { preferences: Preferences -> preferences[PreferenceKeys.LANGUAGE_TRACKS_CODE] ?: "" }

    /**
     * The same IOException fallback applies, so an unreadable store reads as no subscription and
     * emits nothing.
     */
    override val galaxySubscriptionData: Flow<GalaxySubscriptionCompletedDto>
        get() = preferences.mapNotNull { preferences: Preferences ->
            // The subscription is stored as JSON
            preferences[PreferenceKeys.GALAXY_SUBSCRIPTION_DATA]?.let {
                // A missing key yields nothing without parsing; stored JSON that does not match
                // the DTO makes Gson throw inside the map, which ends the flow.
                gsonConverter.fromJson(
                    it,
                    GalaxySubscriptionCompletedDto::class.java
                )
            }
        }

    /**
     * Each boolean flag from here down is built from the same pair of objects. Its key and its
     * default when the key is absent are decided inside those objects, so the matching update
     * closure must write the key that this reader looks up.
     */
    override val isErrorInterceptorEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsErrorInterceptorEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsErrorInterceptorEnabledClosure())
        )

    override val isCacheHandlerEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsCacheHandlerEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsCacheHandlerEnabledClosure())
        )

    override val isTokenErrorInterceptorEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsTokenErrorInterceptorEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsTokenErrorInterceptorEnabledClosure())
        )

    /**
     * The Long is produced by the wrapper. Its writer, updateInactivityTimestamp, takes no
     * argument, so the stored value also comes from a closure object rather than from the caller.
     */
    override val inactivityTimestamp: Flow<Long>
        get() = PreferencesDataRepositoryGetInactivityTimestampInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryGetInactivityTimestampClosure())
        )

    /**
     * The repository itself is passed in, which lets the wrapper reach gsonConverter (internal, so
     * visible within the module). It then parses with the same instance that
     * updateSubscriptionProcessData writes with.
     */
    override val subscriptionProcessData: Flow<SubscriptionProcessDataDto?>
        get() = PreferencesDataRepositoryGetSubscriptionProcessDataInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryGetSubscriptionProcessDataClosure()),
            this
        )

    /**
     * Paired with updateIsAppFirstLaunch, which writes whatever Boolean the caller passes. Nothing
     * here flips the flag on its own.
     */
    override val isAppFirstLaunch: Flow<Boolean>
        get() = PreferencesDataRepositoryIsAppFirstLaunchInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsAppFirstLaunchClosure())
        )

    override val isSwitchingPlanPickerEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsSwitchingPlanPickerEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsSwitchingPlanPickerEnabledClosure())
        )

    override val isConvivaDebugEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsConvivaDebugEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsConvivaDebugEnabledClosure())
        )

    override val isForcingExoPlayer: Flow<Boolean>
        get() = PreferencesDataRepositoryIsForcingExoPlayerInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsForcingExoPlayerClosure())
        )

    override val isLoggingInProdEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsLoggingInProdEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsLoggingInProdEnabledClosure())
        )

    override val isForcePaywall: Flow<Boolean>
        get() = PreferencesDataRepositoryIsForcePaywallInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsForcePaywallClosure())
        )

    override val isIabQAEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsIabQAEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsIabQAEnabledClosure())
        )

    override val isCategoricalSubmenuEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsCategoricalSubmenuEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsCategoricalSubmenuEnabledClosure())
        )

    override val isSegmentQAEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsSegmentQAEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsSegmentQAEnabledClosure())
        )

    override val isKidsProfilesEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsKidsProfilesEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsKidsProfilesEnabledClosure())
        )

    override val isMultipleProfilesEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsMultipleProfilesEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsMultipleProfilesEnabledClosure())
        )

    override val isDontAskProfileEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsDontAskProfileEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsDontAskProfileEnabledClosure())
        )

    /**
     * Unlike the neighbouring flags, this is a function and reads ARE_DEV_SETTINGS_ENABLED
     * directly through the preferences getter. An absent key or a read IOException emits false.
     * Each call returns a new flow.
     */
    override fun areDevSettingsEnabled(): Flow<Boolean> =
        preferences.map { preferences: Preferences -> preferences[PreferenceKeys.ARE_DEV_SETTINGS_ENABLED] ?: false }

    override val isForcingSkyScreen: Flow<Boolean>
        get() = PreferencesDataRepositoryIsForcingSkyScreenInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsForcingSkyScreenClosure())
        )

    override val isImageKitOptimizationEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsImageKitOptimizationEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsImageKitOptimizationEnabledClosure())
        )

    /**
     * An Int, whose stored range is not checked here. updateImageKitOptimizationPercent passes its
     * argument through unchanged.
     */
    override val imageKitOptimizationPercent: Flow<Int>
        get() = PreferencesDataRepositoryGetImageKitOptimizationPercentInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryGetImageKitOptimizationPercentClosure())
        )

    override val isShowUpdateScreenEnabled: Flow<Boolean>
        get() = PreferencesDataRepositoryIsShowUpdateScreenEnabledInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsShowUpdateScreenEnabledClosure())
        )

    override val isShowLiveplus: Flow<Boolean>
        get() = PreferencesDataRepositoryIsShowLiveplusInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsShowLiveplusClosure())
        )

    override val isWhosWatchingEverDisplayed: Flow<Boolean>
        get() = PreferencesDataRepositoryIsWhosWatchingEverDisplayedInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsWhosWatchingEverDisplayedClosure())
        )

    override val isCreateProfileScreenSeen: Flow<Boolean>
        get() = PreferencesDataRepositoryIsCreateProfileScreenSeenInlinedMapClosure(
            dataStore.data.catch(PreferencesDataRepositoryIsCreateProfileScreenSeenClosure())
        )

    /**
     * No value comes from the caller; whatever is stored is decided inside the edit closure
     * object.
     */
    override suspend fun updateInactivityTimestamp() {
        dataStore.edit(PreferencesDataRepositoryUpdateInactivityTimestampClosure2())
    }

    override suspend fun updateSubscriptionProcessData(subscriptionProcessData: SubscriptionProcessDataDto?) {
        // Stored as JSON, read back by SubscriptionProcessDataCollector with the same converter;
        // null (a finished or abandoned purchase) is stored as JSON null and reads back as null.
        val json = gsonConverter.toJson(subscriptionProcessData)
        // edit is one read-modify-write transaction that suspends until it is persisted. A write
        // failure throws from this call to the caller. Active readers then receive the new
        // Preferences through dataStore.data.
        dataStore.edit { it[PreferenceKeys.SUBSCRIPTION_PROCESS_DATA] = json }
    }

    /**
     * The Boolean is captured by the closure object and applied when edit runs it.
     */
    override suspend fun updateIsAppFirstLaunch(isFirstLaunch: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateIsAppFirstLaunchClosure2(isFirstLaunch))
    }

    override suspend fun updateCountrySelection(country: String) {
        dataStore.edit(PreferencesDataRepositoryUpdateCountrySelectionClosure2(country))
    }

    /**
     * A null audio index is handed to the closure as is; how it is stored is decided there.
     */
    override suspend fun updateAudioTrackSelection(audio: Int?) {
        dataStore.edit(PreferencesDataRepositoryUpdateAudioTrackSelectionClosure2(audio))
    }

    /**
     * The same null pass-through as the audio index applies to the captions index.
     */
    override suspend fun updateCCTrackSelection(captions: Int?) {
        dataStore.edit(PreferencesDataRepositoryUpdateCCTrackSelectionClosure2(captions))
    }

    override suspend fun updateCCTrackLanguageSelection(language: String) {
        dataStore.edit(PreferencesDataRepositoryUpdateCCTrackLanguageSelectionClosure2(language))
    }

    /**
     * The list is captured by the closure object, and its stored form is decided there.
     * iabSelection must decode that same form.
     */
    override suspend fun updateIabSelection(iabIds: List<String>) {
        dataStore.edit(PreferencesDataRepositoryUpdateIabSelectionClosure2(iabIds))
    }

    override suspend fun updateGalaxySubscriptionData(data: GalaxySubscriptionCompletedDto) {
        // Stored as JSON, the form galaxySubscriptionData parses.
        val json = gsonConverter.toJson(data)
        // This overwrites any earlier subscription in a single transaction. The
        // galaxySubscriptionData flow then re-emits the parsed DTO to active collectors.
        dataStore.edit { it[PreferenceKeys.GALAXY_SUBSCRIPTION_DATA] = json }
    }

    override suspend fun updateErrorInterceptor(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateErrorInterceptorClosure2(enabled))
    }

    override suspend fun updateCacheHandler(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateCacheHandlerClosure2(enabled))
    }

    override suspend fun updateTokenErrorInterceptor(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateTokenErrorInterceptorClosure2(enabled))
    }

    override suspend fun updateSwitchingPlanPicker(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateSwitchingPlanPickerClosure2(enabled))
    }

    override suspend fun updateConvivaDebugEnabled(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateConvivaDebugEnabledClosure2(enabled))
    }

    /**
     * areDevSettingsEnabled reads ARE_DEV_SETTINGS_ENABLED. The key this closure writes must be
     * that one for a toggle to show up there.
     */
    override suspend fun updateDevSettingsEnabled(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateDevSettingsEnabledClosure2(enabled))
    }

    override suspend fun updateForcingExoPlayer(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateForcingExoPlayerClosure2(enabled))
    }

    override suspend fun updateLoggingInProd(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateLoggingInProdClosure2(enabled))
    }

    override suspend fun updateForcePaywall(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateForcePaywallClosure2(enabled))
    }

    override suspend fun updateMultipleProfiles(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateMultipleProfilesClosure2(enabled))
    }

    override suspend fun updateIabQAEnabled(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateIabQAEnabledClosure2(enabled))
    }

    override suspend fun updateCategoricalSubmenu(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateCategoricalSubmenuClosure2(enabled))
    }

    override suspend fun updateSegmentQAEnabled(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateSegmentQAEnabledClosure2(enabled))
    }

    override suspend fun updateKidsProfilesEnabled(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateKidsProfilesEnabledClosure2(enabled))
    }

    override suspend fun updateDontAskProfileEnabled(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateDontAskProfileEnabledClosure2(enabled))
    }

    override suspend fun updateForcingSkyScreen(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateForcingSkyScreenClosure2(enabled))
    }

    override suspend fun updateShowUpdateScreen(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateShowUpdateScreenClosure2(enabled))
    }

    override suspend fun updateShowLiveplus(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateShowLiveplusClosure2(enabled))
    }

    override suspend fun updateImageKitOptimizationEnabled(enabled: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateImageKitOptimizationEnabledClosure2(enabled))
    }

    /**
     * No clamping is done here, so for example 150 is passed to the closure as 150.
     */
    override suspend fun updateImageKitOptimizationPercent(percent: Int) {
        dataStore.edit(PreferencesDataRepositoryUpdateImageKitOptimizationPercentClosure2(percent))
    }

    override suspend fun updateWhosWatchingEverDisplayed(everDisplayed: Boolean) {
        dataStore.edit(PreferencesDataRepositoryUpdateWhosWatchingEverDisplayedClosure2(everDisplayed))
    }

    /**
     * This takes no argument, so the written value comes from the closure object. The call is a
     * one-way marker unless another edit changes the same key.
     */
    override suspend fun updateCreateProfileScreenSeen() {
        dataStore.edit(PreferencesDataRepositoryUpdateCreateProfileScreenSeenClosure2())
    }

    /**
     * The path is captured by the closure and written in one edit. postAuthenticationDeepLinkPath
     * reads it back through its own wrapper objects.
     */
    override suspend fun savePostAuthenticationDeepLinkPath(path: String) {
        dataStore.edit(PreferencesDataRepositorySavePostAuthenticationDeepLinkPathClosure2(path))
    }
}
