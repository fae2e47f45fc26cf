/*
 * Converts the paging fields of a GraphQL response to and from a PageInfoFragment with Apollo's
 * JSON reader and writer. fromJson gathers the four fields into local variables as they arrive, in
 * any order, and builds the fragment once the loop ends. toJson writes the same four fields back
 * in a fixed order.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoFragmentImpl_ResponseAdapter {
    object PageInfoFragment : Adapter<com.selrano.descarga.data.fragment.PageInfoFragment> {
        /**
         * selectName returns a position in this list, so the list order must match the branches 0
         * to 3 in fromJson.
         */
        val RESPONSE_NAMES = listOf("hasPreviousPage", "hasNextPage", "startCursor", "endCursor")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PageInfoFragment {
            var _hasPreviousPage: Boolean? = null
            var _hasNextPage: Boolean? = null
            var _startCursor: String? = null
            var _endCursor: String? = null

            while(true) {
                // Any index outside 0 to 3 reaches the else branch and ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either boolean was never read, the !! throws a NullPointerException; the cursors
            // may stay null.
            return com.selrano.descarga.data.fragment.PageInfoFragment(
                    hasPreviousPage = _hasPreviousPage!!,
                    hasNextPage = _hasNextPage!!,
                    startCursor = _startCursor,
                    endCursor = _endCursor
                    )
        }

        /**
         * Only names and values are written, with no beginObject or endObject, so the caller must
         * already have an object open.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.PageInfoFragment) {
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

            writer.name("startCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }
    }
}
