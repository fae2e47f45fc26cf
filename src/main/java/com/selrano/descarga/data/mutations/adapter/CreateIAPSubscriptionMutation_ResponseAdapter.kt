/*
 * Converts the JSON result of CreateIAPSubscriptionMutation to and from its Kotlin models. The
 * top-level key is createIAPSubscriptionV2, and its object is read and written by the
 * CreateIAPSubscriptionV2 adapter through obj(), which handles that object's braces. The inner
 * adapter collects success, errorReason and transactionId into local variables while selectName
 * matches keys, then builds the model after the loop. toJson writes those three keys back in the
 * same order as RESPONSE_NAMES.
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
import com.selrano.descarga.data.mutations.CreateIAPSubscriptionMutation
import com.selrano.descarga.data.type.SubscriptionErrorReason
import com.selrano.descarga.data.type.adapter.SubscriptionErrorReason_ResponseAdapter

// Response adapters used by CreateIAPSubscriptionMutation
  object CreateIAPSubscriptionMutation_ResponseAdapter {
  object Data : Adapter<CreateIAPSubscriptionMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIAPSubscriptionMutation.Data {
      var _createIAPSubscriptionV2: CreateIAPSubscriptionMutation.CreateIAPSubscriptionV2? = null
      loop@ while (true) {
        // The key must match createIAPSubscriptionV2 exactly, since that is the only entry in
        // RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createIAPSubscriptionV2 = CreateIAPSubscriptionV2.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws NullPointerException if the top-level key was absent, so Data always holds a
      // non-null result.
      return CreateIAPSubscriptionMutation.Data(
        createIAPSubscriptionV2 = _createIAPSubscriptionV2!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateIAPSubscriptionMutation.Data) {
      writer.name("createIAPSubscriptionV2")
      CreateIAPSubscriptionV2.obj().toJson(writer, customScalarAdapters,
          value.createIAPSubscriptionV2)
    }

    val RESPONSE_NAMES: List<String> = listOf("createIAPSubscriptionV2")
  }

  object CreateIAPSubscriptionV2 : Adapter<CreateIAPSubscriptionMutation.CreateIAPSubscriptionV2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateIAPSubscriptionMutation.CreateIAPSubscriptionV2 {
      var _success: Boolean? = null
      var _errorReason: SubscriptionErrorReason? = null
      var _transactionId: String? = null
      loop@ while (true) {
        // The branch numbers follow the order of RESPONSE_NAMES below. For example,
        // {"transactionId":"t1","success":true} matches 2 and then 0, which gives
        // transactionId="t1", success=true and errorReason=null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null reach the model as null instead of going to the enum
          // adapter.
          1 -> _errorReason = SubscriptionErrorReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _transactionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // success is required and throws via !! when missing; if a key repeats, the value read last
      // is the one kept.
      return CreateIAPSubscriptionMutation.CreateIAPSubscriptionV2(
        success = _success!!,
        errorReason = _errorReason,
        transactionId = _transactionId
      )
    }

    /**
     * Writes only the inner fields; the object braces come from the obj() wrapper that Data uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: CreateIAPSubscriptionMutation.CreateIAPSubscriptionV2) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errorReason")
      SubscriptionErrorReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorReason)
      writer.name("transactionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }

    val RESPONSE_NAMES: List<String> = listOf("success", "errorReason", "transactionId")
  }
}
