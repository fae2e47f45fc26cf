/*
 * Turns a CreateProfileInput into GraphQL variable JSON. The name field is required and is always
 * written first. The fields color, isKidProfile and kidCategory are written only when present, and
 * their enum values are delegated to their own adapters. Like the other input adapters, it only
 * writes and always throws when asked to read.
 */
package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.type.CreateProfileInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CreateProfileInput_InputAdapter : Adapter<CreateProfileInput> {

  /**
   * Input types only go from client to server, so decoding always fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes fields only, so the caller must open and close the enclosing JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateProfileInput) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    if (value.color is Optional.Present) {
      writer.name("color")
      // Wrapping the enum adapter in nullable().present() means Present(null) writes null, while
      // Present(value) is passed on to the enum adapter.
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
