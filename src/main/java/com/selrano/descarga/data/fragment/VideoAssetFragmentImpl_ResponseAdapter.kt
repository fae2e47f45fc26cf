/*
 * Converts the JSON form of a video asset to and from typed VideoAssetFragment values through
 * Apollo's Adapter interface. The VideoAssetFragment adapter walks the keys of one object and
 * hands each value to the matching adapter: a built-in scalar adapter, the DateTime custom scalar,
 * an enum adapter, or one of the nested object adapters declared beside it. It then builds the
 * value, and the !! checks on required fields fail only at that point. Nested objects that carry
 * fragments or type conditions (image assets, videoTypeData, analytics metadata) are read
 * buffered, so their adapters can read __typename first, rewind, and read the same object again
 * with another fragment's adapter. toJson reverses this: it writes keys in RESPONSE_NAMES order
 * and places fragment fields flat inside the enclosing object.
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
 * Holds one adapter object per object type in the video asset shape. The adapters hold no mutable
 * state; each call gets everything it needs from its reader or writer and from
 * customScalarAdapters. The nested adapters refer to each other by simple name, so
 * VideoAssetFragment reaches PublishWindow, Rating and the others declared below without
 * qualifying them.
 */
public object VideoAssetFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter. Like the nested ones, it reads and writes the fields of an object that its
   * caller has already opened; the obj() wrappers do this for the nested objects.
   */
  public object VideoAssetFragment :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment> {
    /**
     * A name's position in this list is the number that fromJson's when branches match on. For
     * example, selectName answers 2 for "dateReleased", so branch 2 stores the value in
     * _dateReleased. Inserting, removing or reordering an entry shifts every later index and sends
     * values to the wrong variable unless the branch numbers are changed to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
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
      "imageAssets",
      "videoType",
      "videoTypeData",
      "genres",
      "badges",
      "detailPageAnalyticsMetadata"
    )

    /**
     * Reads the keys in whatever order the JSON gives them, storing each in a nullable local, and
     * checks nothing until the loop ends. A key that is not in RESPONSE_NAMES is never assigned to
     * any local.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment {
      // Every local starts at null, so for the optional fields an absent key and an explicit JSON
      // null produce the same result.
      var _id: String? = null
      var _dateModified: Date? = null
      var _dateReleased: Date? = null
      var _copyrightYear: Int? = null
      var _publishWindow: com.selrano.descarga.data.fragment.VideoAssetFragment.PublishWindow? = null
      var _vodAvailability: com.selrano.descarga.data.fragment.VideoAssetFragment.VodAvailability? = null
      var _contentUsage: com.selrano.descarga.data.fragment.VideoAssetFragment.ContentUsage? = null
      var _ratings: List<com.selrano.descarga.data.fragment.VideoAssetFragment.Rating>? = null
      var _language: String? = null
      var _title: String? = null
      var _description: String? = null
      var _headline: String? = null
      var _keywords: List<String>? = null
      var _copyrightNotice: String? = null
      var _copyrightOwners: List<com.selrano.descarga.data.fragment.VideoAssetFragment.CopyrightOwner>? = null
      var _supplier: com.selrano.descarga.data.fragment.VideoAssetFragment.Supplier? = null
      var _imageAssets: List<com.selrano.descarga.data.fragment.VideoAssetFragment.ImageAsset>? = null
      var _videoType: VideoType? = null
      var _videoTypeData: com.selrano.descarga.data.fragment.VideoAssetFragment.VideoTypeData? = null
      var _genres: List<String>? = null
      var _badges: List<ContentBadge>? = null
      var _detailPageAnalyticsMetadata: com.selrano.descarga.data.fragment.VideoAssetFragment.DetailPageAnalyticsMetadata? = null
      // The loop runs until selectName returns something other than 0..21. If a key appears twice,
      // its second value overwrites the first, because each branch is a plain assignment.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id goes through the non-null StringAdapter, while language, title and the other
          // optional strings use NullableStringAdapter. The choice of adapter is what encodes each
          // field's nullability here.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // dateModified is the DateTime custom scalar. The Date is produced by whichever adapter
          // customScalarAdapters holds for DateTime.type, and nullable() turns a JSON null into
          // null before that adapter is reached.
          1 -> _dateModified = customScalarAdapters.responseAdapterFor<Date>(
              DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> _dateReleased = customScalarAdapters.responseAdapterFor<Date>(
              DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> _copyrightYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // publishWindow may be null as a whole. When it is present, the PublishWindow adapter
          // reads its inner keys, and obj() opens and closes the nested object around that read.
          4 -> _publishWindow = PublishWindow.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // vodAvailability has no nullable(), unlike publishWindow and contentUsage, so its
          // object must be present and non-null. The !! at construction enforces that the key is
          // present.
          5 -> _vodAvailability = VodAvailability.obj().fromJson(reader,
              customScalarAdapters)
          6 -> _contentUsage = ContentUsage.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Reads a JSON array in which each element is an object read by Rating. Neither the list
          // nor any element may be null, but an empty array is accepted and gives an empty list.
          7 -> _ratings = Rating.obj().list().fromJson(reader,
              customScalarAdapters)
          8 -> _language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // keywords is a non-null list of non-null strings; genres below has the same shape.
          12 -> _keywords = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          13 -> _copyrightNotice = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          14 -> _copyrightOwners = CopyrightOwner.obj().list().fromJson(reader,
              customScalarAdapters)
          15 -> _supplier = Supplier.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers each element object before ImageAsset reads it. That buffering is
          // what lets ImageAsset.fromJson rewind and read the same element a second time for its
          // image fragment.
          16 -> _imageAssets = ImageAsset.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // videoType is a required enum and is read directly by its enum adapter, without
          // nullable().
          17 -> _videoType = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as imageAssets. The VideoTypeData adapter rewinds once
          // for each type condition that matches.
          18 -> _videoTypeData = VideoTypeData.obj(true).fromJson(reader,
              customScalarAdapters)
          19 -> _genres = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          20 -> _badges = ContentBadge_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          // Buffered so that DetailPageAnalyticsMetadata can read __typename and then rewind to
          // read the analytics fragment from the same object.
          21 -> _detailPageAnalyticsMetadata = DetailPageAnalyticsMetadata.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing required keys are detected here: each !! throws NullPointerException if its key
      // never appeared. For example, a response without "badges" fails on this line even though
      // reading finished without error. Empty lists pass; only null is rejected.
      return com.selrano.descarga.data.fragment.VideoAssetFragment(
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
        videoType = _videoType!!,
        videoTypeData = _videoTypeData!!,
        genres = _genres!!,
        badges = _badges!!,
        detailPageAnalyticsMetadata = _detailPageAnalyticsMetadata!!
      )
    }

    /**
     * Writes every one of the 22 keys unconditionally, in RESPONSE_NAMES order, whatever order
     * they were read in. Optional values that are null are written as explicit JSON nulls through
     * the nullable adapters. No beginObject or endObject is written here, so the caller must have
     * opened the object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment,
    ) {
      // Each name() call must be followed by exactly one value write. The order of the pairs does
      // not matter to fromJson, because it dispatches on the key and not on position.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Writing DateTime uses the same customScalarAdapters lookup as reading, so a Date goes back
      // out in whatever form that scalar adapter produces.
      writer.name("dateModified")
      customScalarAdapters.responseAdapterFor<Date>(
          DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateModified)

      writer.name("dateReleased")
      customScalarAdapters.responseAdapterFor<Date>(
          DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateReleased)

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

      // ImageAsset.obj(true) on the write side wraps each element in its own object. ImageAsset
      // then writes __typename and the fragment's fields into it.
      writer.name("imageAssets")
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters,
          value.imageAssets)

      writer.name("videoType")
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)

      writer.name("videoTypeData")
      VideoTypeData.obj(true).toJson(writer, customScalarAdapters, value.videoTypeData)

      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)

      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)

      writer.name("detailPageAnalyticsMetadata")
      DetailPageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters,
          value.detailPageAnalyticsMetadata)
    }
  }

  /**
   * Both dates are optional, so an empty {} gives a PublishWindow with both dates null rather than
   * failing.
   */
  public object PublishWindow :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.PublishWindow> {
    /**
     * Index 0 is endDate and index 1 is startDate, matching the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("endDate", "startDate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.PublishWindow {
      var _endDate: Date? = null
      var _startDate: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _endDate = customScalarAdapters.responseAdapterFor<Date>(
              DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> _startDate = customScalarAdapters.responseAdapterFor<Date>(
              DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! here: both fields stay null if their keys were absent.
      return com.selrano.descarga.data.fragment.VideoAssetFragment.PublishWindow(
        endDate = _endDate,
        startDate = _startDate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.PublishWindow,
    ) {
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(
          DateTime.type).nullable().toJson(writer, customScalarAdapters, value.endDate)

      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(
          DateTime.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
    }
  }

  /**
   * isBlocked is required, while reason is an optional enum value.
   */
  public object VodAvailability :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.VodAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("isBlocked", "reason")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.VodAvailability {
      var _isBlocked: Boolean? = null
      var _reason: ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is the non-null form, so this key must hold true or false. Its absence
          // is caught by the !! at construction.
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null leaves reason null without
          // calling ContentBlockReason_ResponseAdapter.
          1 -> _reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoAssetFragment.VodAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.VodAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)

      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.reason)
    }
  }

  /**
   * The single field is nullable, so userDownloadable ends up true, false, or null when the key is
   * missing or null.
   */
  public object ContentUsage :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.ContentUsage> {
    public val RESPONSE_NAMES: List<String> = listOf("userDownloadable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.ContentUsage {
      var _userDownloadable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts a JSON null, unlike the BooleanAdapter used for
          // isBlocked.
          0 -> _userDownloadable = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoAssetFragment.ContentUsage(
        userDownloadable = _userDownloadable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.ContentUsage,
    ) {
      writer.name("userDownloadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDownloadable)
    }
  }

  /**
   * All three fields are required. ratingSubValues may be an empty list but not null.
   */
  public object Rating : Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.Rating> {
    public val RESPONSE_NAMES: List<String> = listOf("ratingValue", "ratingSubValues",
        "ratingSourceLink")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.Rating {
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
      // If any of the three keys is missing from a rating element, that element's !! throws, and
      // the whole VideoAssetFragment read fails with it.
      return com.selrano.descarga.data.fragment.VideoAssetFragment.Rating(
        ratingValue = _ratingValue!!,
        ratingSubValues = _ratingSubValues!!,
        ratingSourceLink = _ratingSourceLink!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.Rating,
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

  public object CopyrightOwner :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.CopyrightOwner> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.CopyrightOwner {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoAssetFragment.CopyrightOwner(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.CopyrightOwner,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Supplier :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.Supplier> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.Supplier {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoAssetFragment.Supplier(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.Supplier,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads __typename itself and leaves the rest of the element to the image fragment adapter. This
   * relies on the element having been buffered by obj(true) in VideoAssetFragment.
   */
  public object ImageAsset :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.ImageAsset> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.ImageAsset {
      // Only __typename is listed in RESPONSE_NAMES, so every other key in the element is left
      // unassigned by this loop.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has consumed the element to its end. Rewinding returns to the element's start so
      // the fragment adapter can see all of its fields.
      reader.rewind()
      val _fragments = ImageAsset.Fragments.fromJson(reader, customScalarAdapters)

      // __typename is required. An element without it throws at the !! even if the fragment read
      // succeeded.
      return com.selrano.descarga.data.fragment.VideoAssetFragment.ImageAsset(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same object, mirroring how
     * fromJson reads both from one object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.ImageAsset,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment has no key of its own; its fields are written flat beside __typename.
      ImageAsset.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private, so it is reachable only through ImageAsset. It wraps the one image fragment that
     * this element carries.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.ImageAsset.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoAssetFragment.ImageAsset.Fragments {
        // Rewinds again on entry, so it reads from the object's start no matter where its caller
        // left the reader.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.VideoAssetFragment.ImageAsset.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoAssetFragment.ImageAsset.Fragments,
      ) {
        // Delegates all writing to the image fragment adapter, which writes its fields into the
        // object that is already open.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Handles a polymorphic object. __typename decides which of the four type-condition views gets
   * filled, and each view is read from the same buffered object.
   */
  public object VideoTypeData :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.VideoTypeData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * First reads __typename, then for each type condition that matches, rewinds and reads the
     * object again with that condition's adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.VideoTypeData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename ends reading with IllegalStateException. Because this is an elvis
      // throw on a local var, __typename is smart-cast to String below, which is why the evaluate
      // calls and the constructor need no !!.
      __typename ?: throw IllegalStateException("__typename was not found")
      var _asVideoTypeExtraData: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeExtraData? = null
      // evaluate is true only when __typename is among the possible types named here. Since the
      // four checks each name a different type, at most one as* field is set. For example,
      // "VideoTypeMovieData" skips this block and the next two and fills only
      // asVideoTypeMovieData. A typename that matches none leaves all four null and keeps just
      // __typename.
      if (possibleTypes("VideoTypeExtraData").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Reading __typename moved the reader past the object's keys. The rewind lets the
        // condition's adapter start again at the first key.
        reader.rewind()
        _asVideoTypeExtraData =
            VideoAssetFragmentImpl_ResponseAdapter.AsVideoTypeExtraData.fromJson(reader,
            customScalarAdapters)
      }

      // Follows the same pattern as the ExtraData branch, checked independently rather than as an
      // else branch; the other two checks below work the same way.
      var _asVideoTypeSeriesData: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeSeriesData? = null
      if (possibleTypes("VideoTypeSeriesData").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _asVideoTypeSeriesData =
            VideoAssetFragmentImpl_ResponseAdapter.AsVideoTypeSeriesData.fromJson(reader,
            customScalarAdapters)
      }

      var _asVideoTypeEpisodeData: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeEpisodeData? = null
      if (possibleTypes("VideoTypeEpisodeData").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _asVideoTypeEpisodeData =
            VideoAssetFragmentImpl_ResponseAdapter.AsVideoTypeEpisodeData.fromJson(reader,
            customScalarAdapters)
      }

      var _asVideoTypeMovieData: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeMovieData? = null
      if (possibleTypes("VideoTypeMovieData").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _asVideoTypeMovieData =
            VideoAssetFragmentImpl_ResponseAdapter.AsVideoTypeMovieData.fromJson(reader,
            customScalarAdapters)
      }

      // The result always carries __typename, plus whichever as* view matched, or none.
      return com.selrano.descarga.data.fragment.VideoAssetFragment.VideoTypeData(
        __typename = __typename,
        asVideoTypeExtraData = _asVideoTypeExtraData,
        asVideoTypeSeriesData = _asVideoTypeSeriesData,
        asVideoTypeEpisodeData = _asVideoTypeEpisodeData,
        asVideoTypeMovieData = _asVideoTypeMovieData
      )
    }

    /**
     * Writes __typename, then delegates to the adapter of each non-null view. Those adapters write
     * their fields into the same open object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.VideoTypeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.asVideoTypeExtraData != null) {
        VideoAssetFragmentImpl_ResponseAdapter.AsVideoTypeExtraData.toJson(writer,
            customScalarAdapters, value.asVideoTypeExtraData)
      }

      if (value.asVideoTypeSeriesData != null) {
        VideoAssetFragmentImpl_ResponseAdapter.AsVideoTypeSeriesData.toJson(writer,
            customScalarAdapters, value.asVideoTypeSeriesData)
      }

      if (value.asVideoTypeEpisodeData != null) {
        VideoAssetFragmentImpl_ResponseAdapter.AsVideoTypeEpisodeData.toJson(writer,
            customScalarAdapters, value.asVideoTypeEpisodeData)
      }

      if (value.asVideoTypeMovieData != null) {
        VideoAssetFragmentImpl_ResponseAdapter.AsVideoTypeMovieData.toJson(writer,
            customScalarAdapters, value.asVideoTypeMovieData)
      }
    }
  }

  /**
   * Reads the ExtraData view: __typename, then a rewind and a second read of the whole object by
   * the VideoTypeExtraFragment adapter. The Series, Episode and Movie views below repeat this
   * pattern with their own fragment adapters.
   */
  public object AsVideoTypeExtraData :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeExtraData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeExtraData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds for the same reason as in ImageAsset: the __typename loop has already run to the
      // object's end.
      reader.rewind()
      val _fragments = AsVideoTypeExtraData.Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeExtraData(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeExtraData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written flat into the current object, after __typename.
      AsVideoTypeExtraData.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private wrapper that reads and writes the single extra fragment carried by this view.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeExtraData.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeExtraData.Fragments {
        // Rewinds on entry, so the result does not depend on the reader position its caller left.
        reader.rewind()
        val _videoTypeExtraFragment =
            VideoTypeExtraFragmentImpl_ResponseAdapter.VideoTypeExtraFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeExtraData.Fragments(
          videoTypeExtraFragment = _videoTypeExtraFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeExtraData.Fragments,
      ) {
        VideoTypeExtraFragmentImpl_ResponseAdapter.VideoTypeExtraFragment.toJson(writer,
            customScalarAdapters, value.videoTypeExtraFragment)
      }
    }
  }

  /**
   * Series view. Its fragment is read by the VideoTypeSeriesSmallFragment adapter, from the start
   * of the same buffered object.
   */
  public object AsVideoTypeSeriesData :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeSeriesData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeSeriesData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = AsVideoTypeSeriesData.Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeSeriesData(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeSeriesData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AsVideoTypeSeriesData.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeSeriesData.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeSeriesData.Fragments {
        // The same entry rewind as in the other Fragments adapters.
        reader.rewind()
        val _videoTypeSeriesSmallFragment =
            VideoTypeSeriesSmallFragmentImpl_ResponseAdapter.VideoTypeSeriesSmallFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeSeriesData.Fragments(
          videoTypeSeriesSmallFragment = _videoTypeSeriesSmallFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeSeriesData.Fragments,
      ) {
        VideoTypeSeriesSmallFragmentImpl_ResponseAdapter.VideoTypeSeriesSmallFragment.toJson(writer,
            customScalarAdapters, value.videoTypeSeriesSmallFragment)
      }
    }
  }

  /**
   * Episode view. It follows the same two-step read, delegating the fields to the
   * VideoTypeEpisodeFragment adapter.
   */
  public object AsVideoTypeEpisodeData :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeEpisodeData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeEpisodeData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = AsVideoTypeEpisodeData.Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeEpisodeData(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeEpisodeData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AsVideoTypeEpisodeData.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeEpisodeData.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeEpisodeData.Fragments {
        reader.rewind()
        val _videoTypeEpisodeFragment =
            VideoTypeEpisodeFragmentImpl_ResponseAdapter.VideoTypeEpisodeFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeEpisodeData.Fragments(
          videoTypeEpisodeFragment = _videoTypeEpisodeFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeEpisodeData.Fragments,
      ) {
        VideoTypeEpisodeFragmentImpl_ResponseAdapter.VideoTypeEpisodeFragment.toJson(writer,
            customScalarAdapters, value.videoTypeEpisodeFragment)
      }
    }
  }

  /**
   * Movie view. It follows the same two-step read, delegating the fields to the
   * VideoTypeMovieFragment adapter.
   */
  public object AsVideoTypeMovieData :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeMovieData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeMovieData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = AsVideoTypeMovieData.Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeMovieData(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeMovieData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AsVideoTypeMovieData.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeMovieData.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeMovieData.Fragments {
        reader.rewind()
        val _videoTypeMovieFragment =
            VideoTypeMovieFragmentImpl_ResponseAdapter.VideoTypeMovieFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeMovieData.Fragments(
          videoTypeMovieFragment = _videoTypeMovieFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoAssetFragment.AsVideoTypeMovieData.Fragments,
      ) {
        VideoTypeMovieFragmentImpl_ResponseAdapter.VideoTypeMovieFragment.toJson(writer,
            customScalarAdapters, value.videoTypeMovieFragment)
      }
    }
  }

  /**
   * Reads the required analytics metadata object: __typename first, then a rewind and a full read
   * by the AnalyticsTrackingMetadataFragment adapter. This depends on the obj(true) buffering in
   * VideoAssetFragment.
   */
  public object DetailPageAnalyticsMetadata :
      Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.DetailPageAnalyticsMetadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoAssetFragment.DetailPageAnalyticsMetadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the fragment adapter sees the keys that the __typename loop already passed
      // over.
      reader.rewind()
      val _fragments = DetailPageAnalyticsMetadata.Fragments.fromJson(reader, customScalarAdapters)

      // A missing __typename fails at the !!, and the field is non-null at the top level too, so
      // any failure here fails the whole asset.
      return com.selrano.descarga.data.fragment.VideoAssetFragment.DetailPageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoAssetFragment.DetailPageAnalyticsMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DetailPageAnalyticsMetadata.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private wrapper around the single analytics fragment.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoAssetFragment.DetailPageAnalyticsMetadata.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoAssetFragment.DetailPageAnalyticsMetadata.Fragments {
        reader.rewind()
        val _analyticsTrackingMetadataFragment =
            AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.VideoAssetFragment.DetailPageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = _analyticsTrackingMetadataFragment
        )
      }

      /**
       * Writes the analytics fragment's fields into the object that
       * DetailPageAnalyticsMetadata.toJson has already opened, after its __typename.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoAssetFragment.DetailPageAnalyticsMetadata.Fragments,
      ) {
        AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer,
            customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }
    }
  }
}
