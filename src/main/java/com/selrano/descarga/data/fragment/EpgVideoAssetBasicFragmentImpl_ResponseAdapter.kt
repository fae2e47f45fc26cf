/*
 * Converts the JSON of an EPG video asset from a GraphQL response into the
 * EpgVideoAssetBasicFragment model and back, following Apollo's Adapter contract. The top-level
 * adapter walks the object key by key and hands each value to a scalar, list, enum or
 * nested-object adapter. It then builds the model, failing when a required key never appeared. The
 * publish window, availability, usage, ratings, owners and supplier each get a small adapter of
 * the same shape. The videoTypeData field is polymorphic: it is read from a buffered object, so
 * its __typename can be seen first and the same object reread as a series or episode variant,
 * which delegates to the series or episode fragment adapters.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.VideoType
import com.selrano.descarga.data.type.adapter.ContentBadge_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContentBlockReason_ResponseAdapter
import com.selrano.descarga.data.type.adapter.VideoType_ResponseAdapter
import java.util.Date

/**
 * Groups one adapter per model type. The objects keep only immutable name lists and no per-call
 * state, so one instance serves every response.
 */
object EpgVideoAssetBasicFragmentImpl_ResponseAdapter {
  /**
   * fromJson starts straight with selectName and toJson with writer.name, so neither opens or
   * closes braces itself. The reader or writer must already be inside the object; obj() wrappers
   * or the caller supply the braces.
   */
  object EpgVideoAssetBasicFragment : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment> {
    /**
     * Each name's position is the index that selectName returns and that the when branches in
     * fromJson match on. Adding, removing or reordering a name without renumbering those branches
     * puts values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "dateModified",
        "dateReleased",
        "copyrightYear",
        "publishWindow",
        "vodAvailability",
        "contentUsage",
        "ratings",
        "language",
        "title",
        "description",
        "headline",
        "keywords",
        "copyrightNotice",
        "copyrightOwners",
        "supplier",
        "videoType",
        "videoTypeData",
        "genres",
        "badges"
    )

    /**
     * Every slot starts as null, so an absent key can be told apart after the loop. Keys may
     * arrive in any order, and each branch overwrites its slot, so a key seen twice keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment {
      var _id: String? = null
      var _dateModified: Date? = null
      var _dateReleased: Date? = null
      var _copyrightYear: Int? = null
      var _publishWindow: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.PublishWindow? = null
      var _vodAvailability: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.VodAvailability? = null
      var _contentUsage: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.ContentUsage? = null
      var _ratings: List<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.Rating>? = null
      var _language: String? = null
      var _title: String? = null
      var _description: String? = null
      var _headline: String? = null
      var _keywords: List<String>? = null
      var _copyrightNotice: String? = null
      var _copyrightOwners: List<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.CopyrightOwner>? = null
      var _supplier: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.Supplier? = null
      var _videoType: VideoType? = null
      var _videoTypeData: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.VideoTypeData? = null
      var _genres: List<String>? = null
      var _badges: List<ContentBadge>? = null
      // Runs until selectName gives a result outside 0..19, which the else branch takes as the end
      // of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // DateTime is a custom scalar, so the Date adapter comes from whatever the caller
          // registered in customScalarAdapters. The nullable() wrapper turns a JSON null into a
          // null Date.
          1 -> _dateModified = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> _dateReleased = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> _copyrightYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _publishWindow = PublishWindow.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike publishWindow and contentUsage, vodAvailability has no nullable() wrapper, so a
          // JSON null is not accepted and a missing key fails at the constructor. obj() opens and
          // closes the nested braces around VodAvailability.fromJson.
          5 -> _vodAvailability = VodAvailability.obj().fromJson(reader, customScalarAdapters)
          6 -> _contentUsage = ContentUsage.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list itself is required but may be empty. Each element is a full Rating object,
          // and elements have no nullable() wrapper.
          7 -> _ratings = Rating.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Keywords, genres and badges follow the same rule: the list is required and its
          // elements have no nullable() wrapper.
          12 -> _keywords = StringAdapter.list().fromJson(reader, customScalarAdapters)
          13 -> _copyrightNotice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _copyrightOwners = CopyrightOwner.obj().list().fromJson(reader, customScalarAdapters)
          15 -> _supplier = Supplier.obj().nullable().fromJson(reader, customScalarAdapters)
          16 -> _videoType = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole nested object before VideoTypeData.fromJson runs. That
          // buffer is what lets the reader.rewind() calls in VideoTypeData and its variants reread
          // the object once per type condition. Without the flag those rewinds have nothing to
          // return to.
          17 -> _videoTypeData = VideoTypeData.obj(true).fromJson(reader, customScalarAdapters)
          18 -> _genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // Badges are enum values. How each string becomes a ContentBadge is decided by
          // ContentBadge_ResponseAdapter.
          19 -> _badges = ContentBadge_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks turn a missing required key into a NullPointerException, but only after the
      // whole object has been read. For example, a response lacking "ratings" fails at ratings =
      // _ratings!! even if every other field was valid. Nullable fields simply stay null.
      return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment(
        id = _id!!,
        dateModified = _dateModified,
        dateReleased = _dateReleased,
        copyrightYear = _copyrightYear,
        publishWindow = _publishWindow,
        vodAvailability = _vodAvailability!!,
        contentUsage = _contentUsage,
        ratings = _ratings!!,
        language = _language,
        title = _title,
        description = _description,
        headline = _headline,
        keywords = _keywords!!,
        copyrightNotice = _copyrightNotice,
        copyrightOwners = _copyrightOwners!!,
        supplier = _supplier,
        videoType = _videoType!!,
        videoTypeData = _videoTypeData!!,
        genres = _genres!!,
        badges = _badges!!
      )
    }

    /**
     * Writes every field as a name/value pair in RESPONSE_NAMES order. Nullable fields are written
     * as JSON null rather than skipped, so the output always carries all twenty keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("dateModified")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateModified)
      writer.name("dateReleased")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateReleased)
      writer.name("copyrightYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.copyrightYear)
      writer.name("publishWindow")
      PublishWindow.obj().nullable().toJson(writer, customScalarAdapters, value.publishWindow)
      writer.name("vodAvailability")
      VodAvailability.obj().toJson(writer, customScalarAdapters, value.vodAvailability)
      writer.name("contentUsage")
      ContentUsage.obj().nullable().toJson(writer, customScalarAdapters, value.contentUsage)
      writer.name("ratings")
      Rating.obj().list().toJson(writer, customScalarAdapters, value.ratings)
      writer.name("language")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("keywords")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.keywords)
      writer.name("copyrightNotice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.copyrightNotice)
      writer.name("copyrightOwners")
      CopyrightOwner.obj().list().toJson(writer, customScalarAdapters, value.copyrightOwners)
      writer.name("supplier")
      Supplier.obj().nullable().toJson(writer, customScalarAdapters, value.supplier)
      writer.name("videoType")
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)
      writer.name("videoTypeData")
      // Uses the same obj(true) form as reading, so videoTypeData is written as its own nested
      // object holding the __typename and variant fields.
      VideoTypeData.obj(true).toJson(writer, customScalarAdapters, value.videoTypeData)
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Both dates are optional. An object with neither key yields a PublishWindow whose endDate and
   * startDate are both null.
   */
  object PublishWindow : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.PublishWindow> {
    val RESPONSE_NAMES: List<String> = listOf(
        "endDate",
        "startDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.PublishWindow {
      var _endDate: Date? = null
      var _startDate: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each date goes through the caller-registered DateTime adapter, wrapped in nullable()
          // so a JSON null stays null.
          0 -> _endDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> _startDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.PublishWindow(
        endDate = _endDate,
        startDate = _startDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.PublishWindow,
    ) {
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
    }
  }

  /**
   * isBlocked is required and must be a JSON boolean, while reason may be null or absent.
   */
  object VodAvailability : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.VodAvailability> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isBlocked",
        "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.VodAvailability {
      var _isBlocked: Boolean? = null
      var _reason: ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The block reason is an enum read through ContentBlockReason_ResponseAdapter, wrapped
          // so that a JSON null stays null.
          1 -> _reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.VodAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.VodAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * userDownloadable has three states: true, false, or null. Null covers both a missing key and an
   * explicit JSON null.
   */
  object ContentUsage : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.ContentUsage> {
    val RESPONSE_NAMES: List<String> = listOf(
        "userDownloadable"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.ContentUsage {
      var _userDownloadable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userDownloadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.ContentUsage(
        userDownloadable = _userDownloadable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.ContentUsage,
    ) {
      writer.name("userDownloadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDownloadable)
    }
  }

  /**
   * All three rating fields are required, and a missing one throws at its !! in the constructor
   * call. ratingSubValues may be an empty list but not null.
   */
  object Rating : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.Rating> {
    val RESPONSE_NAMES: List<String> = listOf(
        "ratingValue",
        "ratingSubValues",
        "ratingSourceLink"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.Rating {
      var _ratingValue: String? = null
      var _ratingSubValues: List<String>? = null
      var _ratingSourceLink: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ratingValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ratingSubValues = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> _ratingSourceLink = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.Rating(
        ratingValue = _ratingValue!!,
        ratingSubValues = _ratingSubValues!!,
        ratingSourceLink = _ratingSourceLink!!
      )
    }

    /**
     * Writes the three fields in RESPONSE_NAMES order, so written output can be read back by
     * fromJson with the same index mapping.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.Rating,
    ) {
      writer.name("ratingValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingValue)
      writer.name("ratingSubValues")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.ratingSubValues)
      writer.name("ratingSourceLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingSourceLink)
    }
  }

  object CopyrightOwner : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.CopyrightOwner> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.CopyrightOwner {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.CopyrightOwner(
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.CopyrightOwner,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Supplier : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.Supplier> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.Supplier {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.Supplier(
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.Supplier,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads a polymorphic object in two passes. The first pass reads only __typename; after that,
   * the buffered object is rewound once for each type condition that matches.
   */
  object VideoTypeData : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.VideoTypeData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.VideoTypeData {
      var __typename: String? = null
      // This pass keeps only __typename. The variant's own fields are read later by the typed
      // adapters, after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no type condition can be evaluated, so a missing key fails here with
      // IllegalStateException instead of yielding a model with no variant chosen.
      check(__typename != null) {
        "__typename was not found"
      }

      var _asVideoTypeSeriesData: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeSeriesData? = null
      // The possible-types set holds one name, so this matches only when __typename is
      // "VideoTypeSeriesData". The rewind returns to the start of the buffered object so the
      // series adapter sees every key, including those before __typename.
      if (possibleTypes("VideoTypeSeriesData").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _asVideoTypeSeriesData = AsVideoTypeSeriesData.fromJson(reader, customScalarAdapters)
      }

      var _asVideoTypeEpisodeData: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeEpisodeData? = null
      // This is checked independently of the series branch, and since the two names differ, at
      // most one variant is set. For example, __typename "VideoTypeEpisodeData" leaves
      // asVideoTypeSeriesData null and fills asVideoTypeEpisodeData. Any other typename leaves
      // both null and keeps only __typename.
      if (possibleTypes("VideoTypeEpisodeData").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _asVideoTypeEpisodeData = AsVideoTypeEpisodeData.fromJson(reader, customScalarAdapters)
      }

      return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.VideoTypeData(
        __typename = __typename,
        asVideoTypeSeriesData = _asVideoTypeSeriesData,
        asVideoTypeEpisodeData = _asVideoTypeEpisodeData
      )
    }

    /**
     * Writes __typename, then lets whichever variant is present add its own output with the same
     * writer. With neither variant set, only __typename is written.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.VideoTypeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.asVideoTypeSeriesData != null) {
        AsVideoTypeSeriesData.toJson(writer, customScalarAdapters, value.asVideoTypeSeriesData)
      }

      if (value.asVideoTypeEpisodeData != null) {
        AsVideoTypeEpisodeData.toJson(writer, customScalarAdapters, value.asVideoTypeEpisodeData)
      }

    }
  }

  /**
   * Reads a series-typed object twice: once for its __typename, and once more through Fragments
   * for the series fragment's fields.
   */
  object AsVideoTypeSeriesData : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeSeriesData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeSeriesData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets to the first key before Fragments runs. Fragments.fromJson also rewinds, so the
      // result does not depend on where the __typename loop stopped.
      reader.rewind()
      val _fragments:
          com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeSeriesData.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      // When reached through VideoTypeData, this __typename!! follows the check there that the
      // same buffered object holds a __typename.
      return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeSeriesData(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeSeriesData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Hands value.fragments to Fragments.toJson with the same writer, right after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * This private adapter has no fields of its own. It fills the Fragments wrapper by rereading
     * the same buffered object with the series fragment's adapter.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeSeriesData.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeSeriesData.Fragments {
        reader.rewind()
        // Which keys the series fragment needs, and what it does when they are missing, is decided
        // in EpgVideoTypeSeriesBasicFragmentImpl_ResponseAdapter.
        val _epgVideoTypeSeriesBasicFragment = EpgVideoTypeSeriesBasicFragmentImpl_ResponseAdapter.EpgVideoTypeSeriesBasicFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeSeriesData.Fragments(
          epgVideoTypeSeriesBasicFragment = _epgVideoTypeSeriesBasicFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeSeriesData.Fragments,
      ) {
        // Serialising the fragment is delegated entirely to the series fragment's adapter, with
        // the same writer and scalar adapters.
        EpgVideoTypeSeriesBasicFragmentImpl_ResponseAdapter.EpgVideoTypeSeriesBasicFragment.toJson(writer, customScalarAdapters, value.epgVideoTypeSeriesBasicFragment)
      }
    }
  }

  /**
   * Uses the same two-pass pattern as AsVideoTypeSeriesData, but the fragment part is parsed by
   * the episode fragment's adapter.
   */
  object AsVideoTypeEpisodeData : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeEpisodeData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeEpisodeData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets to the first key before Fragments runs. Fragments rewinds again itself, so parsing
      // does not depend on how far the __typename loop read.
      reader.rewind()
      val _fragments:
          com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeEpisodeData.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      // As in the series variant, __typename!! relies on VideoTypeData having already checked for
      // the key in this buffered object.
      return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeEpisodeData(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeEpisodeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Hands value.fragments to Fragments.toJson with the same writer, right after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * This private wrapper exists only to build the Fragments holder for the episode variant from
     * the same buffered object.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeEpisodeData.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeEpisodeData.Fragments {
        reader.rewind()
        // The episode fragment adapter starts from the first key of the buffered object, so key
        // order in the response does not affect what it reads.
        val _epgVideoTypeEpisodeBasicFragment = EpgVideoTypeEpisodeBasicFragmentImpl_ResponseAdapter.EpgVideoTypeEpisodeBasicFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeEpisodeData.Fragments(
          epgVideoTypeEpisodeBasicFragment = _epgVideoTypeEpisodeBasicFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment.AsVideoTypeEpisodeData.Fragments,
      ) {
        // Serialising the fragment is delegated entirely to the episode fragment's adapter, with
        // the same writer and scalar adapters.
        EpgVideoTypeEpisodeBasicFragmentImpl_ResponseAdapter.EpgVideoTypeEpisodeBasicFragment.toJson(writer, customScalarAdapters, value.epgVideoTypeEpisodeBasicFragment)
      }
    }
  }
}
