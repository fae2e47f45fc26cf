/*
 * Converts JSON to and from the VideoTypeExtraFragment classes, with one adapter object per class.
 * The top-level adapter reads its three keys in any order. It passes playbackData to the
 * PlaybackData adapter and each parents element to the Parent adapter, then builds the fragment.
 * PlaybackData reads its own __typename, rewinds, and lets the nested fragment adapter read the
 * same object again, which works because its object adapter is buffered. Writing mirrors reading
 * and emits the keys in a fixed order.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.ExtraType
import com.selrano.descarga.data.type.adapter.ExtraType_ResponseAdapter

@Suppress(
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "WildcardImport",
)
object VideoTypeExtraFragmentImpl_ResponseAdapter {
  object VideoTypeExtraFragment :
      Adapter<com.selrano.descarga.data.fragment.VideoTypeExtraFragment> {
    /**
     * The position of each key here sets the index matched in fromJson: 0 is extraType, 1 is
     * playbackData, 2 is parents.
     */
    val RESPONSE_NAMES: List<String> = listOf("extraType", "playbackData", "parents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoTypeExtraFragment {
      var _extraType: ExtraType? = null
      var _playbackData: com.selrano.descarga.data.fragment.VideoTypeExtraFragment.PlaybackData? = null
      var _parents: List<com.selrano.descarga.data.fragment.VideoTypeExtraFragment.Parent>? = null

      // Loops over the object's keys and stores each recognised one in its slot. Any result from
      // selectName outside 0..2 ends the loop, and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _extraType = ExtraType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so PlaybackData can rewind over it, and nullable() turns
          // a JSON null into a null property.
          1 -> _playbackData = PlaybackData.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Each parents element is read once without buffering, because Parent never rewinds.
          2 -> _parents = Parent.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the extraType or parents key is missing, its slot stays null and the !! throws
      // NullPointerException. playbackData may stay null.
      return com.selrano.descarga.data.fragment.VideoTypeExtraFragment(
        extraType = _extraType!!,
        playbackData = _playbackData,
        parents = _parents!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoTypeExtraFragment
    ) {
      writer.name("extraType")
      ExtraType_ResponseAdapter.toJson(writer, customScalarAdapters, value.extraType)

      writer.name("playbackData")
      // A null playbackData is written as JSON null. Otherwise the wrapper opens an object and
      // PlaybackData fills it.
      PlaybackData.obj(true).nullable().toJson(writer, customScalarAdapters, value.playbackData)

      writer.name("parents")
      Parent.obj(false).list().toJson(writer, customScalarAdapters, value.parents)
    }
  }

  object PlaybackData :
      Adapter<com.selrano.descarga.data.fragment.VideoTypeExtraFragment.PlaybackData> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoTypeExtraFragment.PlaybackData {
      // Starts as null, so a missing __typename is caught by the !! below.
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the buffered object so the fragment adapter can read fields that
      // this loop skipped or already consumed.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.VideoTypeExtraFragment.PlaybackData(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoTypeExtraFragment.PlaybackData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the nested fragment's fields into this same object without a key of their own,
      // matching how fromJson reads them from the rewound object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Only PlaybackData uses this adapter, and it expects the reader to be inside a buffered
     * object.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoTypeExtraFragment.PlaybackData.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoTypeExtraFragment.PlaybackData.Fragments {
        // Rewinds again so reading starts at the object's first field, wherever the caller left
        // the reader.
        reader.rewind()
        val playbackDataVideoFragment =
            PlaybackDataVideoFragmentImpl_ResponseAdapter.PlaybackDataVideoFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.VideoTypeExtraFragment.PlaybackData.Fragments(
          playbackDataVideoFragment = playbackDataVideoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoTypeExtraFragment.PlaybackData.Fragments
      ) {
        PlaybackDataVideoFragmentImpl_ResponseAdapter.PlaybackDataVideoFragment.toJson(writer,
            customScalarAdapters, value.playbackDataVideoFragment)
      }
    }
  }

  object Parent : Adapter<com.selrano.descarga.data.fragment.VideoTypeExtraFragment.Parent> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoTypeExtraFragment.Parent {
      var _id: String? = null
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // title accepts JSON null, but id does not, and a missing id fails at the !! below.
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.selrano.descarga.data.fragment.VideoTypeExtraFragment.Parent(
        id = _id!!,
        title = _title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoTypeExtraFragment.Parent
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      // A null title is written as JSON null rather than left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
