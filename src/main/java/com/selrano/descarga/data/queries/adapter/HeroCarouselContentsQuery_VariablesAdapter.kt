/*
 * Serialises the variables of the hero carousel contents query as name and value pairs in a fixed
 * order: two integers, the carousel id, then two nested input objects written through their own
 * input adapters. The adapter only writes and refuses to read.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.HeroCarouselContentsQuery
import com.selrano.descarga.data.type.adapter.PaginationParams_InputAdapter
import com.selrano.descarga.data.type.adapter.TrackingNavigationSectionInput_InputAdapter

public object HeroCarouselContentsQuery_VariablesAdapter : Adapter<HeroCarouselContentsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HeroCarouselContentsQuery {
    // Variables are only ever sent, never parsed, so a read fails with an IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HeroCarouselContentsQuery,
  ) {
    // Neither opens nor closes an object, so the caller must begin one before calling toJson.
    writer.name("minCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.minCount)
    writer.name("hours")
    IntAdapter.toJson(writer, customScalarAdapters, value.hours)
    writer.name("carouselId")
    StringAdapter.toJson(writer, customScalarAdapters, value.carouselId)
    writer.name("pagination")
    // obj() wraps the pagination fields in begin and end object markers, so they nest under the
    // pagination name.
    PaginationParams_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.pagination)
    writer.name("navigationSection")
    TrackingNavigationSectionInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.navigationSection)
  }
}
