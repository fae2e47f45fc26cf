package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ChangePlanErrorReason

/**
 * Reads and writes [ChangePlanErrorReason] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object ChangePlanErrorReason_ResponseAdapter : Adapter<ChangePlanErrorReason> {
  /**
   * An unknown name never fails the read. safeValueOf maps it to UNKNOWN__, so callers must handle
   * that constant.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePlanErrorReason {
    val rawValue = reader.nextString()!!
    return ChangePlanErrorReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangePlanErrorReason,
  ) {
    // Writes rawValue, the schema spelling.
    writer.value(value.rawValue)
  }
}
