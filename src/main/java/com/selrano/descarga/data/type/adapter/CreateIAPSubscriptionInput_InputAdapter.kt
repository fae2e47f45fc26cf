/*
 * Turns a CreateIAPSubscriptionInput into GraphQL variable JSON, with each field's value handled
 * by a scalar, enum or composed adapter. The fields planId, token and source are always written,
 * in that order. The fields additionalData and couponCodes appear only when they are
 * Optional.Present. Decoding is not supported and always throws.
 */
package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.type.CreateIAPSubscriptionInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CreateIAPSubscriptionInput_InputAdapter : Adapter<CreateIAPSubscriptionInput> {

  /**
   * Input types only go from client to server, so this always fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIAPSubscriptionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateIAPSubscriptionInput) {
    writer.name("planId")
    StringAdapter.toJson(writer, customScalarAdapters, value.planId)
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("source")
    SourceSubscription_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
    // NullableAnyAdapter writes the value as an untyped JSON value, and Present(null) becomes
    // null.
    if (value.additionalData is Optional.Present) {
      writer.name("additionalData")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.additionalData)
    }
    if (value.couponCodes is Optional.Present) {
      writer.name("couponCodes")
      // Read the adapter chain from the outside in: present() unwraps the Optional, nullable()
      // allows a null list, and list() writes a JSON array whose elements go through
      // StringAdapter. For example, Present(listOf("A","B")) gives "couponCodes": ["A","B"].
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.couponCodes)
    }
  }
}
