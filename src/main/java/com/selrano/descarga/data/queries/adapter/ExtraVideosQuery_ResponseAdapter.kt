/*
 * Reads and writes the extra videos query response, where each video carries its type name plus
 * the fields of a shared video asset fragment. Data walks the extraVideos array. For each element,
 * ExtraVideo first reads __typename, then rewinds the same object and lets Fragments parse it
 * again through VideoAssetFragmentImpl_ResponseAdapter. Because each object is read twice, every
 * element must be buffered so that rewinding is possible. Writing mirrors this order: first the
 * type name, then the fragment's fields, all into the same object.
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
import com.selrano.descarga.data.queries.ExtraVideosQuery

object ExtraVideosQuery_ResponseAdapter {
  object Data : Adapter<ExtraVideosQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("extraVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ExtraVideosQuery.Data {
      var _extraVideos: List<ExtraVideosQuery.ExtraVideo>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers every element before ExtraVideo reads it; without that buffer the
          // rewind calls below would have nothing to replay.
          0 -> _extraVideos =
              ExtraVideo.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ExtraVideosQuery.Data(
        extraVideos = _extraVideos!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ExtraVideosQuery.Data,
    ) {
      writer.name("extraVideos")
      ExtraVideo.obj(true).list().toJson(writer, customScalarAdapters,
          value.extraVideos)
    }
  }

  object ExtraVideo : Adapter<ExtraVideosQuery.ExtraVideo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ExtraVideosQuery.ExtraVideo {
      var __typename: String? = null
      // Only __typename is taken here, and the loop stops at the first result that is not index 0.
      // The fragment reads the remaining fields after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Resets the buffered reader to the start of the object, so the fragment adapter sees every
      // field, including the ones already passed over above.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // A video without __typename throws at the !!, even when the fragment parsed without error.
      return ExtraVideosQuery.ExtraVideo(__typename!!, fragments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ExtraVideosQuery.ExtraVideo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Rewinds on its own before parsing, so it reads the whole object whether or not a typename
     * pass came first.
     */
    private object Fragments : Adapter<ExtraVideosQuery.ExtraVideo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          ExtraVideosQuery.ExtraVideo.Fragments {
        reader.rewind()
        val videoAssetFragment = VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.fromJson(reader, customScalarAdapters)
        return ExtraVideosQuery.ExtraVideo.Fragments(
          videoAssetFragment = videoAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ExtraVideosQuery.ExtraVideo.Fragments,
      ) {
        // The fragment's fields go after __typename, into the object that the obj(true) wrapper
        // has already opened.
        VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.toJson(writer,
            customScalarAdapters, value.videoAssetFragment)
      }
    }
  }
}
