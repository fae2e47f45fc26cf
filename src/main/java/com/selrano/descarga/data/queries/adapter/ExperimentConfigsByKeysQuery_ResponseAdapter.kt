/*
 * Converts the response of the experiment-configs-by-keys query into ExperimentConfigsByKeysQuery
 * models and back. Data holds a list whose entries may each be null, and each entry holds a key
 * string and a value of any JSON shape. Both field-reading fromJson methods loop over selectName
 * until it stops matching and then require their fields with !!, so a missing field aborts the
 * parse.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.ExperimentConfigsByKeysQuery

object ExperimentConfigsByKeysQuery_ResponseAdapter {

  object Data : Adapter<ExperimentConfigsByKeysQuery.Data> {
    val RESPONSE_NAMES = listOf("experimentConfigsByKeys")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ExperimentConfigsByKeysQuery.Data {
      var _experimentConfigsByKeys: List<ExperimentConfigsByKeysQuery.ExperimentConfigsByKey?>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() sits inside list(), so single array elements may be null while the array
          // itself must be present; for example [entry, null] decodes to a two-element list whose
          // second item is null.
          0 -> _experimentConfigsByKeys =
              ExperimentConfigsByKey.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ExperimentConfigsByKeysQuery.Data(
        experimentConfigsByKeys = _experimentConfigsByKeys!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ExperimentConfigsByKeysQuery.Data
    ) {
      writer.name("experimentConfigsByKeys")
      ExperimentConfigsByKey.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.experimentConfigsByKeys)
    }
  }

  object ExperimentConfigsByKey :
      Adapter<ExperimentConfigsByKeysQuery.ExperimentConfigsByKey> {
    val RESPONSE_NAMES = listOf("key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ExperimentConfigsByKeysQuery.ExperimentConfigsByKey {
      var _key: String? = null
      var _value: kotlin.Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter decodes the value with no fixed type, so objects, arrays and scalars are
          // all accepted, and callers must check what kind of value they got.
          1 -> _value = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ExperimentConfigsByKeysQuery.ExperimentConfigsByKey(
        key = _key!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ExperimentConfigsByKeysQuery.ExperimentConfigsByKey
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      // The value is written back through AnyAdapter, with the JSON shape chosen by the value's
      // runtime type.
      AnyAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
