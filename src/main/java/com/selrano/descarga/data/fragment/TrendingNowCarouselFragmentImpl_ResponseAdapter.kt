/*
 * Converts TrendingNowCarouselFragment to and from GraphQL response JSON using Apollo adapters.
 * fromJson collects each key into a nullable local, then builds the data class, requiring every
 * field except title. The module type and treatment go through their own response adapters in both
 * directions. toJson writes the same five keys in RESPONSE_NAMES order.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.adapter.UiCarouselTreatment_ResponseAdapter
import com.selrano.descarga.data.type.adapter.UiModuleType_ResponseAdapter

internal object TrendingNowCarouselFragmentImpl_ResponseAdapter {
  /**
   * @see [TrendingNowCarouselFragment]
   */
  object TrendingNowCarouselFragment : Adapter<com.selrano.descarga.data.fragment.TrendingNowCarouselFragment> {
    /**
     * A key's position in this list is the index selectName reports, matching the when branches
     * below, so adding a key means adding a branch too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "trackingId",
      "title",
      "moduleType",
      "treatment",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.TrendingNowCarouselFragment {
      var _id: String? = null
      var _trackingId: String? = null
      var _title: String? = null
      var _moduleType: UiModuleType? = null
      var _treatment: UiCarouselTreatment? = null

      // Keys are accepted in any order; any selectName result without a branch ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both values are decoded by their own response adapters rather than read with the
          // string adapters.
          3 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _treatment = UiCarouselTreatment_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id, trackingId, moduleType or treatment throws NullPointerException through !!,
      // while a missing title gives null. For example, a response with only id and trackingId
      // passes the first two checks, lets title be null, and then fails at moduleType.
      return com.selrano.descarga.data.fragment.TrendingNowCarouselFragment(
        id = _id!!,
        trackingId = _trackingId!!,
        title = _title,
        moduleType = _moduleType!!,
        treatment = _treatment!!
      )
    }

    /**
     * Keys are written in place without beginObject, so the caller owns the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.TrendingNowCarouselFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("trackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingId)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("moduleType")
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)

      writer.name("treatment")
      UiCarouselTreatment_ResponseAdapter.toJson(writer, customScalarAdapters, value.treatment)
    }
  }
}
