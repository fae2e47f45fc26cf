/*
 * Converts the availableProfileIconColors GraphQL response between JSON and the query's Kotlin
 * model classes through three nested adapters. Data reads the top-level array and passes each
 * element to AvailableProfileIconColor, which passes its gradientColors object to GradientColors.
 * Both inner adapters are used only wrapped in obj(), which opens and closes the JSON object
 * around them, so their fromJson and toJson handle only the names and values inside it.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.AvailableProfileIconColorsQuery
import com.selrano.descarga.data.type.ProfileIconColor
import com.selrano.descarga.data.type.adapter.ProfileIconColor_ResponseAdapter

// Reads and writes the JSON response of [AvailableProfileIconColorsQuery].
object AvailableProfileIconColorsQuery_ResponseAdapter {
  /**
   * Calls no beginObject or endObject itself, so the caller must already have the reader
   * positioned inside the object that holds availableProfileIconColors.
   */
  object Data : Adapter<AvailableProfileIconColorsQuery.Data> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableProfileIconColorsQuery.Data {
      var _availableProfileIconColors: List<AvailableProfileIconColorsQuery.AvailableProfileIconColor>? = null
      // Runs only while the next matched name is index 0; a repeated key overwrites the earlier
      // list, and any other result from selectName ends the loop.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // list() reads the JSON array, and obj() begins and ends each element's object around
        // AvailableProfileIconColor.fromJson.
        _availableProfileIconColors = AvailableProfileIconColor.obj().list().fromJson(reader, customScalarAdapters)
      }
      // An empty JSON array gives an empty list, but a missing key leaves the holder null and `!!`
      // throws here.
      return AvailableProfileIconColorsQuery.Data(
          availableProfileIconColors = _availableProfileIconColors!!
      )
    }

    /**
     * Writes only the name and its value; the enclosing braces are left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableProfileIconColorsQuery.Data) {
      writer.name("availableProfileIconColors")
      AvailableProfileIconColor.obj().list().toJson(writer, customScalarAdapters, value.availableProfileIconColors)
    }

    val RESPONSE_NAMES = listOf("availableProfileIconColors")
  }

  object AvailableProfileIconColor : Adapter<AvailableProfileIconColorsQuery.AvailableProfileIconColor> {


    /**
     * Keys may arrive in any order, because selectName maps each one to its index in
     * RESPONSE_NAMES; for example "iconImageLink" gives 2 and is read by StringAdapter. Any other
     * result breaks the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableProfileIconColorsQuery.AvailableProfileIconColor {
      var _color: ProfileIconColor? = null
      var _gradientColors: AvailableProfileIconColorsQuery.GradientColors? = null
      var _iconImageLink: String? = null
      var _pickerImageLink: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _color = ProfileIconColor_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _gradientColors = GradientColors.obj().fromJson(reader, customScalarAdapters)
          2 -> _iconImageLink = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _pickerImageLink = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required: if pickerImageLink never appeared, its holder is still null
      // and `!!` throws.
      return AvailableProfileIconColorsQuery.AvailableProfileIconColor(
          color = _color!!,
          gradientColors = _gradientColors!!,
          iconImageLink = _iconImageLink!!,
          pickerImageLink = _pickerImageLink!!
      )
    }

    /**
     * Always emits the four fields in RESPONSE_NAMES order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableProfileIconColorsQuery.AvailableProfileIconColor) {
      writer.name("color")
      ProfileIconColor_ResponseAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("gradientColors")
      GradientColors.obj().toJson(writer, customScalarAdapters, value.gradientColors)
      writer.name("iconImageLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.iconImageLink)
      writer.name("pickerImageLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.pickerImageLink)
    }

    /**
     * The indices here must match the when branches in fromJson; reordering this list alone would
     * send values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf("color", "gradientColors", "iconImageLink", "pickerImageLink")
  }

  object GradientColors : Adapter<AvailableProfileIconColorsQuery.GradientColors> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableProfileIconColorsQuery.GradientColors {
      // AnyAdapter reads whatever JSON value is present, so the three colors are kept untyped as
      // Any.
      var _startColor: Any? = null
      var _midColor: Any? = null
      var _endColor: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _startColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _midColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _endColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing color key leaves its holder null, so `!!` throws, as with the other required
      // fields.
      return AvailableProfileIconColorsQuery.GradientColors(
          startColor = _startColor!!,
          midColor = _midColor!!,
          endColor = _endColor!!
      )
    }

    /**
     * Each Any value is written back through AnyAdapter in start, mid, end order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableProfileIconColorsQuery.GradientColors) {
      writer.name("startColor")
      AnyAdapter.toJson(writer, customScalarAdapters, value.startColor)
      writer.name("midColor")
      AnyAdapter.toJson(writer, customScalarAdapters, value.midColor)
      writer.name("endColor")
      AnyAdapter.toJson(writer, customScalarAdapters, value.endColor)
    }

    val RESPONSE_NAMES = listOf("startColor", "midColor", "endColor")
  }
}
