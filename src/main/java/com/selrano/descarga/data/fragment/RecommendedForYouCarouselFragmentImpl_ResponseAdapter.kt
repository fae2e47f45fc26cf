/*
 * Reads and writes a RecommendedForYouCarouselFragment as JSON through Apollo's Adapter interface.
 * fromJson walks the object's names, stores each value by its index in RESPONSE_NAMES, and builds
 * the fragment once a name matches no branch. toJson writes the five fields back in that same
 * order. The two enum fields go through their own type adapters, so the values they accept are
 * decided there.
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

object RecommendedForYouCarouselFragmentImpl_ResponseAdapter {

  object RecommendedForYouCarouselFragment : Adapter<com.selrano.descarga.data.fragment.RecommendedForYouCarouselFragment> {
    /**
     * selectName returns these positions, and fromJson's branches 0 to 4 rely on this exact order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "trackingId",
      "title",
      "moduleType",
      "treatment"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.RecommendedForYouCarouselFragment {
      var _id: String? = null
      var _trackingId: String? = null
      var _title: String? = null
      var _moduleType: UiModuleType? = null
      var _treatment: UiCarouselTreatment? = null
      while (true) {
        // For example, the name "treatment" returns 4 and its value goes to
        // UiCarouselTreatment_ResponseAdapter. Any result outside 0 to 4 stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _treatment = UiCarouselTreatment_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only title may stay null. A missing id, trackingId, moduleType or treatment makes its !!
      // throw NullPointerException.
      return com.selrano.descarga.data.fragment.RecommendedForYouCarouselFragment(
        _id!!,
        _trackingId!!,
        _title,
        _moduleType!!,
        _treatment!!
      )
    }

    /**
     * Expects an already opened JSON object. A null title is written as an explicit JSON null
     * instead of being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.RecommendedForYouCarouselFragment) {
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
