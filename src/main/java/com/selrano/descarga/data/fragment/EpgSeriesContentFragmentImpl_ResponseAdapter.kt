/*
 * Converts the JSON of an EpgSeriesContentFragment GraphQL response to and from its Kotlin model,
 * with one Adapter object per nested selection. The top-level fromJson reads fields in whatever
 * order they arrive through selectName and hands each value to a scalar, enum, list or
 * nested-object adapter. It then builds the model and asserts that every non-null field was seen.
 * toJson writes the same fields back in a fixed order. ImageAsset, VideoTypeData and
 * AsVideoTypeEpisodeData read __typename, then rewind the reader so fragment adapters can read the
 * same object again, which is why they are wrapped with obj(true).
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

// Response adapter for EpgSeriesContentFragment
public object EpgSeriesContentFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the root selection. Its field set and nullability must match the data class it
   * builds, because each required field is asserted with !! when the model is constructed.
   */
  public object EpgSeriesContentFragment :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment> {
    /**
     * The position of a name in this list is the index selectName returns and the when branches
     * below match on. Reordering or inserting a name shifts every branch after it; for example,
     * "badges" is index 22.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "dateModified", "dateReleased",
        "copyrightYear", "withinPublishWindow", "publishWindow", "vodAvailability", "contentUsage",
        "ratings", "language", "title", "description", "headline", "keywords", "genres",
        "contributors", "copyrightNotice", "copyrightOwners", "supplier", "imageAssets", "videoType",
        "videoTypeData", "badges")

    /**
     * Reads the fields of an object that the caller or an enclosing obj() wrapper has already
     * opened, so this method never begins or ends the object itself. Fields may arrive in any
     * order, and a key that appears twice keeps the last value read.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment {
      // Every slot starts as null so that absence can be detected afterwards: required ones are
      // checked by !! when the model is built, and optional ones simply stay null.
      var id: String? = null
      var dateModified: Date? = null
      var dateReleased: Date? = null
      var copyrightYear: Int? = null
      var withinPublishWindow: Boolean? = null
      var publishWindow: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.PublishWindow? = null
      var vodAvailability: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.VodAvailability? = null
      var contentUsage: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ContentUsage? = null
      var ratings: List<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Rating>? = null
      var language: String? = null
      var title: String? = null
      var description: String? = null
      var headline: String? = null
      var keywords: List<String>? = null
      var genres: List<String>? = null
      var contributors: List<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Contributor>? = null
      var copyrightNotice: String? = null
      var copyrightOwners: List<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.CopyrightOwner>? = null
      var supplier: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Supplier? = null
      var imageAssets: List<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ImageAsset>? = null
      var videoType: VideoType? = null
      var videoTypeData: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.VideoTypeData? = null
      var badges: List<ContentBadge>? = null
      // Loops until selectName returns an index with no matching branch, which ends the loop at
      // the end of the object; each branch consumes exactly one value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter, so an explicit JSON null fails inside the adapter
          // rather than reaching the !! below.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // DateTime is a custom scalar: the adapter registered for it in customScalarAdapters
          // turns the JSON value into a java.util.Date. The nullable() wrapper passes a JSON null
          // through as null without calling that adapter.
          1 -> dateModified = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> dateReleased = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> copyrightYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> withinPublishWindow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // publishWindow may be null or an object. obj() opens and closes the object around
          // PublishWindow.fromJson, which only reads the fields inside.
          5 -> publishWindow = PublishWindow.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          // There is no nullable() here, so vodAvailability must be a JSON object, and if the key
          // is absent the !! at construction throws.
          6 -> vodAvailability = VodAvailability.obj()
              .fromJson(reader, customScalarAdapters)
          7 -> contentUsage = ContentUsage.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the element adapter to each entry. The list
          // itself is required, but an empty array is accepted and yields an empty list.
          8 -> ratings = Rating.obj()
              .list().fromJson(reader, customScalarAdapters)
          9 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // keywords and genres are non-null lists of non-null strings, so a null element fails
          // while reading.
          13 -> keywords = StringAdapter.list().fromJson(reader, customScalarAdapters)
          14 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          15 -> contributors = Contributor.obj()
              .list().fromJson(reader, customScalarAdapters)
          16 -> copyrightNotice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> copyrightOwners = CopyrightOwner.obj()
              .list().fromJson(reader, customScalarAdapters)
          18 -> supplier = Supplier.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole image object before ImageAsset reads it. This is needed
          // because ImageAsset and its Fragments adapter call reader.rewind() to read the same
          // object more than once.
          19 -> imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          // videoType is an enum read by its own adapter; it has no nullable() wrapper and is
          // required at construction.
          20 -> videoType = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as imageAssets: VideoTypeData reads __typename, then
          // rewinds to parse the type-specific part.
          21 -> videoTypeData = VideoTypeData.obj(
              true).fromJson(reader, customScalarAdapters)
          22 -> badges = ContentBadge_ResponseAdapter
              .list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the model. Each !! throws a NullPointerException if that required key never
      // appeared; for example, a response without "genres" fails here even if every other field
      // was read.
      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment(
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
        imageAssets = imageAssets!!,
        videoType = videoType!!,
        videoTypeData = videoTypeData!!,
        badges = badges!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order as name/value pairs into an object the caller has
     * already begun. Nullable fields are written as JSON null rather than omitted, so every key of
     * the root fragment appears in the output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("dateModified")
      // Uses the same registered DateTime adapter as fromJson, so reading and writing a date go
      // through one conversion.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateModified)
      writer.name("dateReleased")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateReleased)
      writer.name("copyrightYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.copyrightYear)
      writer.name("withinPublishWindow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.withinPublishWindow)
      writer.name("publishWindow")
      PublishWindow.obj()
          .nullable().toJson(writer, customScalarAdapters, value.publishWindow)
      writer.name("vodAvailability")
      // Written without nullable(), matching the required vodAvailability read in fromJson.
      VodAvailability.obj().toJson(writer, customScalarAdapters, value.vodAvailability)
      writer.name("contentUsage")
      ContentUsage.obj()
          .nullable().toJson(writer, customScalarAdapters, value.contentUsage)
      writer.name("ratings")
      Rating.obj()
          .list().toJson(writer, customScalarAdapters, value.ratings)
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
      Contributor.obj()
          .list().toJson(writer, customScalarAdapters, value.contributors)
      writer.name("copyrightNotice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.copyrightNotice)
      writer.name("copyrightOwners")
      CopyrightOwner.obj()
          .list().toJson(writer, customScalarAdapters, value.copyrightOwners)
      writer.name("supplier")
      Supplier.obj().nullable().toJson(writer, customScalarAdapters, value.supplier)
      writer.name("imageAssets")
      // Writes each image as its __typename followed by the fields its fragment adapter emits,
      // using the same obj(true) wrapping as the read side.
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters, value.imageAssets)
      writer.name("videoType")
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)
      writer.name("videoTypeData")
      VideoTypeData.obj(true).toJson(writer, customScalarAdapters, value.videoTypeData)
      writer.name("badges")
      // badges is written as an array of enum values, matching the required list read in fromJson.
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Adapter for the optional publish window. Both dates are optional, so an empty object {} gives
   * a PublishWindow whose endDate and startDate are null.
   */
  public object PublishWindow :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.PublishWindow> {
    /**
     * endDate comes before startDate, and the branches 0 and 1 below depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("endDate", "startDate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment.PublishWindow {
      var endDate: Date? = null
      var startDate: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> endDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> startDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is asserted here, because both fields of this model accept null.
      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.PublishWindow(
        endDate = endDate,
        startDate = startDate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.PublishWindow,
    ) {
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
    }
  }

  /**
   * Adapter for VOD availability, where isBlocked is required and reason is an optional enum.
   */
  public object VodAvailability :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.VodAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("isBlocked", "reason")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment.VodAvailability {
      var isBlocked: Boolean? = null
      var reason: ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is non-null, so a JSON null for isBlocked fails while reading, and a
          // missing key fails at the !! below.
          0 -> isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // reason may be null; for example, {"isBlocked": false, "reason": null} produces
          // VodAvailability(false, null).
          1 -> reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.VodAvailability(
        isBlocked = isBlocked!!,
        reason = reason
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.VodAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Adapter for content usage, which holds one optional flag.
   */
  public object ContentUsage :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ContentUsage> {
    public val RESPONSE_NAMES: List<String> = listOf("userDownloadable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ContentUsage {
      // Left null both when the key is absent and when the value is JSON null; the model does not
      // distinguish the two.
      var userDownloadable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userDownloadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ContentUsage(
        userDownloadable = userDownloadable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ContentUsage,
    ) {
      writer.name("userDownloadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDownloadable)
    }
  }

  /**
   * Adapter for one rating entry, whose three fields are all required. A null or missing field
   * fails the whole Rating, and with it the ratings list and the root fragment.
   */
  public object Rating :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Rating> {
    public val RESPONSE_NAMES: List<String> = listOf("ratingSourceLink", "ratingSubValues",
        "ratingValue")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Rating {
      var ratingSourceLink: String? = null
      var ratingSubValues: List<String>? = null
      var ratingValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ratingSourceLink = StringAdapter.fromJson(reader, customScalarAdapters)
          // ratingSubValues must be an array of non-null strings, and it may be empty.
          1 -> ratingSubValues = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> ratingValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! here turns a missing key into a NullPointerException, for example a rating object
      // without "ratingValue".
      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Rating(
        ratingSourceLink = ratingSourceLink!!,
        ratingSubValues = ratingSubValues!!,
        ratingValue = ratingValue!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Rating,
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
   * Adapter for a contributor. name is required, and roles is a required list of ContributorRole
   * enum values read through that enum's adapter.
   */
  public object Contributor :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Contributor> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "roles")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Contributor {
      var name: String? = null
      var roles: List<ContributorRole>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null name fails inside StringAdapter, and a missing one fails at the !! below.
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> roles = ContributorRole_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Contributor(
        name = name!!,
        roles = roles!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Contributor,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("roles")
      ContributorRole_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.roles)
    }
  }

  /**
   * Unlike Contributor, the name here is nullable, so {} and {"name": null} both give an owner
   * with a null name.
   */
  public object CopyrightOwner :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.CopyrightOwner> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment.CopyrightOwner {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.CopyrightOwner(
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.CopyrightOwner,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Supplier :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Supplier> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Supplier {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Supplier(
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.Supplier,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for an image entry that has no fields of its own besides __typename. Its content lives
   * in ImageAssetFragment, which is parsed from the same JSON object.
   */
  public object ImageAsset :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ImageAsset> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ImageAsset {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the buffered object so the fragment adapter sees every field,
      // including those not in RESPONSE_NAMES. This works only because the root adapter wraps
      // ImageAsset in obj(true).
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename is required. If the object lacks it, the !! throws after the fragment has
      // already been parsed.
      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ImageAsset(__typename!!, fragments)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ImageAsset,
    ) {
      // Writes __typename, then lets the fragment adapter add its fields to the same object,
      // mirroring how fromJson reads one object twice.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private helper that maps the rewound object to the model of ImageAssetFragment; it is
     * reached only through ImageAsset.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ImageAsset.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ImageAsset.Fragments {
        // Rewinds again so the fragment adapter always starts from the first field, whatever the
        // caller has already read.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ImageAsset.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.ImageAsset.Fragments,
      ) {
        // Adds the fragment's fields to the object that ImageAsset's caller opened; it writes no
        // braces of its own.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Adapter for a polymorphic field. It always records the concrete __typename, and it fills the
   * AsVideoTypeEpisodeData branch only when that type applies.
   */
  public object VideoTypeData :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.VideoTypeData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment.VideoTypeData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, a missing __typename fails with an IllegalStateException and
      // this message, before any type check runs.
      check(__typename != null) {
        "__typename was not found"
      }
      var asVideoTypeEpisodeData: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.AsVideoTypeEpisodeData? = null
      // evaluate checks whether __typename is among the listed possible types. A __typename of
      // "VideoTypeEpisodeData" matches, and the object is parsed a second time as
      // AsVideoTypeEpisodeData; any other name leaves that field null and keeps only __typename.
      if (possibleTypes("VideoTypeEpisodeData").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The rewind is needed because the loop above has already consumed the object's fields.
        reader.rewind()
        asVideoTypeEpisodeData = AsVideoTypeEpisodeData.fromJson(reader, customScalarAdapters)
      }

      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.VideoTypeData(
        __typename = __typename,
        asVideoTypeEpisodeData = asVideoTypeEpisodeData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.VideoTypeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the type-specific part only when the episode branch was parsed, so a value of
      // another type is written as just its __typename.
      if (value.asVideoTypeEpisodeData != null) {
        AsVideoTypeEpisodeData.toJson(writer, customScalarAdapters, value.asVideoTypeEpisodeData)
      }
    }
  }

  /**
   * Adapter for the VideoTypeEpisodeData case. Like ImageAsset, it reads __typename and then hands
   * the rest of the same rewound object to a fragment adapter.
   */
  public object AsVideoTypeEpisodeData :
      Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.AsVideoTypeEpisodeData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgSeriesContentFragment.AsVideoTypeEpisodeData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs a rewindable reader, which it gets from VideoTypeData through the obj(true) wrapper
      // on videoTypeData.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // When reached from VideoTypeData, __typename has already been checked on the same object,
      // so the !! fails only if this adapter is used on an object without it.
      return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.AsVideoTypeEpisodeData(__typename!!, fragments)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.AsVideoTypeEpisodeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private helper that maps the episode object to the model of
     * EpgVideoTypeEpisodeSmallFragment.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.EpgSeriesContentFragment.AsVideoTypeEpisodeData.Fragments> {
      public override
          fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.EpgSeriesContentFragment.AsVideoTypeEpisodeData.Fragments {
        // Rewinds so the fragment adapter reads from the first field, independent of what
        // AsVideoTypeEpisodeData consumed.
        reader.rewind()
        val epgVideoTypeEpisodeSmallFragment = EpgVideoTypeEpisodeSmallFragmentImpl_ResponseAdapter.EpgVideoTypeEpisodeSmallFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgSeriesContentFragment.AsVideoTypeEpisodeData.Fragments(
          epgVideoTypeEpisodeSmallFragment = epgVideoTypeEpisodeSmallFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.EpgSeriesContentFragment.AsVideoTypeEpisodeData.Fragments,
      ) {
        // Writes the fragment's fields into the same object the caller opened, without adding
        // braces of its own.
        EpgVideoTypeEpisodeSmallFragmentImpl_ResponseAdapter.EpgVideoTypeEpisodeSmallFragment.toJson(writer, customScalarAdapters, value.epgVideoTypeEpisodeSmallFragment)
      }
    }
  }
}
