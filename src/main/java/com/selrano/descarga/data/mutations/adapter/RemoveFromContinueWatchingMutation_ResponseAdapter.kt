/*
 * Reads and writes the single boolean returned by the remove-from-continue-watching mutation,
 * wrapped in RemoveFromContinueWatchingMutation.Data. fromJson expects the reader to be positioned
 * inside the response object. toJson writes only the field name and value, so the caller opens and
 * closes the enclosing object.
 */
package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.mutations.RemoveFromContinueWatchingMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object RemoveFromContinueWatchingMutation_ResponseAdapter {
    object Data : Adapter<RemoveFromContinueWatchingMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("removeFromContinueWatching")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RemoveFromContinueWatchingMutation.Data {
            var _removeFromContinueWatching: Boolean? = null
            // The loop ends at the first selectName result other than 0. If
            // "removeFromContinueWatching" was never selected, the !! below throws
            // NullPointerException, so the field is required; it is also read without nullable().
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _removeFromContinueWatching =
                            BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemoveFromContinueWatchingMutation.Data(
                removeFromContinueWatching = _removeFromContinueWatching!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: RemoveFromContinueWatchingMutation.Data
        ) {
            writer.name("removeFromContinueWatching")
            BooleanAdapter.toJson(writer, customScalarAdapters,
                    value.removeFromContinueWatching)
        }
    }
}
