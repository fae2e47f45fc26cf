/*
 * Turns the up-next query's JSON into UpNextQuery.Data, UpNextV2 and Content values and writes
 * them back. Data reads the upNextV2 object through UpNextV2, which reads three fields and passes
 * each element of the content array to Content. Content reads __typename and then rewinds the
 * buffered element so that Fragments can read it again. When the type name matches VideoContent,
 * Fragments hands the element to VideoContentFragmentImpl_ResponseAdapter. Writing follows the
 * same path, and fragment fields go into the element's own object.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.selrano.descarga.data.fragment.VideoContentFragment
import com.selrano.descarga.data.fragment.VideoContentFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.UpNextQuery

object UpNextQuery_ResponseAdapter {

  object Data : Adapter<UpNextQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("upNextV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpNextQuery.Data {
      var _upNextV2: UpNextQuery.UpNextV2? = null
      // selectName returns the index in RESPONSE_NAMES of the next known key and skips other keys.
      // It returns -1 at the end of the object, which ends the loop, and a repeated key overwrites
      // the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _upNextV2 = UpNextV2.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws when no upNextV2 key was read, so a response without it fails here instead
      // of producing Data.
      return UpNextQuery.Data(
        upNextV2 = _upNextV2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpNextQuery.Data,
    ) {
      writer.name("upNextV2")
      UpNextV2.obj().toJson(writer, customScalarAdapters, value.upNextV2)
    }
  }

  object UpNextV2 : Adapter<UpNextQuery.UpNextV2> {
    val RESPONSE_NAMES: List<String> = listOf("countdownTimeSeconds", "recommendationEngineString",
        "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpNextQuery.UpNextV2 {
      var _countdownTimeSeconds: Int? = null
      var _recommendationEngineString: String? = null
      var _content: List<UpNextQuery.Content>? = null
      // For {"countdownTimeSeconds": 10, "content": []} this sets the count to 10 and content to
      // an empty list. recommendationEngineString stays null, which is allowed because it is the
      // only field built below without !!.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _countdownTimeSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _recommendationEngineString = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers each array element before Content reads it, which is what lets
          // Content and Fragments rewind to the element's start.
          2 -> _content = Content.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return UpNextQuery.UpNextV2(
        countdownTimeSeconds = _countdownTimeSeconds!!,
        recommendationEngineString = _recommendationEngineString,
        content = _content!!
      )
    }

    /**
     * Only the name/value pairs are written; the enclosing object's braces are opened and closed
     * outside this method.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpNextQuery.UpNextV2,
    ) {
      writer.name("countdownTimeSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.countdownTimeSeconds)

      writer.name("recommendationEngineString")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.recommendationEngineString)

      writer.name("content")
      // The list adapter writes the array brackets, and the obj wrapper puts braces around the
      // pairs that Content.toJson emits.
      Content.obj(true).list().toJson(writer, customScalarAdapters,
          value.content)
    }
  }

  object Content : Adapter<UpNextQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpNextQuery.Content {
      var __typename: String? = null
      var _fragments: UpNextQuery.Content.Fragments? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Keys other than __typename are skipped in this pass; the fragment pass reads them from
          // the rewound element.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // fragments read the same object again from its start
      reader.rewind()
      _fragments = Fragments.fromJson(reader, customScalarAdapters)

      // __typename!! makes a missing type name fail here. fragments cannot be null at this point,
      // because Fragments.fromJson returns a value on every path.
      return UpNextQuery.Content(
        __typename = __typename!!,
        fragments = _fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpNextQuery.Content,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UpNextQuery.Content.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpNextQuery.Content.Fragments {
        reader.rewind()
        // readTypename looks up __typename in the buffered object, and its result decides which
        // fragments apply.
        val __typename = reader.readTypename()

        var _videoContentFragment: VideoContentFragment? = null
        // check whether this fragment can be selected
        if (
          possibleTypes("VideoContent").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
          // This rewind undoes the position change made by readTypename, so the fragment adapter
          // sees the whole element.
          reader.rewind()
          _videoContentFragment = VideoContentFragmentImpl_ResponseAdapter.VideoContentFragment.fromJson(reader,
              customScalarAdapters)
        }

        // When the type name does not match VideoContent, the branch above is skipped and
        // videoContentFragment is null.
        return UpNextQuery.Content.Fragments(
          videoContentFragment = _videoContentFragment
        )
      }

      override
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
          value: UpNextQuery.Content.Fragments) {
        // A null fragment writes nothing, so the element keeps only its __typename pair. Otherwise
        // the fragment's pairs are added to the same object.
        if (value.videoContentFragment != null) {
          VideoContentFragmentImpl_ResponseAdapter.VideoContentFragment.toJson(writer,
              customScalarAdapters, value.videoContentFragment)
        }
      }
    }
  }
}
