/*
 * Reads and writes the JSON result of CreateCarrierSubscriptionMutation using Apollo adapters. The
 * outer Data adapter finds the createCarrierSubscription key and hands its object to
 * CreateCarrierSubscription through obj(), which handles the braces around that nested object. The
 * inner reader fills three local variables by matching keys against its own RESPONSE_NAMES, and it
 * only builds the model once no listed key remains. On output, toJson writes the same keys in the
 * same order.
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
import com.selrano.descarga.data.mutations.CreateCarrierSubscriptionMutation
import com.selrano.descarga.data.type.SubscriptionErrorReason
import com.selrano.descarga.data.type.adapter.SubscriptionErrorReason_ResponseAdapter

// Response adapters used by CreateCarrierSubscriptionMutation
  object CreateCarrierSubscriptionMutation_ResponseAdapter {
  object Data : Adapter<CreateCarrierSubscriptionMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCarrierSubscriptionMutation.Data {
      var _createCarrierSubscription: CreateCarrierSubscriptionMutation.CreateCarrierSubscription? = null
      loop@ while (true) {
        // 0 is the only branch, so any other selectName result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createCarrierSubscription = CreateCarrierSubscription.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing createCarrierSubscription key leaves the variable null, and the !! then throws
      // instead of producing a partial Data.
      return CreateCarrierSubscriptionMutation.Data(
        createCarrierSubscription = _createCarrierSubscription!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCarrierSubscriptionMutation.Data) {
      writer.name("createCarrierSubscription")
      CreateCarrierSubscription.obj().toJson(writer, customScalarAdapters, value.createCarrierSubscription)
    }

    val RESPONSE_NAMES: List<String> = listOf("createCarrierSubscription")
  }

  object CreateCarrierSubscription : Adapter<CreateCarrierSubscriptionMutation.CreateCarrierSubscription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCarrierSubscriptionMutation.CreateCarrierSubscription {
      var _success: Boolean? = null
      var _redirectUrl: String? = null
      var _errorReason: SubscriptionErrorReason? = null
      loop@ while (true) {
        // Each index refers to RESPONSE_NAMES at the bottom of this object. For example,
        // {"redirectUrl":null,"success":false} matches 1 and then 0, which gives redirectUrl=null,
        // success=false and errorReason=null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nullable string adapter keeps a JSON null as null instead of failing.
          1 -> _redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _errorReason = SubscriptionErrorReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // success must have been read, otherwise !! throws; redirectUrl and errorReason may stay
      // null.
      return CreateCarrierSubscriptionMutation.CreateCarrierSubscription(
        success = _success!!,
        redirectUrl = _redirectUrl,
        errorReason = _errorReason
      )
    }

    /**
     * All three keys are written every time, and the nullable adapters write JSON null for null
     * values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCarrierSubscriptionMutation.CreateCarrierSubscription) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
      writer.name("errorReason")
      SubscriptionErrorReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorReason)
    }

    val RESPONSE_NAMES: List<String> = listOf("success", "redirectUrl", "errorReason")
  }
}
