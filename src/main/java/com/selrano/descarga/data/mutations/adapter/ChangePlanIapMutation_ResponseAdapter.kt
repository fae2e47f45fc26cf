/*
 * Converts the JSON result of ChangePlanIapMutation to and from its Kotlin model classes. Data
 * handles the single top-level field and passes the nested object to the ChangePlanIap adapter
 * through obj(), which reads and writes that object's braces. Because of that, ChangePlanIap only
 * handles the fields inside the object. Each reader stores values in local nullable variables
 * while matching keys, then builds the model after the loop ends.
 */
package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.ChangePlanIapMutation
import com.selrano.descarga.data.type.ChangePlanErrorReason
import com.selrano.descarga.data.type.adapter.ChangePlanErrorReason_ResponseAdapter

// Response adapters used by ChangePlanIapMutation
  object ChangePlanIapMutation_ResponseAdapter {
  object Data : Adapter<ChangePlanIapMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePlanIapMutation.Data {
      var _changePlanIap: ChangePlanIapMutation.ChangePlanIap? = null
      loop@ while (true) {
        // selectName returns the key's position in RESPONSE_NAMES, so 0 means changePlanIap; any
        // other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _changePlanIap = ChangePlanIap.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the response had no changePlanIap key, the !! throws NullPointerException and the whole
      // parse fails.
      return ChangePlanIapMutation.Data(
        changePlanIap = _changePlanIap!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePlanIapMutation.Data) {
      writer.name("changePlanIap")
      ChangePlanIap.obj().toJson(writer, customScalarAdapters, value.changePlanIap)
    }

    val RESPONSE_NAMES: List<String> = listOf("changePlanIap")
  }

  object ChangePlanIap : Adapter<ChangePlanIapMutation.ChangePlanIap> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePlanIapMutation.ChangePlanIap {
      var _success: Boolean? = null
      var _errorReason: ChangePlanErrorReason? = null
      var _message: String? = null
      loop@ while (true) {
        // The branch numbers are positions in RESPONSE_NAMES below, so reordering that list means
        // renumbering these branches. For example, {"success":true,"message":"ok"} matches 0 and
        // then 2, which gives success=true, errorReason=null and message="ok".
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into null instead of passing it to the enum adapter.
          1 -> _errorReason = ChangePlanErrorReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only success is required here; a repeated key keeps its last value.
      return ChangePlanIapMutation.ChangePlanIap(
        success = _success!!,
        errorReason = _errorReason,
        message = _message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePlanIapMutation.ChangePlanIap) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errorReason")
      ChangePlanErrorReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorReason)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    val RESPONSE_NAMES: List<String> = listOf("success", "errorReason", "message")
  }
}
