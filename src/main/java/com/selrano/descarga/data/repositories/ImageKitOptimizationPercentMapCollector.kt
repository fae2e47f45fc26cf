/*
 * Turns each preferences snapshot from an upstream flow into one Int percent and passes it
 * straight to the wrapped collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored optimization percent, defaulting to 100.
class ImageKitOptimizationPercentMapCollector<T>(
    private val unsafeFlow: FlowCollector<Int>,
) : FlowCollector<T> {
    /**
     * A value that is not a Preferences throws ClassCastException before anything is emitted.
     */
    override suspend fun emit(value: T) =
        unsafeFlow.emit((value as Preferences)[PreferenceKeys.IS_IMAGE_KIT_OPTIMIZATION_PERCENT] ?: 100)
}
