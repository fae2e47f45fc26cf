/*
 * Serializes the variables of a UiPageQuery as JSON name/value pairs for a request, and refuses to
 * read them back. urlPath, minCount, hours and both navigation section inputs are written on every
 * call. Each of the six pagination variables is written only when its Optional is Present, so an
 * Absent one leaves its key out rather than sending null.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.queries.UiPageQuery
import com.selrano.descarga.data.type.adapter.PaginationParams_InputAdapter
import com.selrano.descarga.data.type.adapter.TrackingNavigationSectionInput_InputAdapter

public object UiPageQuery_VariablesAdapter : Adapter<UiPageQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UiPageQuery {
    // Variables only go out in requests, so any attempt to parse them here throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UiPageQuery
  ) {
    // The three scalars go through the non-null StringAdapter and IntAdapter with no presence
    // check, so each must hold a value.
    writer.name("urlPath")
    StringAdapter.toJson(writer, customScalarAdapters, value.urlPath)
    writer.name("minCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.minCount)
    writer.name("hours")
    IntAdapter.toJson(writer, customScalarAdapters, value.hours)
    // Absent skips both the name and the value, so the key is left out. Present(null) still writes
    // the key followed by a JSON null, because of nullable(). present() unwraps the Optional, and
    // obj() writes the PaginationParams fields as a nested JSON object.
    if (value.uiModulesPagination is Optional.Present) {
      writer.name("uiModulesPagination")
      PaginationParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.uiModulesPagination)
    }
    // Follows the same presence rule as uiModulesPagination.
    if (value.videoContentsPagination is Optional.Present) {
      writer.name("videoContentsPagination")
      PaginationParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.videoContentsPagination)
    }
    // Follows the same presence rule as uiModulesPagination.
    if (value.pageContentsPagination is Optional.Present) {
      writer.name("pageContentsPagination")
      PaginationParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.pageContentsPagination)
    }
    // Follows the same presence rule as uiModulesPagination.
    if (value.heroContentPagination is Optional.Present) {
      writer.name("heroContentPagination")
      PaginationParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.heroContentPagination)
    }
    // Follows the same presence rule; the key's lowercase "contents" is written exactly as it
    // appears here.
    if (value.liveVideocontentsPagination is Optional.Present) {
      writer.name("liveVideocontentsPagination")
      PaginationParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.liveVideocontentsPagination)
    }
    // Follows the same presence rule as uiModulesPagination.
    if (value.sportsEventPagination is Optional.Present) {
      writer.name("sportsEventPagination")
      PaginationParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.sportsEventPagination)
    }
    // This adapter is wrapped in obj() without nullable() or present(), so the key is always
    // written and the value must be non-null.
    writer.name("navigationSection")
    TrackingNavigationSectionInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.navigationSection)
    // Uses the same non-optional handling as navigationSection, with the same input adapter.
    writer.name("navigationSectionRequired")
    TrackingNavigationSectionInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.navigationSectionRequired)
  }
}
