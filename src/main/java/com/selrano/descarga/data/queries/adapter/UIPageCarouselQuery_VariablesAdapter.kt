package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.queries.UIPageCarouselQuery
import com.selrano.descarga.data.type.adapter.PaginationParams_InputAdapter

/**
 * Writes UIPageCarouselQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UIPageCarouselQuery_VariablesAdapter : Adapter<UIPageCarouselQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIPageCarouselQuery {
    // Variables never come back from a response, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UIPageCarouselQuery,
  ) {
    writer.name("uiPageUrlPath")
    // uiPageUrlPath is required and always written.
    StringAdapter.toJson(writer, customScalarAdapters, value.uiPageUrlPath)
    // An absent pageContentsPagination omits the key entirely, which differs from sending an
    // explicit null. present() unwraps Optional.Present for the inner adapter.
    if (value.pageContentsPagination is Optional.Present) {
      writer.name("pageContentsPagination")
      PaginationParams_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.pageContentsPagination)
    }
  }
}
