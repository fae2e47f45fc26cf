package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.queries.PlanSwitcherPlansQuery
import com.selrano.descarga.data.type.adapter.PlanChangeAvailabilityOptions_ResponseAdapter

/**
 * Writes PlanSwitcherPlansQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PlanSwitcherPlansQuery_VariablesAdapter : Adapter<PlanSwitcherPlansQuery> {
  /**
   * Reading variables is unsupported, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlanSwitcherPlansQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlanSwitcherPlansQuery,
  ) {
    // With Absent, changeDirection is left out of the JSON entirely, so the server sees no value.
    // Present(null) still writes an explicit null. The present() wrapper expects a Present value,
    // so this check must come first.
    if (value.changeDirection is Optional.Present) {
      writer.name("changeDirection")
      PlanChangeAvailabilityOptions_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.changeDirection)
    }
  }
}
