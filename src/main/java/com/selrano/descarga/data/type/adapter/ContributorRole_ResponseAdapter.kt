package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ContributorRole

/**
 * Reads and writes [ContributorRole] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object ContributorRole_ResponseAdapter : Adapter<ContributorRole> {
  /**
   * !! requires a non-null token. The UNKNOWN__ fallback covers unmatched strings, not missing
   * ones.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContributorRole {
    val rawValue = reader.nextString()!!
    return ContributorRole.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContributorRole,
  ) {
    // Serialized as rawValue, symmetric with fromJson.
    writer.value(value.rawValue)
  }
}
