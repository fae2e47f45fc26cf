/*
 * Serializes the variables of SearchV2VideosQuery into JSON for a request. toJson writes five
 * named fields in a fixed order. The integers and the string use scalar adapters, while pagination
 * and the navigation section use object-wrapped input adapters. Reading variables back is not
 * supported.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.queries.SearchV2VideosQuery
import com.selrano.descarga.data.type.adapter.PaginationParams_InputAdapter
import com.selrano.descarga.data.type.adapter.TrackingNavigationSectionInput_InputAdapter

object SearchV2VideosQuery_VariablesAdapter : Adapter<SearchV2VideosQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchV2VideosQuery {
        // Variables are only ever written, so any attempt to read them fails at once with this
        // exception.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchV2VideosQuery) {
        writer.name("minCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.minCount)
        writer.name("hours")
        IntAdapter.toJson(writer, customScalarAdapters, value.hours)
        writer.name("pagination")
        // obj() wraps the input adapter so the pagination value is written as its own nested JSON
        // object under this name.
        PaginationParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)
        writer.name("searchQuery")
        StringAdapter.toJson(writer, customScalarAdapters, value.searchQuery)
        writer.name("navigationSectionRequired")
        TrackingNavigationSectionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.navigationSectionRequired)
    }
}
