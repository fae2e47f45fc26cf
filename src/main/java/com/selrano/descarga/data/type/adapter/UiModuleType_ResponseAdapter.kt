package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.UiModuleType

/**
 * Reads and writes [UiModuleType] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object UiModuleType_ResponseAdapter : Adapter<UiModuleType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiModuleType {
    // A JSON null throws at the !!, so only non-null module types pass.
    val rawValue = reader.nextString()!!
    return UiModuleType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UiModuleType,
  ) {
    // rawValue carries the schema spelling that fromJson reads back.
    writer.value(value.rawValue)
  }
}
