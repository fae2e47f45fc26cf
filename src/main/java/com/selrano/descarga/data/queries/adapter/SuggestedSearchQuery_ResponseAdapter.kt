package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.SuggestedSearchQuery

/**
 * Response adapter for SuggestedSearchQuery: the recommendedVideos list and each video's id and
 * title.
 */
object SuggestedSearchQuery_ResponseAdapter {
  object Data : Adapter<SuggestedSearchQuery.Data> {
    /**
     * Each name's position here is the branch number in fromJson's when. Reordering one without
     * the other mixes up fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("recommendedVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SuggestedSearchQuery.Data {
      var _recommendedVideos: List<SuggestedSearchQuery.RecommendedVideo>? = null
      // Loops until selectName reports no further listed name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _recommendedVideos = RecommendedVideo.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // recommendedVideos is required. If the response lacks it, !! throws a NullPointerException
      // instead of returning partial data.
      return SuggestedSearchQuery.Data(
        recommendedVideos = _recommendedVideos!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SuggestedSearchQuery.Data,
    ) {
      writer.name("recommendedVideos")
      RecommendedVideo.obj().list().toJson(writer, customScalarAdapters, value.recommendedVideos)
    }
  }

  object RecommendedVideo : Adapter<SuggestedSearchQuery.RecommendedVideo> {
    /**
     * The indices 0 and 1 below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SuggestedSearchQuery.RecommendedVideo {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // title is nullable, so a missing or null title stays null rather than failing.
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required. A single item without an id aborts the whole read.
      return SuggestedSearchQuery.RecommendedVideo(
        id = _id!!,
        title = _title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SuggestedSearchQuery.RecommendedVideo,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
