/*
 * Writes the query's variables as JSON fields into an object opened by the caller, in this order:
 * uiPageUrlPath, then videoContentsPagination when it is present, then navigationSection. Reading
 * is not supported.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.queries.UIVideoCarouselQuery
import com.selrano.descarga.data.type.adapter.PaginationParams_InputAdapter
import com.selrano.descarga.data.type.adapter.TrackingNavigationSectionInput_InputAdapter

public object UIVideoCarouselQuery_VariablesAdapter : Adapter<UIVideoCarouselQuery> {
  /**
   * Variables only go out in a request, so any attempt to read them from JSON throws an
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UIVideoCarouselQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UIVideoCarouselQuery
  ) {
    writer.name("uiPageUrlPath")
    StringAdapter.toJson(writer, customScalarAdapters, value.uiPageUrlPath)

    // Optional.Absent leaves the key out entirely. Optional.Present(null) writes the key with a
    // JSON null, because nullable() is in the adapter chain.
    if (value.videoContentsPagination is Optional.Present) {
      writer.name("videoContentsPagination")
      // present() unwraps the Optional.Present before nullable() and obj() write the pagination
      // object.
      PaginationParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.videoContentsPagination as Optional.Present)
    }

    writer.name("navigationSection")
    // navigationSection is always written, and its adapter has no nullable(), so the value must be
    // non-null.
    TrackingNavigationSectionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.navigationSection)
  }
}
