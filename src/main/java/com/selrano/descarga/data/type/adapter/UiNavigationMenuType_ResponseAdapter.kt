package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.UiNavigationMenuType

/**
 * Reads and writes [UiNavigationMenuType] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object UiNavigationMenuType_ResponseAdapter : Adapter<UiNavigationMenuType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiNavigationMenuType {
    // The !! turns a JSON null into an exception; nullable fields must wrap this adapter.
    val rawValue = reader.nextString()!!
    return UiNavigationMenuType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UiNavigationMenuType,
  ) {
    // rawValue is written so the output matches what safeValueOf accepts.
    writer.value(value.rawValue)
  }
}
