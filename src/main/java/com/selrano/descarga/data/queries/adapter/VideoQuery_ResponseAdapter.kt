/*
 * Converts the JSON response of VideoQuery into its Kotlin data classes and back. Data reads the
 * single "videoById" field and hands it to VideoById. VideoById first scans the object for
 * "__typename", then rewinds the reader so Fragments can read the same object again as a
 * VideoContentFragment through that fragment's own adapter. The second pass works only because
 * Data wraps VideoById with obj(true), which buffers the whole object so the reader can be
 * rewound. Writing follows the same path, emitting "__typename" before the fragment's fields.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.VideoContentFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.VideoQuery

object VideoQuery_ResponseAdapter {
  object Data : Adapter<VideoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("videoById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoQuery.Data {
      var _videoById: VideoQuery.VideoById? = null
      // selectName returns the index of the next name found in RESPONSE_NAMES, or -1 once none
      // remains in the object. Index 0 is "videoById", and any other result ends the loop. A
      // response without the field leaves _videoById null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _videoById = VideoById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoQuery.Data(
        videoById = _videoById
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoQuery.Data,
    ) {
      writer.name("videoById")
      // nullable() writes a JSON null when videoById is null instead of calling VideoById.toJson.
      VideoById.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.videoById)
    }
  }

  object VideoById : Adapter<VideoQuery.VideoById> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoQuery.VideoById {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed the object. Rewinding returns to its first field so
      // the fragment adapter sees every field, including those the loop skipped.
      reader.rewind()
      val _fragments: VideoQuery.VideoById.Fragments = Fragments.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws NullPointerException when the response object had no "__typename"
      // field.
      return VideoQuery.VideoById(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoQuery.VideoById,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after "__typename",
      // mirroring how fromJson reads both from one object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<VideoQuery.VideoById.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          VideoQuery.VideoById.Fragments {
        reader.rewind()
        val videoContentFragment =
            VideoContentFragmentImpl_ResponseAdapter.VideoContentFragment.fromJson(reader, customScalarAdapters)
        return VideoQuery.VideoById.Fragments(
          videoContentFragment = videoContentFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: VideoQuery.VideoById.Fragments,
      ) {
        VideoContentFragmentImpl_ResponseAdapter.VideoContentFragment.toJson(writer,
            customScalarAdapters, value.videoContentFragment)
      }
    }
  }
}
