/*
 * Converts a playback paywall module between JSON and PlaybackPaywallFragment using Apollo's
 * Adapter interface. The outer adapter reads each field by where its JSON name sits in
 * RESPONSE_NAMES, and hands the postTrailerPrimaryText array to the nested PostTrailerPrimaryText
 * adapter one element at a time. That nested adapter reads __typename, rewinds the element and
 * reads it again through its private Fragments adapter, which passes the whole element to
 * TextPartFragment's adapter. Writing follows the same path and emits names in a fixed order.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.adapter.UiModuleType_ResponseAdapter

object PlaybackPaywallFragmentImpl_ResponseAdapter {

  /**
   * Neither method calls beginObject or endObject, so the reader or writer must already be inside
   * the JSON object.
   */
  object PlaybackPaywallFragment : com.apollographql.apollo3.api.Adapter<com.selrano.descarga.data.fragment.PlaybackPaywallFragment> {
    /**
     * selectName returns a position in this list, and fromJson's branches 0 to 9 depend on it, so
     * inserting or reordering a name shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "trackingId",
      "moduleType",
      "postEpisodePrimaryCta",
      "postEpisodeSecondaryCtaAnon",
      "postEpisodeSecondaryCtaAuth",
      "postTrailerPrimaryCta",
      "postTrailerSecondaryCtaAnon",
      "postTrailerSecondaryCtaAuth",
      "postTrailerPrimaryText"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PlaybackPaywallFragment {
      // Each field starts as null, so a name that never appears in the JSON stays null until the
      // !! checks below.
      var _id: String? = null
      var _trackingId: String? = null
      var _moduleType: UiModuleType? = null
      var _postEpisodePrimaryCta: String? = null
      var _postEpisodeSecondaryCtaAnon: String? = null
      var _postEpisodeSecondaryCtaAuth: String? = null
      var _postTrailerPrimaryCta: String? = null
      var _postTrailerSecondaryCtaAnon: String? = null
      var _postTrailerSecondaryCtaAuth: String? = null
      var _postTrailerPrimaryText: List<com.selrano.descarga.data.fragment.PlaybackPaywallFragment.PostTrailerPrimaryText>? = null
      while (true) {
        // Each pass reads one name. For example, "postTrailerPrimaryCta" returns 6 and its value
        // goes through NullableStringAdapter. Any result outside 0 to 9 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _postEpisodePrimaryCta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _postEpisodeSecondaryCtaAnon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _postEpisodeSecondaryCtaAuth = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _postTrailerPrimaryCta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _postTrailerSecondaryCtaAnon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _postTrailerSecondaryCtaAuth = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) opens and closes each element's JSON object and buffers it, which lets
          // PostTrailerPrimaryText rewind the reader. list() applies that to every element of the
          // array.
          9 -> _postTrailerPrimaryText = PostTrailerPrimaryText.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if id, trackingId, moduleType or
      // postTrailerPrimaryText was never assigned. The six CTA strings may stay null.
      return com.selrano.descarga.data.fragment.PlaybackPaywallFragment(
        _id!!,
        _trackingId!!,
        _moduleType!!,
        _postEpisodePrimaryCta,
        _postEpisodeSecondaryCtaAnon,
        _postEpisodeSecondaryCtaAuth,
        _postTrailerPrimaryCta,
        _postTrailerSecondaryCtaAnon,
        _postTrailerSecondaryCtaAuth,
        _postTrailerPrimaryText!!
      )
    }

    /**
     * All ten names are written even for null values, because NullableStringAdapter writes a JSON
     * null rather than leaving the name out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.PlaybackPaywallFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingId)
      writer.name("moduleType")
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)
      writer.name("postEpisodePrimaryCta")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postEpisodePrimaryCta)
      writer.name("postEpisodeSecondaryCtaAnon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postEpisodeSecondaryCtaAnon)
      writer.name("postEpisodeSecondaryCtaAuth")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postEpisodeSecondaryCtaAuth)
      writer.name("postTrailerPrimaryCta")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postTrailerPrimaryCta)
      writer.name("postTrailerSecondaryCtaAnon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postTrailerSecondaryCtaAnon)
      writer.name("postTrailerSecondaryCtaAuth")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postTrailerSecondaryCtaAuth)
      writer.name("postTrailerPrimaryText")
      PostTrailerPrimaryText.obj(true).list().toJson(writer, customScalarAdapters, value.postTrailerPrimaryText)
    }
  }

  /**
   * Reads only __typename itself; everything else in an element comes from the text part fragment
   * read over the same object.
   */
  object PostTrailerPrimaryText : com.apollographql.apollo3.api.Adapter<com.selrano.descarga.data.fragment.PlaybackPaywallFragment.PostTrailerPrimaryText> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PlaybackPaywallFragment.PostTrailerPrimaryText {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the element's first name, so the fragment adapter sees every field,
      // including any the loop stopped at.
      reader.rewind()
      // Fragments rewinds again itself, so it reads from the start regardless of the reader's
      // position.
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.PlaybackPaywallFragment.PostTrailerPrimaryText(
        __typename!!,
        _fragments
      )
    }

    /**
     * The fragment's fields go into the same JSON object as __typename, so the element stays flat
     * rather than nested under a fragments key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.PlaybackPaywallFragment.PostTrailerPrimaryText) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Has no names of its own and depends on the buffered, rewindable reader that obj(true)
     * supplies.
     */
    private object Fragments : com.apollographql.apollo3.api.Adapter<com.selrano.descarga.data.fragment.PlaybackPaywallFragment.PostTrailerPrimaryText.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PlaybackPaywallFragment.PostTrailerPrimaryText.Fragments {
        reader.rewind()
        val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.PlaybackPaywallFragment.PostTrailerPrimaryText.Fragments(
          _textPartFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.PlaybackPaywallFragment.PostTrailerPrimaryText.Fragments) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
      }
    }
  }
}
