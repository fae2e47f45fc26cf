/*
 * Converts a video's GraphQL response JSON into VideoBasicFragment objects and writes those
 * objects back as JSON, using Apollo's Adapter contract. The top adapter reads the video's fields
 * by index from RESPONSE_NAMES and hands each nested object to the sibling adapter for that shape.
 * It wraps those adapters in obj(), nullable() and list() to match whether a field may be null or
 * repeated. Each fromJson keeps one local per field, fills it as names arrive in any order, and
 * builds the result only after the object is read. Image assets get a second pass over a buffered
 * object, so a shared fragment adapter can parse the same fields.
 */
package com.selrano.descarga.data.fragment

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
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.VideoType
import com.selrano.descarga.data.type.adapter.ContentBadge_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContentBlockReason_ResponseAdapter
import com.selrano.descarga.data.type.adapter.VideoType_ResponseAdapter
import java.util.Date

/**
 * Groups one adapter per object shape in the fragment; the nested ones are reached only through
 * the top adapter or through each other.
 */
public object VideoBasicFragmentImpl_ResponseAdapter {
  public object VideoBasicFragment :
      Adapter<com.selrano.descarga.data.fragment.VideoBasicFragment> {
    /**
     * A field's position here is the index that selectName returns and that the when branches in
     * fromJson match, so reordering or inserting a name means renumbering those branches; for
     * example "videoType" sits at 17 and is read by the branch for 17.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "dateModified", "dateReleased",
        "copyrightYear", "publishWindow", "vodAvailability", "contentUsage", "ratings", "language",
        "title", "description", "headline", "keywords", "copyrightNotice", "copyrightOwners",
        "supplier", "imageAssets", "videoType", "genres", "badges")

    /**
     * Reads the pairs of an object the caller has already opened and will close. Fields may arrive
     * in any order: a payload of {"title":null,"id":"v1",...} sets _title through branch 9 first
     * and _id through branch 0 next, and names outside RESPONSE_NAMES set nothing.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoBasicFragment {
      // Every local starts null, so a field absent from the JSON stays null; nullable fields pass
      // that on as is, while required ones reach the !! in the constructor call below.
      var _id: String? = null
      var _dateModified: Date? = null
      var _dateReleased: Date? = null
      var _copyrightYear: Int? = null
      var _publishWindow: com.selrano.descarga.data.fragment.VideoBasicFragment.PublishWindow? = null
      var _vodAvailability: com.selrano.descarga.data.fragment.VideoBasicFragment.VodAvailability? = null
      var _contentUsage: com.selrano.descarga.data.fragment.VideoBasicFragment.ContentUsage? = null
      var _ratings: List<com.selrano.descarga.data.fragment.VideoBasicFragment.Rating>? = null
      var _language: String? = null
      var _title: String? = null
      var _description: String? = null
      var _headline: String? = null
      var _keywords: List<String>? = null
      var _copyrightNotice: String? = null
      var _copyrightOwners: List<com.selrano.descarga.data.fragment.VideoBasicFragment.CopyrightOwner>? = null
      var _supplier: com.selrano.descarga.data.fragment.VideoBasicFragment.Supplier? = null
      var _imageAssets: List<com.selrano.descarga.data.fragment.VideoBasicFragment.ImageAsset>? = null
      var __videoType: VideoType? = null
      var _genres: List<String>? = null
      var _badges: List<ContentBadge>? = null
      // Loops once per wanted field; when selectName yields an index outside 0..19, the loop ends
      // and the object is taken as read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // DateTime is a custom scalar, so its adapter comes from customScalarAdapters as
          // registered for java.util.Date, and nullable() lets a JSON null through as a null Date.
          1 -> _dateModified = customScalarAdapters.responseAdapterFor<Date>(DateTime.type)
              .nullable().fromJson(reader, customScalarAdapters)
          2 -> _dateReleased = customScalarAdapters.responseAdapterFor<Date>(DateTime.type)
              .nullable().fromJson(reader, customScalarAdapters)
          3 -> _copyrightYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _publishWindow = PublishWindow.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Unlike the neighboring object fields, this one has no nullable(), which matches the !!
          // below that makes vodAvailability required.
          5 -> _vodAvailability = VodAvailability.obj().fromJson(reader, customScalarAdapters)
          6 -> _contentUsage = ContentUsage.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // list() reads a JSON array element by element, and obj() opens and closes each Rating
          // object; neither the list nor its elements go through nullable().
          7 -> _ratings = Rating.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _keywords = StringAdapter.list().fromJson(reader, customScalarAdapters)
          13 -> _copyrightNotice = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          14 -> _copyrightOwners = CopyrightOwner.obj().list().fromJson(reader,
              customScalarAdapters)
          15 -> _supplier = Supplier.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole image asset object so ImageAsset.fromJson can rewind and
          // read it a second time for its fragment.
          16 -> _imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          // Enum values go through the generated VideoType adapter rather than StringAdapter, so
          // the mapping of each JSON string is decided there.
          17 -> __videoType = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          18 -> _genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          19 -> _badges = ContentBadge_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoBasicFragment(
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
        imageAssets = _imageAssets!!,
        videoType = __videoType!!,
        genres = _genres!!,
        badges = _badges!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, each with the same adapter chain that
     * fromJson uses, so output read back by fromJson yields equal values; it emits only name and
     * value pairs and leaves opening and closing the object to the caller.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoBasicFragment,
    ) {
      // Every name is written unconditionally before its value, so nullable fields still appear in
      // the output, as an explicit JSON null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("dateModified")
      // The date adapter is looked up again for writing, so the DateTime adapter registered in
      // customScalarAdapters governs both directions.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.dateModified)

      writer.name("dateReleased")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.dateReleased)

      writer.name("copyrightYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.copyrightYear)

      writer.name("publishWindow")
      PublishWindow.obj().nullable().toJson(writer, customScalarAdapters, value.publishWindow)

      writer.name("vodAvailability")
      VodAvailability.obj().toJson(writer, customScalarAdapters, value.vodAvailability)

      writer.name("contentUsage")
      ContentUsage.obj().nullable().toJson(writer, customScalarAdapters, value.contentUsage)

      writer.name("ratings")
      // An empty ratings list is written as [], and for each element obj() opens and closes one
      // object around the Rating adapter's pairs.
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

      writer.name("imageAssets")
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters, value.imageAssets)

      writer.name("videoType")
      // The counterpart of the read in branch 17, through the same enum adapter.
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)

      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Reads a window of two optional dates; both may be null or missing, and the result has no
   * required fields.
   */
  public object PublishWindow :
      Adapter<com.selrano.descarga.data.fragment.VideoBasicFragment.PublishWindow> {
    public val RESPONSE_NAMES: List<String> = listOf("endDate", "startDate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoBasicFragment.PublishWindow {
      var _endDate: Date? = null
      var _startDate: Date? = null
      // Same selectName loop as the top adapter, with index 0 for endDate and 1 for startDate.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _endDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type)
              .nullable().fromJson(reader, customScalarAdapters)
          1 -> _startDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type)
              .nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoBasicFragment.PublishWindow(
        endDate = _endDate,
        startDate = _startDate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoBasicFragment.PublishWindow,
    ) {
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.endDate)

      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.startDate)
    }
  }

  /**
   * Reads the block state for video on demand: isBlocked is required, while reason may be null.
   */
  public object VodAvailability :
      Adapter<com.selrano.descarga.data.fragment.VideoBasicFragment.VodAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("isBlocked", "reason")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoBasicFragment.VodAvailability {
      var _isBlocked: Boolean? = null
      var _reason: ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter carries no nullable() wrapper, in line with the !! below that requires
          // isBlocked.
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null gives a null reason whatever
          // isBlocked holds; the code does not tie the two fields together.
          1 -> _reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object missing isBlocked throws at this !!, though reason alone may be absent.
      return com.selrano.descarga.data.fragment.VideoBasicFragment.VodAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoBasicFragment.VodAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)

      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.reason)
    }
  }

  /**
   * ContentUsage carries one optional flag; an object with no userDownloadable field yields
   * ContentUsage(userDownloadable = null).
   */
  public object ContentUsage :
      Adapter<com.selrano.descarga.data.fragment.VideoBasicFragment.ContentUsage> {
    public val RESPONSE_NAMES: List<String> = listOf("userDownloadable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoBasicFragment.ContentUsage {
      var _userDownloadable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userDownloadable = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoBasicFragment.ContentUsage(
        userDownloadable = _userDownloadable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoBasicFragment.ContentUsage,
    ) {
      writer.name("userDownloadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDownloadable)
    }
  }

  /**
   * All three Rating fields are required: a rating object missing ratingValue, ratingSubValues or
   * ratingSourceLink fails at the !! when it is built.
   */
  public object Rating : Adapter<com.selrano.descarga.data.fragment.VideoBasicFragment.Rating> {
    public val RESPONSE_NAMES: List<String> = listOf("ratingValue", "ratingSubValues",
        "ratingSourceLink")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoBasicFragment.Rating {
      var _ratingValue: String? = null
      var _ratingSubValues: List<String>? = null
      var _ratingSourceLink: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ratingValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ratingSubValues = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          2 -> _ratingSourceLink = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ratingSubValues must be present as a list but may be empty; an empty JSON array yields an
      // empty list, not null.
      return com.selrano.descarga.data.fragment.VideoBasicFragment.Rating(
        ratingValue = _ratingValue!!,
        ratingSubValues = _ratingSubValues!!,
        ratingSourceLink = _ratingSourceLink!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoBasicFragment.Rating,
    ) {
      writer.name("ratingValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingValue)

      writer.name("ratingSubValues")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.ratingSubValues)

      writer.name("ratingSourceLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingSourceLink)
    }
  }

  public object CopyrightOwner :
      Adapter<com.selrano.descarga.data.fragment.VideoBasicFragment.CopyrightOwner> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoBasicFragment.CopyrightOwner {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null name gives an owner whose name is null; the enclosing list still
          // keeps that element.
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoBasicFragment.CopyrightOwner(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoBasicFragment.CopyrightOwner,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Supplier is read as a single object; its field in the parent is nullable too, so the whole
   * supplier can be absent as well as its name.
   */
  public object Supplier :
      Adapter<com.selrano.descarga.data.fragment.VideoBasicFragment.Supplier> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoBasicFragment.Supplier {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoBasicFragment.Supplier(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoBasicFragment.Supplier,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads an image asset in two passes over the same buffered object: first only __typename, then
   * the whole object again through the image asset fragment adapter. It relies on the parent
   * reading it with obj(true); without that buffering, the rewind calls would have nothing to go
   * back to.
   */
  public object ImageAsset :
      Adapter<com.selrano.descarga.data.fragment.VideoBasicFragment.ImageAsset> {
    /**
     * Only __typename is listed, so the first pass skips every other field and leaves it for the
     * fragment pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoBasicFragment.ImageAsset {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the first pass the reader sits at the end of the object; rewind returns it to the
      // start so the fragment adapter sees every field, including any that came before __typename.
      reader.rewind()
      // The fragment is parsed from the same object data, so the ImageAsset holds both the
      // typename and the fully parsed fragment.
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoBasicFragment.ImageAsset(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoBasicFragment.ImageAsset,
    ) {
      // The typename goes first, then the fragment adapter writes its own fields into the same
      // object, mirroring the two read passes.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private wrapper around the single fragment this asset spreads; it only passes the reader or
     * writer on to ImageAssetFragmentImpl_ResponseAdapter.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoBasicFragment.ImageAsset.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoBasicFragment.ImageAsset.Fragments {
        // Rewinds again on entry, so the fragment is read from the start of the object whatever
        // the caller has already consumed.
        reader.rewind()
        val _imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoBasicFragment.ImageAsset.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoBasicFragment.ImageAsset.Fragments,
      ) {
        // Writes no name of its own: the fragment's fields become pairs in the object that
        // ImageAsset.toJson is already writing.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }
}
