/*
 * Converts the JSON response of the profile current episode by series ids query into its Kotlin
 * data classes, and writes those classes back out as JSON. Data reads the top-level array and
 * hands each element to ProfileCurrentEpisodeBySeriesId, which reads a series id and passes the
 * video object to Video. Video reads __typename, then rewinds the buffered object so that the
 * shared video content fragment adapter can read the same fields again. Writing follows the same
 * nesting in reverse.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.VideoContentFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.ProfileCurrentEpisodeBySeriesIdsQuery

object ProfileCurrentEpisodeBySeriesIdsQuery_ResponseAdapter {
  object Data : Adapter<ProfileCurrentEpisodeBySeriesIdsQuery.Data> {
    /**
     * The position of each name must match the index branches in fromJson, because selectName
     * returns that index.
     */
    val RESPONSE_NAMES: List<String> = listOf("profileCurrentEpisodeBySeriesIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileCurrentEpisodeBySeriesIdsQuery.Data {
      var _profileCurrentEpisodeBySeriesIds: List<ProfileCurrentEpisodeBySeriesIdsQuery.ProfileCurrentEpisodeBySeriesId>? = null
      // The loop ends as soon as selectName returns a value that no branch handles, so keys may
      // arrive in any order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads each array element as a JSON object, and list() reads the surrounding
          // array.
          0 -> _profileCurrentEpisodeBySeriesIds = ProfileCurrentEpisodeBySeriesId.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException if the response had no profileCurrentEpisodeBySeriesIds
      // key.
      return ProfileCurrentEpisodeBySeriesIdsQuery.Data(
        profileCurrentEpisodeBySeriesIds = _profileCurrentEpisodeBySeriesIds!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileCurrentEpisodeBySeriesIdsQuery.Data) {
      writer.name("profileCurrentEpisodeBySeriesIds")
      ProfileCurrentEpisodeBySeriesId.obj().list().toJson(writer, customScalarAdapters, value.profileCurrentEpisodeBySeriesIds)
    }
  }

  object ProfileCurrentEpisodeBySeriesId : Adapter<ProfileCurrentEpisodeBySeriesIdsQuery.ProfileCurrentEpisodeBySeriesId> {
    /**
     * Index 0 is seriesId and index 1 is video, matching the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("seriesId", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileCurrentEpisodeBySeriesIdsQuery.ProfileCurrentEpisodeBySeriesId {
      var _seriesId: String? = null
      var _video: ProfileCurrentEpisodeBySeriesIdsQuery.Video? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _seriesId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument buffers the whole video object; without it, the rewind calls inside
          // Video.fromJson could not return to the object's start.
          1 -> _video = Video.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either key is missing, the !! throws NullPointerException.
      return ProfileCurrentEpisodeBySeriesIdsQuery.ProfileCurrentEpisodeBySeriesId(
        seriesId = _seriesId!!,
        video = _video!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileCurrentEpisodeBySeriesIdsQuery.ProfileCurrentEpisodeBySeriesId) {
      writer.name("seriesId")
      StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
      writer.name("video")
      // This needs the same buffered wrapper as the read path, so a written response can be read
      // back through fromJson.
      Video.obj(true).toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<ProfileCurrentEpisodeBySeriesIdsQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileCurrentEpisodeBySeriesIdsQuery.Video {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered video object, so the fragment adapter sees
      // every field, including __typename.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return ProfileCurrentEpisodeBySeriesIdsQuery.Video(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileCurrentEpisodeBySeriesIdsQuery.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object as __typename; no nested
      // object is opened for them.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<ProfileCurrentEpisodeBySeriesIdsQuery.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileCurrentEpisodeBySeriesIdsQuery.Video.Fragments {
        // This rewinds again, so Fragments reads from the object's start even when it is called
        // without a rewind just before.
        reader.rewind()
        val videoContentFragment = VideoContentFragmentImpl_ResponseAdapter.VideoContentFragment.fromJson(reader, customScalarAdapters)

        return ProfileCurrentEpisodeBySeriesIdsQuery.Video.Fragments(
          videoContentFragment = videoContentFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileCurrentEpisodeBySeriesIdsQuery.Video.Fragments) {
        VideoContentFragmentImpl_ResponseAdapter.VideoContentFragment.toJson(writer, customScalarAdapters, value.videoContentFragment)
      }
    }
  }
}
