package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored IAB selection as a list, or an empty list when none is stored.
class IabSelectionMapCollector<T>(
    private val unsafeFlow: FlowCollector<List<String>>,
) : FlowCollector<T> {
    /**
     * The cast assumes every upstream value is Preferences; any other type throws
     * ClassCastException here. The stored set is copied into a list, so its order follows the
     * set's iteration.
     */
    override suspend fun emit(value: T) =
        unsafeFlow.emit((value as Preferences)[PreferenceKeys.IAB_SELECTION]?.toList() ?: emptyList())
}
