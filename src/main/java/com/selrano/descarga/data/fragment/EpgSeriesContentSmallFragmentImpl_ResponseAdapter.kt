/*
 * Converts the JSON of a GraphQL response into the EpgSeriesContentSmallFragment model and back,
 * with one adapter object for each selected object type. The root adapter walks the response keys
 * and hands each nested object, list or scalar to the matching child adapter. It then builds the
 * model, and every required field must have been seen by that point. Writing goes the other way,
 * emitting each field name followed by its value in one fixed order. The videoTypeData branch is
 * polymorphic: it reads __typename first, then rewinds a buffered reader and rereads the same
 * object through an inline-fragment adapter and then the shared EpgVideoTypeEpisodeBasicFragment
 * adapter.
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
 * Serves only as a namespace. Each nested object holds nothing but an immutable name list, so one
 * instance serves every call.
 */
public object EpgSeriesContentSmallFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the fragment's root object. fromJson expects the reader to be inside the object
   * already, and toJson writes only name/value pairs, so the caller opens and closes the braces.
   */
  public object EpgSeriesContentSmallFragment :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment> {
    /**
     * A name's position in this list is the index that selectName returns and that the when
     * branches below match on. Adding, removing or reordering a name means renumbering those
     * branches; for example "dateModified" is 1 and "badges" is 21.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "dateModified", "dateReleased",
        "copyrightYear", "withinPublishWindow", "publishWindow", "vodAvailability", "contentUsage",
        "ratings", "language", "title", "description", "headline", "keywords", "genres",
        "contributors", "copyrightNotice", "copyrightOwners", "supplier", "videoType",
        "videoTypeData", "badges")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment {
      // Every local starts as null so that a missing key can be detected. Optional fields stay
      // null, while required ones fail at the !! when the model is built.
      var id: String? = null
      var dateModified: Date? = null
      var dateReleased: Date? = null
      var copyrightYear: Int? = null
      var withinPublishWindow: Boolean? = null
      var publishWindow: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.PublishWindow? = null
      var vodAvailability: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.VodAvailability? = null
      var contentUsage: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.ContentUsage? = null
      var ratings: List<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Rating>? = null
      var language: String? = null
      var title: String? = null
      var description: String? = null
      var headline: String? = null
      var keywords: List<String>? = null
      var genres: List<String>? = null
      var contributors: List<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Contributor>? = null
      var copyrightNotice: String? = null
      var copyrightOwners: List<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.CopyrightOwner>? = null
      var supplier: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Supplier? = null
      var videoType: VideoType? = null
      var videoTypeData: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.VideoTypeData? = null
      var badges: List<ContentBadge>? = null

      // Keys may arrive in any order. The loop runs until selectName returns an index outside the
      // listed branches, as at the end of the object. If an index comes up twice, the later value
      // overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter, unlike the text fields further down, which use
          // NullableStringAdapter and accept a JSON null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Dates go through whatever adapter this CustomScalarAdapters instance has registered
          // for the DateTime scalar. The nullable() wrapper turns a JSON null into a null Date, so
          // the null never reaches that adapter.
          1 -> dateModified = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> dateReleased = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> copyrightYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> withinPublishWindow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> publishWindow = PublishWindow.obj().nullable().fromJson(reader, customScalarAdapters)
          // vodAvailability has no nullable() wrapper, so this object must be present and
          // non-null. obj() consumes the surrounding braces and hands the fields to
          // VodAvailability.
          6 -> vodAvailability = VodAvailability.obj().fromJson(reader, customScalarAdapters)
          7 -> contentUsage = ContentUsage.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the element adapter to each entry. An empty
          // array yields an empty list, which passes the !! check below.
          8 -> ratings = Rating.obj().list().fromJson(reader, customScalarAdapters)
          9 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The element adapter is the non-null StringAdapter, so each keyword must be a string.
          // keywords and genres are both required lists.
          13 -> keywords = StringAdapter.list().fromJson(reader, customScalarAdapters)
          14 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          15 -> contributors = Contributor.obj().list().fromJson(reader, customScalarAdapters)
          16 -> copyrightNotice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> copyrightOwners = CopyrightOwner.obj().list().fromJson(reader, customScalarAdapters)
          18 -> supplier = Supplier.obj().nullable().fromJson(reader, customScalarAdapters)
          19 -> videoType = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole videoTypeData object in memory. VideoTypeData.fromJson
          // calls reader.rewind() to read the same fields a second time, and that rewind relies on
          // this buffer.
          20 -> videoTypeData = VideoTypeData.obj(true).fromJson(reader, customScalarAdapters)
          21 -> badges = ContentBadge_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! turns a required field that never appeared into a NullPointerException at this
      // point, after the whole object has been consumed. Fields without !! are optional in the
      // model.
      return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment(
        id = id!!,
        dateModified = dateModified,
        dateReleased = dateReleased,
        copyrightYear = copyrightYear,
        withinPublishWindow = withinPublishWindow,
        publishWindow = publishWindow,
        vodAvailability = vodAvailability!!,
        contentUsage = contentUsage,
        ratings = ratings!!,
        language = language,
        title = title,
        description = description,
        headline = headline,
        keywords = keywords!!,
        genres = genres!!,
        contributors = contributors!!,
        copyrightNotice = copyrightNotice,
        copyrightOwners = copyrightOwners!!,
        supplier = supplier,
        videoType = videoType!!,
        videoTypeData = videoTypeData!!,
        badges = badges!!
      )
    }

    /**
     * Writes the same 22 fields in RESPONSE_NAMES order, each as a name followed by its value.
     * Optional fields that are null are written as JSON null, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment,
    ) {
      // Each writer.name call is paired with exactly one value write. Keep them in pairs when
      // adding or removing fields.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("dateModified")
      // Uses the same registered DateTime adapter as fromJson, so a value that is read and written
      // back passes through one scalar conversion in each direction.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateModified)
      writer.name("dateReleased")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateReleased)
      writer.name("copyrightYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.copyrightYear)
      writer.name("withinPublishWindow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.withinPublishWindow)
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
      writer.name("videoType")
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)
      writer.name("videoTypeData")
      // Uses the same buffered wrapper as reading. VideoTypeData.toJson appends the
      // inline-fragment fields after the typename when they are present.
      VideoTypeData.obj(true).toJson(writer, customScalarAdapters, value.videoTypeData)
      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Adapter for publishWindow. Both dates are optional, so an empty object yields a PublishWindow
   * with both dates null.
   */
  public object PublishWindow :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.PublishWindow> {
    public val RESPONSE_NAMES: List<String> = listOf("endDate", "startDate")

    /**
     * Uses the same key-matching loop as the root adapter, with endDate as index 0 and startDate
     * as index 1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.PublishWindow {
      var endDate: Date? = null
      var startDate: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> endDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> startDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.PublishWindow(
        endDate = endDate,
        startDate = startDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.PublishWindow,
    ) {
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
    }
  }

  /**
   * Adapter for vodAvailability, where isBlocked is required and reason is an optional
   * ContentBlockReason enum value.
   */
  public object VodAvailability :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.VodAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("isBlocked", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.VodAvailability {
      var isBlocked: Boolean? = null
      var reason: ContentBlockReason? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isBlocked uses the non-null BooleanAdapter. If the key is absent, the value stays null
          // and the !! below fails.
          0 -> isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // reason needs no !!: a missing reason key and a JSON null both give a null reason.
      return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.VodAvailability(
        isBlocked = isBlocked!!,
        reason = reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.VodAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Adapter for contentUsage, whose single field is optional. An object without a userDownloadable
   * key reads as ContentUsage(userDownloadable = null).
   */
  public object ContentUsage :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.ContentUsage> {
    public val RESPONSE_NAMES: List<String> = listOf("userDownloadable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.ContentUsage {
      var userDownloadable: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userDownloadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.ContentUsage(
        userDownloadable = userDownloadable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.ContentUsage,
    ) {
      writer.name("userDownloadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDownloadable)
    }
  }

  /**
   * Adapter for each entry of the ratings array. All three fields are required, so a rating that
   * lacks any of them fails the whole parse.
   */
  public object Rating :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Rating> {
    public val RESPONSE_NAMES: List<String> = listOf("ratingSourceLink", "ratingSubValues",
        "ratingValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Rating {
      var ratingSourceLink: String? = null
      var ratingSubValues: List<String>? = null
      var ratingValue: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "ratingSourceLink" is index 0, "ratingSubValues" is 1 and "ratingValue" is 2,
          // following the order of RESPONSE_NAMES.
          0 -> ratingSourceLink = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ratingSubValues = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> ratingValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Rating(
        ratingSourceLink = ratingSourceLink!!,
        ratingSubValues = ratingSubValues!!,
        ratingValue = ratingValue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Rating,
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
   * Adapter for each entry of contributors: a required name and a required list of ContributorRole
   * enum values. An empty roles array is accepted.
   */
  public object Contributor :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Contributor> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "roles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Contributor {
      var name: String? = null
      var roles: List<ContributorRole>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> roles = ContributorRole_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Contributor(
        name = name!!,
        roles = roles!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Contributor,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("roles")
      ContributorRole_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.roles)
    }
  }

  public object CopyrightOwner :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.CopyrightOwner> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.CopyrightOwner {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.CopyrightOwner(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.CopyrightOwner,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Supplier :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Supplier> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Supplier {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Supplier(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.Supplier,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the polymorphic videoTypeData object. It always records __typename, and it fills
   * asVideoTypeEpisodeData only when that typename matches the VideoTypeEpisodeData type
   * condition.
   */
  public object VideoTypeData :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.VideoTypeData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.VideoTypeData {
      // Only __typename is selected here. The object's other keys are left for the inline-fragment
      // pass after the rewind.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename decides which model is built. A missing key therefore throws an
      // IllegalStateException with this message, not the later NullPointerException that the other
      // adapters rely on.
      check(__typename != null) {
        "__typename was not found"
      }

      var asVideoTypeEpisodeData: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.AsVideoTypeEpisodeData? = null
      // possibleTypes builds a condition that holds when __typename is one of the listed names.
      // For example, "VideoTypeEpisodeData" matches, while any other typename leaves
      // asVideoTypeEpisodeData null.
      if (possibleTypes("VideoTypeEpisodeData").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved past the keys it read. This resets the reader to the
        // start of the buffered object so that AsVideoTypeEpisodeData can read it from the
        // beginning.
        reader.rewind()
        asVideoTypeEpisodeData = AsVideoTypeEpisodeData.fromJson(reader, customScalarAdapters)
      }
      return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.VideoTypeData(
        __typename = __typename,
        asVideoTypeEpisodeData = asVideoTypeEpisodeData
      )
    }

    /**
     * Writes __typename, then writes the inline fragment's fields into the same object only for
     * the episode case. On any other branch, only the typename is written.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.VideoTypeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null asVideoTypeEpisodeData means the typename did not match during reading, so nothing
      // more is written.
      if (value.asVideoTypeEpisodeData != null) {
        AsVideoTypeEpisodeData.toJson(writer, customScalarAdapters,
            value.asVideoTypeEpisodeData)
      }
    }
  }

  /**
   * Reads the episode branch: it takes __typename itself and passes the same object on to
   * Fragments, which supplies the EpgVideoTypeEpisodeBasicFragment data.
   */
  public object AsVideoTypeEpisodeData :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.AsVideoTypeEpisodeData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.AsVideoTypeEpisodeData {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding again lets the fragment adapter see every key of the object, including those the
      // loop above did not select.
      reader.rewind()
      // Fragments holds the spread fragment's data as its own value instead of merging those
      // fields into this class.
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.AsVideoTypeEpisodeData(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    /**
     * Writes __typename, then lets Fragments append the episode fragment's fields. The enclosing
     * object is opened and closed by the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.AsVideoTypeEpisodeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private wrapper for the single spread fragment. It has no name list because it reads nothing
     * itself and hands the whole object to the fragment's own adapter.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.AsVideoTypeEpisodeData.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.AsVideoTypeEpisodeData.Fragments {
        // Resets the reader once more so the fragment adapter starts at the first key, whatever
        // the caller has read before.
        reader.rewind()
        // The fragment's fields come from the same buffered JSON object that already supplied
        // __typename.
        val epgVideoTypeEpisodeBasicFragment = EpgVideoTypeEpisodeBasicFragmentImpl_ResponseAdapter.EpgVideoTypeEpisodeBasicFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.AsVideoTypeEpisodeData.Fragments(
          epgVideoTypeEpisodeBasicFragment = epgVideoTypeEpisodeBasicFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment.AsVideoTypeEpisodeData.Fragments,
      ) {
        // Delegates writing to the fragment adapter, which adds its fields to the object that
        // already holds __typename.
        EpgVideoTypeEpisodeBasicFragmentImpl_ResponseAdapter.EpgVideoTypeEpisodeBasicFragment.toJson(writer, customScalarAdapters, value.epgVideoTypeEpisodeBasicFragment)
      }
    }
  }
}
