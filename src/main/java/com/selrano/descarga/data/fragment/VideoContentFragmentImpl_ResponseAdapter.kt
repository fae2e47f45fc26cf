/*
 * Converts GraphQL response JSON to and from the VideoContentFragment model and each of its nested
 * objects, with one stateless adapter object per model type. The top-level adapter reads fields by
 * name into nullable locals and delegates each nested object or list to the matching adapter
 * below. Fields that mix in other fragments or vary by concrete type are read through a buffered
 * reader, so that their adapters can rewind and parse the same JSON object more than once. Writing
 * mirrors reading: each adapter emits field names and values in a fixed order, and the enclosing
 * obj() wrapper opens and closes the JSON object.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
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
import com.selrano.descarga.data.type.ContentVertical
import com.selrano.descarga.data.type.ContributorRole
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.VideoType
import com.selrano.descarga.data.type.adapter.ContentBadge_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContentBlockReason_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContentVertical_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContributorRole_ResponseAdapter
import com.selrano.descarga.data.type.adapter.VideoType_ResponseAdapter
import java.util.Date

/**
 * Groups the adapters for the fragment and its nested selections; every member is an object
 * singleton, so the adapters hold no per-call state and can be shared between parses.
 */
public object VideoContentFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the whole fragment; both methods read or write the fields of one JSON object and
   * expect obj() or the caller to handle the surrounding braces.
   */
  public object VideoContentFragment : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment> {
    /**
     * The position of each name is the index matched in the when branches of fromJson, so a new
     * field must be appended here and given a branch with the same index; "dateModified" is index
     * 1, for example, and lands in __dateModified.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "dateModified", "dateReleased", "copyrightYear", "withinPublishWindow", "vodAvailability", "publishWindow", "contentUsage", "ratings", "language", "title", "description", "headline", "keywords", "genres", "contributors", "copyrightNotice", "copyrightOwners", "supplier", "imageAssets", "contentVertical", "videoType", "videoTypeData", "badges", "detailPageAnalyticsMetadata")

    /**
     * Reads fields in whatever order the JSON supplies them, keeping each in a local until the
     * object is exhausted, then builds the model in one call so required fields can be checked
     * together.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.VideoContentFragment {
      // Every local starts null so that a field missing from the JSON can be detected when the
      // model is built.
      var __id: String? = null
      var __dateModified: Date? = null
      var __dateReleased: Date? = null
      var __copyrightYear: Int? = null
      var __withinPublishWindow: Boolean? = null
      var __vodAvailability: com.selrano.descarga.data.fragment.VideoContentFragment.VodAvailability? = null
      var __publishWindow: com.selrano.descarga.data.fragment.VideoContentFragment.PublishWindow? = null
      var __contentUsage: com.selrano.descarga.data.fragment.VideoContentFragment.ContentUsage? = null
      var __ratings: List<com.selrano.descarga.data.fragment.VideoContentFragment.Rating>? = null
      var __language: String? = null
      var __title: String? = null
      var __description: String? = null
      var __headline: String? = null
      var __keywords: List<String>? = null
      var __genres: List<String>? = null
      var __contributors: List<com.selrano.descarga.data.fragment.VideoContentFragment.Contributor>? = null
      var __copyrightNotice: String? = null
      var __copyrightOwners: List<com.selrano.descarga.data.fragment.VideoContentFragment.CopyrightOwner>? = null
      var __supplier: com.selrano.descarga.data.fragment.VideoContentFragment.Supplier? = null
      var __imageAssets: List<com.selrano.descarga.data.fragment.VideoContentFragment.ImageAsset>? = null
      var __contentVertical: ContentVertical? = null
      var __videoType: VideoType? = null
      var __videoTypeData: com.selrano.descarga.data.fragment.VideoContentFragment.VideoTypeData? = null
      var __badges: List<ContentBadge>? = null
      var __detailPageAnalyticsMetadata: com.selrano.descarga.data.fragment.VideoContentFragment.DetailPageAnalyticsMetadata? = null
      // Each pass consumes one known field; the loop ends when selectName returns a value that is
      // not an index into RESPONSE_NAMES.
      while (true) {
        // selectName maps the next field name to its index in RESPONSE_NAMES; if a name occurs
        // twice, the later value overwrites the earlier one in the local.
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null form, so id is required and the only scalar here that is
          // read without nullable().
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The Date adapter is whatever customScalarAdapters has registered for the DateTime
          // scalar; nullable() lets a JSON null produce a null Date without calling that adapter.
          1 -> __dateModified = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> __dateReleased = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> __copyrightYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> __withinPublishWindow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj() without nullable() means vodAvailability must be a JSON object; the wrapper
          // enters and leaves the object around VodAvailability.fromJson.
          5 -> __vodAvailability = VodAvailability.obj().fromJson(reader, customScalarAdapters)
          // publishWindow and contentUsage may be JSON null, which yields a null model field
          // rather than a nested object.
          6 -> __publishWindow = PublishWindow.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> __contentUsage = ContentUsage.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array whose elements are non-null objects; an empty array gives an
          // empty list, which still satisfies the required check below.
          8 -> __ratings = Rating.obj().list().fromJson(reader, customScalarAdapters)
          9 -> __language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> __headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> __keywords = StringAdapter.list().fromJson(reader, customScalarAdapters)
          14 -> __genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          15 -> __contributors = Contributor.obj().list().fromJson(reader, customScalarAdapters)
          16 -> __copyrightNotice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> __copyrightOwners = CopyrightOwner.obj().list().fromJson(reader, customScalarAdapters)
          18 -> __supplier = Supplier.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so that ImageAsset.fromJson can call rewind and read it
          // again for the ImageAssetFragment fields; each element of the array gets its own
          // buffer.
          19 -> __imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          20 -> __contentVertical = ContentVertical_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          21 -> __videoType = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason: VideoTypeData rewinds once per concrete-type check and
          // once more inside the chosen variant's adapter.
          22 -> __videoTypeData = VideoTypeData.obj(true).fromJson(reader, customScalarAdapters)
          23 -> __badges = ContentBadge_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // Buffered so that DetailPageAnalyticsMetadata can rewind and parse the same object as
          // an AnalyticsTrackingMetadataFragment.
          24 -> __detailPageAnalyticsMetadata = DetailPageAnalyticsMetadata.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! marks a field the model requires; if the JSON omitted it, the local is still null
      // and building the model throws NullPointerException, while the nullable fields simply stay
      // null.
      return com.selrano.descarga.data.fragment.VideoContentFragment(
        id = __id!!,
        dateModified = __dateModified,
        dateReleased = __dateReleased,
        copyrightYear = __copyrightYear,
        withinPublishWindow = __withinPublishWindow,
        vodAvailability = __vodAvailability!!,
        publishWindow = __publishWindow,
        contentUsage = __contentUsage,
        ratings = __ratings!!,
        language = __language,
        title = __title,
        description = __description,
        headline = __headline,
        keywords = __keywords!!,
        genres = __genres!!,
        contributors = __contributors!!,
        copyrightNotice = __copyrightNotice,
        copyrightOwners = __copyrightOwners!!,
        supplier = __supplier,
        imageAssets = __imageAssets!!,
        contentVertical = __contentVertical,
        videoType = __videoType!!,
        videoTypeData = __videoTypeData!!,
        badges = __badges!!,
        detailPageAnalyticsMetadata = __detailPageAnalyticsMetadata!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order without beginObject or endObject; the obj()
     * wrapper used by callers supplies those.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment
    ) {
      // Each value is preceded by writer.name, so the name and adapter pairs must stay together
      // when fields are reordered.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("dateModified")
      // Uses the same registered DateTime adapter as fromJson, so a Date written here reads back
      // the same way as long as that adapter is symmetric.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateModified)
      writer.name("dateReleased")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateReleased)
      writer.name("copyrightYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.copyrightYear)
      writer.name("withinPublishWindow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.withinPublishWindow)
      writer.name("vodAvailability")
      // The wrappers on each write call match the ones used for the same field in fromJson, so the
      // written JSON has the shape fromJson expects.
      VodAvailability.obj().toJson(writer, customScalarAdapters, value.vodAvailability)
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
      // obj(true) is kept on the write path to match the read path; the element adapter writes
      // __typename and then the fragment's own fields into the same object.
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters, value.imageAssets)
      writer.name("contentVertical")
      ContentVertical_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.contentVertical)
      writer.name("videoType")
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)
      writer.name("videoTypeData")
      // Writes __typename followed by the fields of whichever concrete-type variant is non-null.
      VideoTypeData.obj(true).toJson(writer, customScalarAdapters, value.videoTypeData)
      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
      writer.name("detailPageAnalyticsMetadata")
      // Last field written; the obj wrapper closes the object after it returns.
      DetailPageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters, value.detailPageAnalyticsMetadata)
    }
  }

  /**
   * Reads and writes the availability object; isBlocked is required, while reason may be absent or
   * null.
   */
  public object VodAvailability : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.VodAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("isBlocked", "reason")

    /**
     * Same select loop as the top-level adapter, with indexes 0 and 1 matching "isBlocked" and
     * "reason".
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.VodAvailability {
      var __isBlocked: Boolean? = null
      var __reason: ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is non-null, so a JSON null here fails instead of being stored.
          0 -> __isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing isBlocked throws NullPointerException at the !!; a missing reason is allowed.
      return com.selrano.descarga.data.fragment.VideoContentFragment.VodAvailability(
        isBlocked = __isBlocked!!,
        reason = __reason
      )
    }

    /**
     * Writes isBlocked and then reason; a null reason is written as JSON null through nullable().
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.VodAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Both dates are optional, so an empty JSON object yields a PublishWindow with two null dates.
   */
  public object PublishWindow : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.PublishWindow> {
    public val RESPONSE_NAMES: List<String> = listOf("endDate", "startDate")

    /**
     * Index 0 is "endDate" and index 1 is "startDate", following RESPONSE_NAMES rather than any
     * chronological order.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.PublishWindow {
      var __endDate: Date? = null
      var __startDate: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both branches look up the DateTime adapter on each call and wrap it with nullable() so
          // a JSON null gives a null Date.
          0 -> __endDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> __startDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoContentFragment.PublishWindow(
        endDate = __endDate,
        startDate = __startDate
      )
    }

    /**
     * Writes endDate before startDate, matching the order in RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.PublishWindow,
    ) {
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
    }
  }

  /**
   * Single optional Boolean; an empty object or a null value both give userDownloadable as null.
   */
  public object ContentUsage : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.ContentUsage> {
    public val RESPONSE_NAMES: List<String> = listOf("userDownloadable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.ContentUsage {
      var __userDownloadable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts true, false or null.
          0 -> __userDownloadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoContentFragment.ContentUsage(
        userDownloadable = __userDownloadable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.ContentUsage,
    ) {
      writer.name("userDownloadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDownloadable)
    }
  }

  /**
   * Every rating field is required, so any one of the three missing from the JSON makes fromJson
   * throw.
   */
  public object Rating : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.Rating> {
    public val RESPONSE_NAMES: List<String> = listOf("ratingSourceLink", "ratingSubValues",
        "ratingValue")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.Rating {
      var __ratingSourceLink: String? = null
      var __ratingSubValues: List<String>? = null
      var __ratingValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both ratingSourceLink and ratingValue use the non-null StringAdapter.
          0 -> __ratingSourceLink = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __ratingSubValues = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> __ratingValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The three !! checks run in argument order, so the first missing field named here is the
      // one that throws.
      return com.selrano.descarga.data.fragment.VideoContentFragment.Rating(
        ratingSourceLink = __ratingSourceLink!!,
        ratingSubValues = __ratingSubValues!!,
        ratingValue = __ratingValue!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.Rating,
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
   * A contributor needs a name and a roles list; roles are decoded element by element through the
   * ContributorRole adapter.
   */
  public object Contributor : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.Contributor> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "roles")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.Contributor {
      var __name: String? = null
      var __roles: List<ContributorRole>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() over the enum adapter turns each JSON array element into a ContributorRole.
          1 -> __roles = ContributorRole_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoContentFragment.Contributor(
        name = __name!!,
        roles = __roles!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.Contributor,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("roles")
      ContributorRole_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.roles)
    }
  }

  /**
   * Unlike Contributor, the owner's name is nullable, so an owner object with no name still
   * decodes.
   */
  public object CopyrightOwner : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.CopyrightOwner> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.CopyrightOwner {
      var __name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing name leaves __name null, which the model accepts.
          0 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoContentFragment.CopyrightOwner(
        name = __name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.CopyrightOwner,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Supplier : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.Supplier> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.Supplier {
      var __name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoContentFragment.Supplier(
        name = __name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.Supplier,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * An image asset carries its __typename plus all fields of ImageAssetFragment, which are parsed
   * from the same JSON object after a rewind.
   */
  public object ImageAsset : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.ImageAsset> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Needs a buffered reader because the object is read twice: once here for __typename and once
     * by the fragment adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.ImageAsset {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered object so the fragment adapter sees every
      // field, not just what follows __typename.
      reader.rewind()
      // Fragments.fromJson rewinds again before parsing, so the rewind above and the one inside
      // both leave it at the start of the object.
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoContentFragment.ImageAsset(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same object, so the output is one
     * flat object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.ImageAsset,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call because the fragment's fields are merged into the
      // current object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private helper that wraps ImageAssetFragment so the model can hold the fragment as one
     * value.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.ImageAsset.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoContentFragment.ImageAsset.Fragments {
        // Rewinds so that the fragment adapter starts from the first field whatever position the
        // reader was left in.
        reader.rewind()
        val __imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoContentFragment.ImageAsset.Fragments(
          imageAssetFragment = __imageAssetFragment
        )
      }

      /**
       * Delegates the whole write to ImageAssetFragment's adapter, which emits its fields into the
       * object already open.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoContentFragment.ImageAsset.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Decodes a value whose fields depend on its concrete GraphQL type, keeping one nullable field
   * per known type.
   */
  public object VideoTypeData : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.VideoTypeData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then for each of the four type names rewinds and parses the whole
     * object with that type's adapter if the name matches.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.VideoTypeData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object has no __typename, since
      // the later type checks depend on it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each variant starts null and is set only if its type check passes; a typename that none of
      // the four checks matches leaves all four null.
      var asVideoTypeSeriesData: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeSeriesData? = null
      // possibleTypes builds a condition that is true when __typename is one of the listed names;
      // for "VideoTypeMovieData" this and the episode check fail, and only the movie branch below
      // parses.
      if (possibleTypes(
           "VideoTypeSeriesData").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
              ) {
        reader.rewind()
        asVideoTypeSeriesData = AsVideoTypeSeriesData.fromJson(reader, customScalarAdapters)
      }

      var asVideoTypeEpisodeData: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeEpisodeData? = null
      if (possibleTypes(
           "VideoTypeEpisodeData").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
              ) {
        reader.rewind()
        asVideoTypeEpisodeData = AsVideoTypeEpisodeData.fromJson(reader, customScalarAdapters)
      }

      var asVideoTypeMovieData: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeMovieData? = null
      if (possibleTypes(
           "VideoTypeMovieData").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
              ) {
        reader.rewind()
        asVideoTypeMovieData = AsVideoTypeMovieData.fromJson(reader, customScalarAdapters)
      }

      var asVideoTypeExtraData: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeExtraData? = null
      if (possibleTypes(
           "VideoTypeExtraData").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
              ) {
        reader.rewind()
        asVideoTypeExtraData = AsVideoTypeExtraData.fromJson(reader, customScalarAdapters)
      }

      // __typename is known non-null here because of the check above, so this !! cannot throw.
      return com.selrano.descarga.data.fragment.VideoContentFragment.VideoTypeData(
        __typename = __typename!!,
        asVideoTypeSeriesData = asVideoTypeSeriesData,
        asVideoTypeEpisodeData = asVideoTypeEpisodeData,
        asVideoTypeMovieData = asVideoTypeMovieData,
        asVideoTypeExtraData = asVideoTypeExtraData
      )
    }

    /**
     * Writes __typename and then only the fields of the non-null variants, each into the same
     * object; when none are set the object holds only __typename.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.VideoTypeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The null checks match the nullable variant fields; each variant adapter writes its own
      // __typename and fragment fields.
      if (value.asVideoTypeSeriesData != null) {
        AsVideoTypeSeriesData.toJson(writer, customScalarAdapters, value.asVideoTypeSeriesData)
      }
      if (value.asVideoTypeEpisodeData != null) {
        AsVideoTypeEpisodeData.toJson(writer, customScalarAdapters, value.asVideoTypeEpisodeData)
      }
      if (value.asVideoTypeMovieData != null) {
        AsVideoTypeMovieData.toJson(writer, customScalarAdapters, value.asVideoTypeMovieData)
      }
      if (value.asVideoTypeExtraData != null) {
        AsVideoTypeExtraData.toJson(writer, customScalarAdapters, value.asVideoTypeExtraData)
      }
    }
  }

  /**
   * Variant for series data: its __typename plus the fields of VideoTypeSeriesFragment, read from
   * the same buffered object.
   */
  public object AsVideoTypeSeriesData : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeSeriesData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeSeriesData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the fragment adapter can read the whole object again; this relies on the reader
      // being buffered by the caller.
      reader.rewind()
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeSeriesData(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeSeriesData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private wrapper that lets the series variant hold VideoTypeSeriesFragment as a single value.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeSeriesData.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeSeriesData.Fragments {
        // A further rewind before the fragment parse, so the fragment adapter starts from the
        // first field of the object.
        reader.rewind()
        val __videoTypeSeriesFragment = VideoTypeSeriesFragmentImpl_ResponseAdapter.VideoTypeSeriesFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeSeriesData.Fragments(
          videoTypeSeriesFragment = __videoTypeSeriesFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeSeriesData.Fragments,
      ) {
        VideoTypeSeriesFragmentImpl_ResponseAdapter.VideoTypeSeriesFragment.toJson(writer, customScalarAdapters, value.videoTypeSeriesFragment)
      }
    }
  }

  /**
   * Episode variant, built the same way as the series variant but delegating to
   * VideoTypeEpisodeFragment.
   */
  public object AsVideoTypeEpisodeData : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeEpisodeData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeEpisodeData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeEpisodeData(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeEpisodeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps VideoTypeEpisodeFragment; fromJson rewinds before parsing and toJson writes its fields
     * into the open object.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeEpisodeData.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeEpisodeData.Fragments {
        reader.rewind()
        val __videoTypeEpisodeFragment = VideoTypeEpisodeFragmentImpl_ResponseAdapter.VideoTypeEpisodeFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeEpisodeData.Fragments(
          videoTypeEpisodeFragment = __videoTypeEpisodeFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeEpisodeData.Fragments,
      ) {
        VideoTypeEpisodeFragmentImpl_ResponseAdapter.VideoTypeEpisodeFragment.toJson(writer,
            customScalarAdapters, value.videoTypeEpisodeFragment)
      }
    }
  }

  /**
   * Movie variant: __typename plus the VideoTypeMovieFragment fields, read with a rewind of the
   * shared buffered reader.
   */
  public object AsVideoTypeMovieData : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeMovieData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeMovieData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeMovieData(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeMovieData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps VideoTypeMovieFragment for the movie variant; it depends on the same buffering as the
     * other variant helpers.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeMovieData.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeMovieData.Fragments {
        reader.rewind()
        val __videoTypeMovieFragment = VideoTypeMovieFragmentImpl_ResponseAdapter.VideoTypeMovieFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeMovieData.Fragments(
          videoTypeMovieFragment = __videoTypeMovieFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeMovieData.Fragments,
      ) {
        VideoTypeMovieFragmentImpl_ResponseAdapter.VideoTypeMovieFragment.toJson(writer,
            customScalarAdapters, value.videoTypeMovieFragment)
      }
    }
  }

  /**
   * Extra-content variant, again __typename plus the fields of one fragment,
   * VideoTypeExtraFragment here.
   */
  public object AsVideoTypeExtraData : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeExtraData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeExtraData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeExtraData(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeExtraData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps VideoTypeExtraFragment; parsing begins with a rewind so all of the object's fields are
     * visible.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeExtraData.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeExtraData.Fragments {
        reader.rewind()
        val __videoTypeExtraFragment = VideoTypeExtraFragmentImpl_ResponseAdapter.VideoTypeExtraFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeExtraData.Fragments(
          videoTypeExtraFragment = __videoTypeExtraFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoContentFragment.AsVideoTypeExtraData.Fragments,
      ) {
        VideoTypeExtraFragmentImpl_ResponseAdapter.VideoTypeExtraFragment.toJson(writer, customScalarAdapters, value.videoTypeExtraFragment)
      }
    }
  }

  /**
   * Analytics metadata carries __typename plus the fields of AnalyticsTrackingMetadataFragment,
   * read from a buffered object.
   */
  public object DetailPageAnalyticsMetadata : Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.DetailPageAnalyticsMetadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoContentFragment.DetailPageAnalyticsMetadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds after the __typename loop so the fragment adapter reads the whole object; the
      // top-level adapter's obj(true) makes this possible.
      reader.rewind()
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoContentFragment.DetailPageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoContentFragment.DetailPageAnalyticsMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private wrapper holding AnalyticsTrackingMetadataFragment as one value of the metadata
     * model.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoContentFragment.DetailPageAnalyticsMetadata.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoContentFragment.DetailPageAnalyticsMetadata.Fragments {
        // Rewinds before delegating so the fragment parse starts at the first field regardless of
        // earlier reads.
        reader.rewind()
        val __analyticsTrackingMetadataFragment =
            AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoContentFragment.DetailPageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = __analyticsTrackingMetadataFragment
        )
      }

      /**
       * Writes the analytics fragment's fields into the object already opened for the metadata,
       * after its __typename.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoContentFragment.DetailPageAnalyticsMetadata.Fragments,
      ) {
        AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer, customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }
    }
  }
}
