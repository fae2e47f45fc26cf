/*
 * Turns the JSON response of the experiment gates query into ExperimentGatesByKeysQuery.Data and
 * back. Data reads the single top-level field as an array and hands each element to
 * ExperimentGatesByKey, which reads a key string and an enabled flag. Both adapters accept fields
 * in whatever order they arrive and collect them in nullable locals. They build the result only
 * after the loop ends, so a field that never appears fails when the result is built, not while
 * reading.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.ExperimentGatesByKeysQuery

object ExperimentGatesByKeysQuery_ResponseAdapter {
  object Data : Adapter<ExperimentGatesByKeysQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("experimentGatesByKeys")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ExperimentGatesByKeysQuery.Data {
      var _experimentGatesByKeys: List<ExperimentGatesByKeysQuery.ExperimentGatesByKey>? = null
      while (true) {
        // selectName returns the field's position in RESPONSE_NAMES, and any other result ends the
        // loop, so the order of this list must match the when branches.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps each element in begin and end object calls, and list() walks the array, so
          // the element adapter only deals with the fields.
          0 -> _experimentGatesByKeys =
              ExperimentGatesByKey.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, the !! throws here rather than returning a Data with no list.
      return ExperimentGatesByKeysQuery.Data(
        experimentGatesByKeys = _experimentGatesByKeys!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ExperimentGatesByKeysQuery.Data,
    ) {
      writer.name("experimentGatesByKeys")
      ExperimentGatesByKey.obj().list().toJson(writer, customScalarAdapters,
          value.experimentGatesByKeys)
    }
  }

  object ExperimentGatesByKey : Adapter<ExperimentGatesByKeysQuery.ExperimentGatesByKey> {
    /**
     * Index 0 is key and index 1 is enabled in the branches below, so reordering this list alone
     * would swap the two.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ExperimentGatesByKeysQuery.ExperimentGatesByKey {
      var _key: String? = null
      var _enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, and a gate missing either key or enabled throws at the matching
      // !!.
      return ExperimentGatesByKeysQuery.ExperimentGatesByKey(
        key = _key!!,
        enabled = _enabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ExperimentGatesByKeysQuery.ExperimentGatesByKey,
    ) {
      // Writes only name and value pairs; the obj() wrapper used by Data opens and closes the
      // surrounding object.
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }
}
