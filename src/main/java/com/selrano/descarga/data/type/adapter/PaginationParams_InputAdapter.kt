/*
 * Turns PaginationParams into GraphQL variable JSON, where every field is optional. A value with
 * all fields absent therefore writes no keys at all, and the caller's object stays empty. The
 * cursor-style fields (first/after, last/before) and the page-style fields (page/limit) are each
 * written independently. This adapter does not check which combinations are sent together.
 */
package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.type.PaginationParams

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PaginationParams_InputAdapter : Adapter<PaginationParams> {

  /**
   * Input types only go from client to server, so decoding always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginationParams {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Fields are written in declaration order. For example, first = Present(10) and after =
   * Present("c1"), with the rest Absent, write "first":10,"after":"c1" into the caller's open
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginationParams) {
    if (value.first is Optional.Present) {
      writer.name("first")
      // Present(null) writes "first": null, which is not the same as leaving the key out.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
    if (value.last is Optional.Present) {
      writer.name("last")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.last)
    }
    if (value.before is Optional.Present) {
      writer.name("before")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
