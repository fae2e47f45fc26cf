package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import com.google.gson.Gson
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import com.selrano.descarga.domain.dtos.subscription.GalaxySubscriptionCompletedDto
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PreferencesDataRepository(private val preferencesDataStore: UserPreferencesDataStore) :
    UserPreferencesRepository {

    /**
     * One Gson instance serves every emission of the subscription flow.
     */
    private val gsonConverter = Gson()

    // A failed read of the preferences is treated as empty preferences
    override fun getCCTrackSelection(): Flow<Int?> =
        preferencesDataStore.preferences.catch { e ->
            if (e is IOException) {
                // A read failure emits one empty Preferences, so the mapped value is null instead
                // of the flow failing with the IOException.
                emit(PreferencesFactory.createEmpty())
            } else {
                // Only IOException is swallowed; any other error, including cancellation, still
                // reaches the collector.
                throw e
            }
        }.map { preferences: Preferences -> preferences[PreferenceKeys.CAPTIONS_TRACKS_INDEX] }


    override fun getCountrySelection(): Flow<String?> =
        preferencesDataStore.preferences.catch { e ->
            if (e is IOException) {
                emit(PreferencesFactory.createEmpty())
            } else {
                throw e
            }
        }.map { preferences: Preferences -> preferences[PreferenceKeys.COUNTRY_SELECTION] }

    /**
     * The same IOException fallback applies, so an unreadable store reads as no subscription.
     */
    override fun getGalaxySubscriptionData(): Flow<GalaxySubscriptionCompletedDto?> =
        preferencesDataStore.preferences.catch { e ->
            if (e is IOException) {
                emit(PreferencesFactory.createEmpty())
            } else {
                throw e
            }
        }.map { preferences: Preferences ->
            // The subscription is stored as JSON
            preferences[PreferenceKeys.GALAXY_SUBSCRIPTION_DATA]?.let {
                // A missing key yields null without parsing; stored JSON that does not match the
                // DTO makes Gson throw inside the map, which ends the flow.
                gsonConverter.fromJson(
                    it,
                    GalaxySubscriptionCompletedDto::class.java
                )
            }
        }

    override suspend fun selectCaptionsTrackIndex(index: Int) {
        preferencesDataStore.selectCaptionsTrackIndex(index)
    }

    override suspend fun selectCountry(iso31661: String) {
        preferencesDataStore.selectCountry(iso31661)
    }

    /**
     * Validity is a separate stored flag, not derived from whether subscription data exists.
     */
    override suspend fun isGalaxySubscriptionValid(): Boolean =
        preferencesDataStore.getGalaxySubscription()

    override suspend fun setGalaxySubscriptionData(
        data: GalaxySubscriptionCompletedDto?,
        isValid: Boolean?
    ) {
        // Both values are passed through as given, including nulls.
        preferencesDataStore.saveGalaxySubscription(data, isValid)
    }

    override suspend fun selectQualityType(type: String) {
        preferencesDataStore.selectQualityType(type)
    }

    override suspend fun getQualityTypeSelection(): String? =
        preferencesDataStore.getQualityTypeSelection()


}
