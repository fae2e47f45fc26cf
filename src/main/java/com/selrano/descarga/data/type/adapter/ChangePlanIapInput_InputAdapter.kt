/*
 * Turns a ChangePlanIapInput into GraphQL variable JSON by writing each field's key and then
 * handing its value to a matching scalar or enum adapter. The four required fields are always
 * written, in a fixed order. The two token fields are optional and are written only when they were
 * supplied. The adapter only writes, and reading one back always throws.
 */
package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.type.ChangePlanIapInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ChangePlanIapInput_InputAdapter : Adapter<ChangePlanIapInput> {

  /**
   * Input types only go from client to server, so a call that tries to decode one means the
   * adapter is being misused.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePlanIapInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes name/value pairs only and never calls beginObject or endObject, so the caller must
   * already have opened the surrounding JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePlanIapInput) {
    writer.name("planId")
    StringAdapter.toJson(writer, customScalarAdapters, value.planId)
    writer.name("source")
    SourceSubscription_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
    writer.name("sourceSku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceSku)
    writer.name("changeDirection")
    PlanChangeAvailabilityOptions_ResponseAdapter.toJson(writer, customScalarAdapters, value.changeDirection)
    // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes an explicit
    // null; for example, token = Optional.Present(null) gives "token": null.
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
    if (value.previousToken is Optional.Present) {
      writer.name("previousToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.previousToken)
    }
  }
}
