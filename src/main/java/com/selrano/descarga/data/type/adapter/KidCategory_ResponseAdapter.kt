package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.KidCategory

/**
 * Reads and writes [KidCategory] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object KidCategory_ResponseAdapter : Adapter<KidCategory> {
  /**
   * Any unmatched category string yields UNKNOWN__. Only a JSON null makes this read throw.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KidCategory {
    val rawValue = reader.nextString()!!
    return KidCategory.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: KidCategory,
  ) {
    // rawValue is written unchanged.
    writer.value(value.rawValue)
  }
}
