package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.UiNavigationIconName

/**
 * Reads and writes [UiNavigationIconName] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object UiNavigationIconName_ResponseAdapter : Adapter<UiNavigationIconName> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiNavigationIconName {
    // Icon names this build lacks become UNKNOWN__; a JSON null instead throws at the !!.
    val rawValue = reader.nextString()!!
    return UiNavigationIconName.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UiNavigationIconName,
  ) {
    // Writes the schema string from rawValue, not the enum name.
    writer.value(value.rawValue)
  }
}
