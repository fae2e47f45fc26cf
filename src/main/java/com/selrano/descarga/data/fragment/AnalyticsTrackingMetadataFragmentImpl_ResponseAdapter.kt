/*
 * Converts the analytics fragment between JSON and its data classes using two nested adapters. The
 * outer adapter reads the keyValues array and hands each element to the KeyValue adapter. That
 * adapter is wrapped so each element is its own object inside an array. Both adapters find fields
 * by their index in their RESPONSE_NAMES lists and write fields back in that same order.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter {
  object AnalyticsTrackingMetadataFragment : Adapter<com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment> {
    /**
     * Each name's position here is the index selectName returns and the branch in fromJson that
     * handles it, so reordering the list means changing both.
     */
    val RESPONSE_NAMES: List<String> = listOf("keyValues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment {
      var _keyValues: List<com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment.KeyValue>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated keyValues name overwrites the earlier list; obj() handles each element's
          // object braces and list() handles the array brackets.
          0 -> _keyValues = KeyValue.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If keyValues was never read, the !! throws a NullPointerException instead of building an
      // object with a missing list.
      return com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment(
        keyValues = _keyValues!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment) {
      // Only names and values are written here, so the enclosing object must already be open on
      // the writer.
      writer.name("keyValues")
      KeyValue.obj().list().toJson(writer, customScalarAdapters, value.keyValues)
    }
  }

  object KeyValue : Adapter<com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment.KeyValue> {
    val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment.KeyValue {
      var _key: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"key":"a","value":null}, index 0 sets key to "a", index 1 leaves value null, the next
      // lookup breaks the loop, and the result is KeyValue("a", null); a missing key throws here
      // instead.
      return com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment.KeyValue(
        key = _key!!,
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment.KeyValue) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
