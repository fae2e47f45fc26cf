package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.VersionStatus

/**
 * Reads and writes [VersionStatus] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object VersionStatus_ResponseAdapter : Adapter<VersionStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VersionStatus {
    // Only non-null strings are handled; a JSON null throws at the !!.
    val rawValue = reader.nextString()!!
    return VersionStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VersionStatus,
  ) {
    // Emits rawValue, the schema spelling that fromJson reads.
    writer.value(value.rawValue)
  }
}
