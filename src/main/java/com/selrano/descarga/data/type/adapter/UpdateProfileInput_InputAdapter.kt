/*
 * Turns UpdateProfileInput into GraphQL variable JSON for partial updates. Every field, including
 * name, is optional, so only the fields that were supplied appear. Absent fields are left out,
 * while fields that are present but null are sent as explicit nulls. Decoding is not supported.
 */
package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.type.UpdateProfileInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateProfileInput_InputAdapter : Adapter<UpdateProfileInput> {

  /**
   * Input types only go from client to server, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProfileInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * For example, name Absent and color Present(null) write only "color": null. The caller must
   * open the enclosing JSON object first.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProfileInput) {
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.color is Optional.Present) {
      writer.name("color")
      // The nullable().present() wrapper lets Present(null) write null before the value ever
      // reaches the enum adapter.
      ProfileIconColor_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.color)
    }
    if (value.isKidProfile is Optional.Present) {
      writer.name("isKidProfile")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isKidProfile)
    }
    if (value.kidCategory is Optional.Present) {
      writer.name("kidCategory")
      KidCategory_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.kidCategory)
    }
  }
}
