/*
 * Converts the similar-videos query response into SimilarVideosQuery objects and back. Data reads
 * the required similarVideos array and hands each element to SimilarVideo. SimilarVideo reads
 * __typename, rewinds, and has its Fragments adapter read the same object again as a video asset
 * fragment. Elements therefore go through obj(true) so the reader they get can be rewound.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.VideoAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.SimilarVideosQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IfThenToElvis", "UnusedImport")
object SimilarVideosQuery_ResponseAdapter {
  object Data : Adapter<SimilarVideosQuery.Data> {
    val RESPONSE_NAMES = listOf("similarVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimilarVideosQuery.Data {
      var similarVideos: List<SimilarVideosQuery.SimilarVideo>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is buffered by obj(true), since SimilarVideo.fromJson calls rewind
          // on it.
          0 -> similarVideos = SimilarVideo.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null similarVideos key makes the !! throw, while an empty array yields an
      // empty list.
      return SimilarVideosQuery.Data(
        similarVideos = similarVideos!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SimilarVideosQuery.Data) {
      writer.name("similarVideos")
      SimilarVideo.obj(true).list().toJson(writer, customScalarAdapters, value.similarVideos)
    }
  }

  object SimilarVideo : Adapter<SimilarVideosQuery.SimilarVideo> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimilarVideosQuery.SimilarVideo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has consumed the object, so rewinding is needed before the fragment can read its
      // fields, including __typename.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return SimilarVideosQuery.SimilarVideo(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SimilarVideosQuery.SimilarVideo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // For each video, the fragment's fields follow __typename inside the same object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SimilarVideosQuery.SimilarVideo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimilarVideosQuery.SimilarVideo.Fragments {
        // Rewinds on its own so the video asset fragment always starts reading at the object's
        // first field.
        reader.rewind()
        val videoAssetFragment = VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.fromJson(reader, customScalarAdapters)

        return SimilarVideosQuery.SimilarVideo.Fragments(
          videoAssetFragment = videoAssetFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SimilarVideosQuery.SimilarVideo.Fragments) {
        VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.toJson(writer, customScalarAdapters, value.videoAssetFragment)
      }
    }
  }
}
