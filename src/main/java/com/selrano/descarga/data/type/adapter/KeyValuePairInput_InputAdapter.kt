package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.type.KeyValuePairInput

/**
 * Writes one key/value pair; the value is sent only when Present.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object KeyValuePairInput_InputAdapter : Adapter<KeyValuePairInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyValuePairInput {
    // Reading throws unconditionally because the type only appears in request variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: KeyValuePairInput,
  ) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    // value is an Optional of a non-null String. It is either left out or sent as a string, never
    // as JSON null.
    if (value.value is Optional.Present) {
      writer.name("value")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.value)
    }
  }
}
