/*
 * Converts the video asset fragment between JSON and its Kotlin data classes, with one adapter
 * object per class. The top adapter reads keys by their index in RESPONSE_NAMES and passes the
 * nested vodAvailability and ratings values to the VodAvailability and Rating adapters, wrapped by
 * obj() and list(). Reading collects each field in a nullable local and builds the object only
 * after the key loop ends, so keys may arrive in any order. Writing emits fields in the fixed
 * RESPONSE_NAMES order and leaves opening and closing the enclosing object to the caller.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.VideoType
import com.selrano.descarga.data.type.adapter.ContentBadge_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContentBlockReason_ResponseAdapter
import com.selrano.descarga.data.type.adapter.VideoType_ResponseAdapter

object EpgVideoAssetFragmentImpl_ResponseAdapter {
  object EpgVideoAssetFragment : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetFragment> {
    /**
     * The index in this list is what selectName returns, so the when branches 0–8 must stay in
     * step with it; reordering names without reordering the branches would put values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "copyrightYear", "vodAvailability",
        "ratings", "title", "description", "videoType", "genres", "badges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgVideoAssetFragment {
      // Every field starts as null so that a key missing from the JSON can be detected after the
      // loop; the non-nullable fields are then checked with !!.
      var _id: String? = null
      var _copyrightYear: Int? = null
      var _vodAvailability: com.selrano.descarga.data.fragment.EpgVideoAssetFragment.VodAvailability? = null
      var _ratings: List<com.selrano.descarga.data.fragment.EpgVideoAssetFragment.Rating>? = null
      var _title: String? = null
      var _description: String? = null
      var _videoType: VideoType? = null
      var _genres: List<String>? = null
      var _badges: List<ContentBadge>? = null

      // Keys are handled in whatever order they arrive, and if a key appears twice, the later
      // value overwrites the earlier one. Any result from selectName other than 0–8 stops the
      // loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _copyrightYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the nested adapter so the inner JSON object is entered and left around its
          // fields; list() in the next branch reads a JSON array of such objects.
          2 -> _vodAvailability = VodAvailability.obj().fromJson(reader, customScalarAdapters)
          3 -> _ratings = Rating.obj().list().fromJson(reader, customScalarAdapters)
          4 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _videoType = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The deprecated genres field is still read and written, as a non-null list of non-null
          // strings.
          7 -> _genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          8 -> _badges = ContentBadge_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgVideoAssetFragment(
          id = _id!!,
          copyrightYear = _copyrightYear,
          vodAvailability = _vodAvailability!!,
          ratings = _ratings!!,
          title = _title,
          description = _description,
          videoType = _videoType!!,
          genres = _genres!!,
          badges = _badges!!
      )
    }

    /**
     * Writes the nine fields as name/value pairs in RESPONSE_NAMES order; a null year, title or
     * description is written as JSON null by the nullable adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgVideoAssetFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("copyrightYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.copyrightYear)
      writer.name("vodAvailability")
      VodAvailability.obj().toJson(writer, customScalarAdapters, value.vodAvailability)
      writer.name("ratings")
      Rating.obj().list().toJson(writer, customScalarAdapters, value.ratings)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("videoType")
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Reads and writes the availability object. isBlocked is required, while reason goes through
   * nullable(), so a JSON null or an absent key both yield a null reason.
   */
  object VodAvailability : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetFragment.VodAvailability> {
    val RESPONSE_NAMES: List<String> = listOf("isBlocked", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgVideoAssetFragment.VodAvailability {
      var _isBlocked: Boolean? = null
      var _reason: ContentBlockReason? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"isBlocked": true} builds VodAvailability(true, null), but {"reason": null}
      // on its own throws at isBlocked!!.
      return com.selrano.descarga.data.fragment.EpgVideoAssetFragment.VodAvailability(
          isBlocked = _isBlocked!!,
          reason = _reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgVideoAssetFragment.VodAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Reads and writes one rating. All three fields are required, and ratingSubValues must be an
   * array whose elements are all non-null strings.
   */
  object Rating : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetFragment.Rating> {
    val RESPONSE_NAMES: List<String> = listOf("ratingValue", "ratingSubValues",
        "ratingSourceLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgVideoAssetFragment.Rating {
      var _ratingValue: String? = null
      var _ratingSubValues: List<String>? = null
      var _ratingSourceLink: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ratingValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ratingSubValues = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          2 -> _ratingSourceLink = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgVideoAssetFragment.Rating(
          ratingValue = _ratingValue!!,
          ratingSubValues = _ratingSubValues!!,
          ratingSourceLink = _ratingSourceLink!!
      )
    }

    /**
     * Writes the three keys in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgVideoAssetFragment.Rating,
    ) {
      writer.name("ratingValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingValue)
      writer.name("ratingSubValues")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.ratingSubValues)
      writer.name("ratingSourceLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingSourceLink)
    }
  }
}
