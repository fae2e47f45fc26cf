/*
 * Converts the JSON of a season-episode details fragment to and from its Kotlin model, one Apollo
 * Adapter object per nested selection. The top-level adapter walks the object's keys, hands each
 * value to a scalar, enum, list or nested-object adapter, and then builds the model with null
 * checks on required fields. Its toJson writes the same keys back in the same order. ImageAsset,
 * VideoTypeData and DetailPageAnalyticsMetadata are read through buffered readers because they
 * read the same object twice. After reading __typename they rewind and pass the whole object to an
 * adapter for a separate fragment.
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
import com.selrano.descarga.data.type.ContributorRole
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.VideoType
import com.selrano.descarga.data.type.adapter.ContentBadge_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContentBlockReason_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContributorRole_ResponseAdapter
import com.selrano.descarga.data.type.adapter.VideoType_ResponseAdapter
import java.util.Date

/**
 * These warnings are silenced because the adapters below use underscore-prefixed locals such as
 * _id and __typename for the values they collect.
 */
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "LocalVariableName",
)
/**
 * Namespace object only; it holds no state, and every nested adapter is a stateless singleton that
 * can be shared across calls and threads.
 */
object SeasonEpisodeDetailsFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter for the fragment; the nested objects below handle its sub-objects and are
   * reached only through the obj(), list() and nullable() wrappers used here.
   */
  object SeasonEpisodeDetailsFragment : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment> {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson match on those positions. Inserting, removing or reordering an entry shifts every
     * later branch, so the list and the branch numbers must be changed together. For example,
     * "title" is entry 9 and is read by branch 9.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "dateModified",
      "dateReleased",
      "copyrightYear",
      "withinPublishWindow",
      "publishWindow",
      "contentUsage",
      "ratings",
      "language",
      "title",
      "description",
      "headline",
      "keywords",
      "genres",
      "contributors",
      "copyrightNotice",
      "copyrightOwners",
      "supplier",
      "imageAssets",
      "badges",
      "videoType",
      "videoTypeData",
      "vodAvailability",
      "detailPageAnalyticsMetadata",
    )

    /**
     * Fills one nullable local per field while reading keys in any order the JSON presents them,
     * then builds the model once the object's keys run out. A key that appears twice overwrites
     * the earlier value, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment {
      // Every local starts as null, so a key absent from the response is told apart only at
      // construction time, where required fields are forced with !!.
      var _id: String? = null
      var _dateModified: Date? = null
      var _dateReleased: Date? = null
      var _copyrightYear: Int? = null
      var _withinPublishWindow: Boolean? = null
      var _publishWindow: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.PublishWindow? = null
      var _contentUsage: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ContentUsage? = null
      var _ratings: List<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Rating>? = null
      var _language: String? = null
      var _title: String? = null
      var _description: String? = null
      var _headline: String? = null
      var _keywords: List<String>? = null
      var _genres: List<String>? = null
      var _contributors: List<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Contributor>? = null
      var _copyrightNotice: String? = null
      var _copyrightOwners: List<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.CopyrightOwner>? = null
      var _supplier: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Supplier? = null
      var _imageAssets: List<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ImageAsset>? = null
      var _badges: List<ContentBadge>? = null
      var _videoType: VideoType? = null
      var _videoTypeData: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.VideoTypeData? = null
      var _vodAvailability: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.VodAvailability? = null
      var _detailPageAnalyticsMetadata: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.DetailPageAnalyticsMetadata? = null
      // Loops until selectName reports no further listed name; that value falls to the else
      // branch, which leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter, so the JSON value must be a string rather than
          // null.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The Date conversion is whatever adapter the caller registered for the DateTime scalar
          // in customScalarAdapters. nullable() lets a JSON null come through as null instead of
          // reaching that adapter.
          1 -> _dateModified = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> _dateReleased = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> _copyrightYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _withinPublishWindow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _publishWindow = PublishWindow.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _contentUsage = ContentUsage.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() with no nullable() wrapper reads a list that is itself not null, with each
          // element parsed by Rating through obj().
          7 -> _ratings = Rating.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // keywords and genres are read as lists of non-null strings, matching the non-null
          // List<String> locals.
          12 -> _keywords = StringAdapter.list().fromJson(reader, customScalarAdapters)
          13 -> _genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          14 -> _contributors = Contributor.obj().list().fromJson(reader, customScalarAdapters)
          15 -> _copyrightNotice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _copyrightOwners = CopyrightOwner.obj().list().fromJson(reader, customScalarAdapters)
          17 -> _supplier = Supplier.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the element before ImageAsset sees it. ImageAsset and its Fragments
          // both call reader.rewind(), which needs a reader that can go back to the start of the
          // object.
          18 -> _imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          19 -> _badges = ContentBadge_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // The enum adapter turns the string into a VideoType; it is not wrapped in nullable(),
          // so videoType is required here.
          20 -> _videoType = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as imageAssets: VideoTypeData rewinds to read the object
          // again as AsVideoTypeEpisodeData.
          21 -> _videoTypeData = VideoTypeData.obj(true).fromJson(reader, customScalarAdapters)
          // VodAvailability uses plain obj() because its adapter reads each key once and never
          // rewinds.
          22 -> _vodAvailability = VodAvailability.obj().fromJson(reader, customScalarAdapters)
          // Buffered because DetailPageAnalyticsMetadata rewinds twice to pass the whole object to
          // the analytics fragment adapter.
          23 -> _detailPageAnalyticsMetadata = DetailPageAnalyticsMetadata.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each required field is forced with !! here, after the whole object has been read. A
      // response missing, say, "badges" parses every other key and then throws
      // NullPointerException at this call. Nullable fields such as title or supplier simply stay
      // null when their key is absent.
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment(
        id = _id!!,
        dateModified = _dateModified,
        dateReleased = _dateReleased,
        copyrightYear = _copyrightYear,
        withinPublishWindow = _withinPublishWindow,
        publishWindow = _publishWindow,
        contentUsage = _contentUsage,
        ratings = _ratings!!,
        language = _language,
        title = _title,
        description = _description,
        headline = _headline,
        keywords = _keywords!!,
        genres = _genres!!,
        contributors = _contributors!!,
        copyrightNotice = _copyrightNotice,
        copyrightOwners = _copyrightOwners!!,
        supplier = _supplier,
        imageAssets = _imageAssets!!,
        badges = _badges!!,
        videoType = _videoType!!,
        videoTypeData = _videoTypeData!!,
        vodAvailability = _vodAvailability!!,
        detailPageAnalyticsMetadata = _detailPageAnalyticsMetadata!!
      )
    }

    /**
     * Writes only the fields; the surrounding object braces come from the obj() wrapper or the
     * caller. Keys are emitted in RESPONSE_NAMES order, and nullable fields are always written, as
     * JSON null when empty, rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("dateModified")
      // Uses the same registered DateTime adapter as fromJson, so a date read in and written back
      // goes through one conversion pair.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateModified)
      writer.name("dateReleased")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateReleased)
      writer.name("copyrightYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.copyrightYear)
      writer.name("withinPublishWindow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.withinPublishWindow)
      writer.name("publishWindow")
      PublishWindow.obj().nullable().toJson(writer, customScalarAdapters, value.publishWindow)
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
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("contributors")
      Contributor.obj().list().toJson(writer, customScalarAdapters, value.contributors)
      writer.name("copyrightNotice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.copyrightNotice)
      writer.name("copyrightOwners")
      CopyrightOwner.obj().list().toJson(writer, customScalarAdapters, value.copyrightOwners)
      writer.name("supplier")
      Supplier.obj().nullable().toJson(writer, customScalarAdapters, value.supplier)
      writer.name("imageAssets")
      // Must use the same obj(true) and list() nesting as fromJson so the output has the shape
      // fromJson expects to read back.
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters, value.imageAssets)
      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
      writer.name("videoType")
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)
      writer.name("videoTypeData")
      // Written with the buffered wrapper to mirror fromJson; what ends up inside the object
      // depends on which parts VideoTypeData.toJson writes.
      VideoTypeData.obj(true).toJson(writer, customScalarAdapters, value.videoTypeData)
      writer.name("vodAvailability")
      VodAvailability.obj().toJson(writer, customScalarAdapters, value.vodAvailability)
      writer.name("detailPageAnalyticsMetadata")
      DetailPageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters, value.detailPageAnalyticsMetadata)
    }
  }

  /**
   * Both dates are optional; a window with neither key still yields a PublishWindow whose two
   * fields are null.
   */
  object PublishWindow : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.PublishWindow> {
    val RESPONSE_NAMES: List<String> = listOf(
      "endDate",
      "startDate",
    )

    /**
     * Same collect-then-build loop as the top-level adapter, with no required fields, so no key
     * can make it throw at construction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.PublishWindow {
      var _endDate: Date? = null
      var _startDate: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _endDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> _startDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.PublishWindow(
        endDate = _endDate,
        startDate = _startDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.PublishWindow,
    ) {
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
    }
  }

  /**
   * Single optional Boolean; an empty JSON object gives ContentUsage with userDownloadable null.
   */
  object ContentUsage : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ContentUsage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "userDownloadable",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ContentUsage {
      var _userDownloadable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userDownloadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ContentUsage(
        userDownloadable = _userDownloadable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ContentUsage,
    ) {
      writer.name("userDownloadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDownloadable)
    }
  }

  /**
   * Every field is required. A rating element missing any of the three keys throws when the model
   * is built, which aborts the whole ratings list and the enclosing fragment.
   */
  object Rating : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Rating> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ratingSourceLink",
      "ratingSubValues",
      "ratingValue",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Rating {
      var _ratingSourceLink: String? = null
      var _ratingSubValues: List<String>? = null
      var _ratingValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Non-null StringAdapter, unlike the Nullable variants used for optional fields
          // elsewhere in this file.
          0 -> _ratingSourceLink = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ratingSubValues = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> _ratingValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks run only after all keys are read, so key order in the JSON does not matter.
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Rating(
        ratingSourceLink = _ratingSourceLink!!,
        ratingSubValues = _ratingSubValues!!,
        ratingValue = _ratingValue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Rating,
    ) {
      writer.name("ratingSourceLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingSourceLink)
      writer.name("ratingSubValues")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.ratingSubValues)
      writer.name("ratingValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingValue)
    }
  }

  /**
   * name and roles are both required; roles is a list of ContributorRole enum values parsed by the
   * enum adapter.
   */
  object Contributor : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Contributor> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "roles",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Contributor {
      var _name: String? = null
      var _roles: List<ContributorRole>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _roles = ContributorRole_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if either key was absent from the contributor object.
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Contributor(
        name = _name!!,
        roles = _roles!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Contributor,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("roles")
      ContributorRole_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.roles)
    }
  }

  object CopyrightOwner : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.CopyrightOwner> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.CopyrightOwner {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.CopyrightOwner(
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.CopyrightOwner,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Supplier : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Supplier> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Supplier {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Supplier(
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.Supplier,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the object twice. The first pass picks up only __typename, then the reader is rewound
   * and Fragments reads the same object as an image-asset fragment. This works only with the
   * buffered reader that obj(true) supplies at the call site.
   */
  object ImageAsset : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ImageAsset> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Keys other than __typename are not read in this loop; they are consumed later when the
     * fragment adapter reads the rewound object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ImageAsset {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object so the fragment adapter sees every key,
      // including ones already passed by the loop above.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename is forced with !!, so an element without it throws after the fragment has
      // already been parsed.
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ImageAsset(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ImageAsset,
    ) {
      // Writes __typename, then lets the fragment adapter write its own keys into the same object,
      // so both sets of keys share one pair of braces.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Passes the whole object to the image-asset fragment adapter, so ImageAsset's model holds
     * that fragment's parsed data as a nested value.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ImageAsset.Fragments {
        // Rewinds again so the fragment read starts at the object's first key whatever the caller
        // already consumed.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ImageAsset.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.ImageAsset.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Polymorphic field: __typename decides whether the episode-specific branch is parsed. Any other
   * type name leaves asVideoTypeEpisodeData null but still produces a VideoTypeData with its type
   * name.
   */
  object VideoTypeData : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.VideoTypeData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.VideoTypeData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the !! checks elsewhere, a missing __typename fails here with IllegalStateException
      // and this message, before any branch is tried.
      check(__typename != null) {
        "__typename was not found"
      }

      var _asVideoTypeEpisodeData: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.AsVideoTypeEpisodeData? = null
      // possibleTypes(...).evaluate is true only when __typename is "VideoTypeEpisodeData"; only
      // then is the object rewound and read again as AsVideoTypeEpisodeData.
      if (possibleTypes("VideoTypeEpisodeData").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _asVideoTypeEpisodeData = AsVideoTypeEpisodeData.fromJson(reader, customScalarAdapters)
      }

      // Built positionally, so the argument order must match the model's constructor: the type
      // name first, then the optional branch.
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.VideoTypeData(
        __typename,
        _asVideoTypeEpisodeData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.VideoTypeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The branch's keys are written only when it was parsed; for other type names, the output
      // object holds just __typename.
      if (value.asVideoTypeEpisodeData != null) {
        AsVideoTypeEpisodeData.toJson(writer, customScalarAdapters, value.asVideoTypeEpisodeData)
      }
    }
  }

  /**
   * Episode branch of VideoTypeData. It reads __typename, rewinds and hands the object to the
   * season-episode video-type fragment adapter, in the same two-pass pattern as ImageAsset, on the
   * same buffered reader.
   */
  object AsVideoTypeEpisodeData : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.AsVideoTypeEpisodeData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.AsVideoTypeEpisodeData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed because the loop above has already moved past the keys the fragment
      // adapter must read.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.AsVideoTypeEpisodeData(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.AsVideoTypeEpisodeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates the whole object to the season-episode video-type fragment adapter and wraps its
     * result.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.AsVideoTypeEpisodeData.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.AsVideoTypeEpisodeData.Fragments {
        // Rewinds once more so the fragment read does not depend on where the previous pass
        // stopped.
        reader.rewind()
        val _seasonEpisodeVideoTypeEpisodeFragment = SeasonEpisodeVideoTypeEpisodeFragmentImpl_ResponseAdapter.SeasonEpisodeVideoTypeEpisodeFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.AsVideoTypeEpisodeData.Fragments(
          seasonEpisodeVideoTypeEpisodeFragment = _seasonEpisodeVideoTypeEpisodeFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.AsVideoTypeEpisodeData.Fragments,
      ) {
        SeasonEpisodeVideoTypeEpisodeFragmentImpl_ResponseAdapter.SeasonEpisodeVideoTypeEpisodeFragment.toJson(writer, customScalarAdapters, value.seasonEpisodeVideoTypeEpisodeFragment)
      }
    }
  }

  /**
   * isBlocked is required, and reason is a nullable ContentBlockReason. A blocked or unblocked
   * item may come with or without a reason, since nothing ties the two together here.
   */
  object VodAvailability : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.VodAvailability> {
    val RESPONSE_NAMES: List<String> = listOf(
      "isBlocked",
      "reason",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.VodAvailability {
      var _isBlocked: Boolean? = null
      var _reason: ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Non-null BooleanAdapter; a missing isBlocked throws at construction through the !!
          // below.
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null reason become Kotlin null instead of being passed to the
          // enum adapter.
          1 -> _reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.VodAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.VodAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Reads __typename, then rewinds and passes the whole object to the analytics tracking fragment
   * adapter, relying on the obj(true) reader from the top-level call.
   */
  object DetailPageAnalyticsMetadata : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.DetailPageAnalyticsMetadata> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.DetailPageAnalyticsMetadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets the fragment adapter read all keys of this object, not just those after
      // __typename.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.DetailPageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename, then the fragment's own keys into the same object, mirroring the two-pass
     * read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.DetailPageAnalyticsMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps the analytics tracking fragment parsed from the rewound object; it has no keys of its
     * own.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.DetailPageAnalyticsMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.DetailPageAnalyticsMetadata.Fragments {
        // Rewinds so the analytics fragment adapter always starts at the object's first key.
        reader.rewind()
        val _analyticsTrackingMetadataFragment = AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.DetailPageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = _analyticsTrackingMetadataFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment.DetailPageAnalyticsMetadata.Fragments,
      ) {
        AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer, customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }
    }
  }
}
