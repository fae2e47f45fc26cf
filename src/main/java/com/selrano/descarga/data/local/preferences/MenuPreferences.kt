/*
 * Holds developer-menu settings in plain mutable fields that callers read synchronously, while
 * background coroutines copy each stored preference flow into its matching field. The companion's
 * initialize creates one shared instance, and getInstance returns it. initialize must run first,
 * because getInstance reads a lateinit field. Until a flow emits, each field keeps its in-class
 * default or the value assigned at the end of init.
 */
package com.selrano.descarga.data.local.preferences

import com.selrano.descarga.domain.repositories.DevMenuPreferences
import com.selrano.descarga.domain.repositories.PreferencesRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MenuPreferences(
    coroutineDispatcher: CoroutineDispatcher,
    private val preferencesRepository: PreferencesRepository
) : DevMenuPreferences {

    /**
     * The SupervisorJob lets the other collectors keep running if one of them fails. The
     * dispatcher passed in decides which threads the collectors run on.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    override var isErrorInterceptorEnabled = false
    override var isTokenErrorInterceptorEnabled = false
    override var isConvivaDebugEnabled = false
    /**
     * This stays empty until the countrySelection flow emits.
     */
    override var countrySelection: String = ""
    override var isDrmEnabled = false
    override var isImageKitOptimizationEnabled = false
    /**
     * The 0 here is replaced by 100 near the end of init. Later emissions from
     * imageKitOptimizationPercent overwrite it.
     */
    override var imageKitOptimizationPercent = 0
    override var isCacheEnabled = false
    override var isShowLivePlus = false
    override var isForcingExoPlayer = false
    override var isMultipleProfilesEnabled = false
    override var isForcingSkyScreen = false
    override var isSwitchingPlanPickerEnabled = false
    override var isLoggingInProd = false
    override var isKidsProfileEnabled: Boolean = false

    init {
        // Keep the in-memory values in sync with the stored preferences
        scope.launch {
            // A collect call suspends for as long as its flow stays active. Each preference
            // therefore needs its own launch, or the collectors after it would not start.
            preferencesRepository.isErrorInterceptorEnabled.collect { result ->
                isErrorInterceptorEnabled = result
            }
        }

        scope.launch {
            preferencesRepository.isTokenErrorInterceptorEnabled.collect { result ->
                isTokenErrorInterceptorEnabled = result
            }
        }

        scope.launch {
            preferencesRepository.isConvivaDebugEnabled.collect { result ->
                isConvivaDebugEnabled = result
            }
        }

        scope.launch {
            // The repository's isCacheHandlerEnabled flow feeds the field named isCacheEnabled.
            preferencesRepository.isCacheHandlerEnabled.collect { result ->
                isCacheEnabled = result
            }
        }

        scope.launch {
            preferencesRepository.countrySelection.collect { result ->
                countrySelection = result
            }
        }

        scope.launch {
            preferencesRepository.isImageKitOptimizationEnabled.collect { result ->
                isImageKitOptimizationEnabled = result
            }
        }

        scope.launch {
            preferencesRepository.imageKitOptimizationPercent.collect { result ->
                imageKitOptimizationPercent = result
            }
        }

        scope.launch {
            // The repository's isShowLiveplus flow feeds isShowLivePlus.
            preferencesRepository.isShowLiveplus.collect { result ->
                isShowLivePlus = result
            }
        }

        scope.launch {
            preferencesRepository.isForcingExoPlayer.collect { result ->
                isForcingExoPlayer = result
            }
        }

        scope.launch {
            preferencesRepository.isMultipleProfilesEnabled.collect { result ->
                isMultipleProfilesEnabled = result
            }
        }

        scope.launch {
            preferencesRepository.isForcingSkyScreen.collect { result ->
                isForcingSkyScreen = result
            }
        }

        scope.launch {
            preferencesRepository.isSwitchingPlanPickerEnabled.collect { result ->
                isSwitchingPlanPickerEnabled = result
            }
        }

        scope.launch {
            preferencesRepository.isLoggingInProdEnabled.collect { result ->
                isLoggingInProd = result
            }
        }

        scope.launch {
            preferencesRepository.isKidsProfilesEnabled.collect { result ->
                isKidsProfileEnabled = result
            }
        }

        // Default values for not fetched values
        imageKitOptimizationPercent = 100
        // Only these two fields get non-default starting values. All other flags stay false, and
        // countrySelection stays empty, until their flows deliver.
        isCacheEnabled = true
    }

    companion object {
        /**
         * A thread calling getInstance sees the instance once initialize has written it.
         */
        @Volatile
        private lateinit var INSTANCE: MenuPreferences
        /**
         * getAndSet switches the flag from false to true atomically. Only the first initialize
         * call builds an instance, and later calls are ignored, even when they pass different
         * arguments.
         */
        private val initialized = AtomicBoolean(false)

        fun getInstance(): MenuPreferences = INSTANCE

        fun initialize(
            coroutineDispatcher: CoroutineDispatcher,
            preferencesRepository: PreferencesRepository
        ) {
            if (!initialized.getAndSet(true)) {
                INSTANCE = MenuPreferences(coroutineDispatcher, preferencesRepository)
            }
        }

        /**
         * Callers can check this before getInstance, which throws
         * UninitializedPropertyAccessException when INSTANCE has not been set.
         */
        fun isInitialized(): Boolean = ::INSTANCE.isInitialized
    }
}
