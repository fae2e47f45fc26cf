package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * Writes the navigation section tracking input; the optional ids are sent only when Present.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object TrackingNavigationSectionInput_InputAdapter : Adapter<TrackingNavigationSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackingNavigationSectionInput {
    // Input objects are only written as request variables, so reading one back is treated as an
    // error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TrackingNavigationSectionInput,
  ) {
    // urlPath is required and is always written.
    writer.name("urlPath")
    StringAdapter.toJson(writer, customScalarAdapters, value.urlPath)
    // Absent omits the key, which the server can tell apart from null; Present(null) writes an
    // explicit null.
    if (value.pageItemId is Optional.Present) {
      writer.name("pageItemId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.pageItemId)
    }
    if (value.epgCategoryId is Optional.Present) {
      writer.name("epgCategoryId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.epgCategoryId)
    }
  }
}
