/*
 * Converts the JSON of a small video carousel item to and from the VideoCarouselSmallFragment
 * model using Apollo Kotlin adapters. The top-level adapter reads keys by name into local
 * variables. It hands nested objects to the sibling adapters through obj() and arrays through
 * list(). DateTime values go to whatever scalar adapter customScalarAdapters holds. It then builds
 * the model, failing when a required key never arrived. toJson writes every field back in a fixed
 * order. Image assets are read twice: once for __typename, then again from the start for the
 * shared image fragment, which needs a reader that can rewind.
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
 * Holds one adapter per object type of the fragment. The top-level adapter reaches the nested ones
 * through obj(), which opens and closes the JSON object around their fromJson and toJson calls.
 */
object VideoCarouselSmallFragmentImpl_ResponseAdapter {
  object VideoCarouselSmallFragment :
      Adapter<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment> {
    /**
     * The position of each name here is the index selectName returns, so 0 is "id" and 19 is
     * "badges". Inserting or reordering a name means renumbering the when branches in fromJson to
     * match.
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
      "imageAssets",
      "videoType",
      "genres",
      "badges"
    )

    /**
     * Reads the fields of an object the caller has already entered, since this method never calls
     * beginObject itself. Keys may come in any order because each is matched by name. If a key
     * repeats, the later value wins, because each branch only assigns its local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselSmallFragment {
      // Every local starts as null, so a key absent from the JSON stays null. At construction,
      // optional fields pass that null into the model, while required ones hit the !! below.
      var _id: String? = null
      var _dateModified: Date? = null
      var _dateReleased: Date? = null
      var _copyrightYear: Int? = null
      var _publishWindow: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.PublishWindow? = null
      var _vodAvailability: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.VodAvailability? = null
      var _contentUsage: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ContentUsage? = null
      var _ratings: List<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.Rating>? = null
      var _language: String? = null
      var _title: String? = null
      var _description: String? = null
      var _headline: String? = null
      var _keywords: List<String>? = null
      var _copyrightNotice: String? = null
      var _copyrightOwners: List<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.CopyrightOwner>? = null
      var _supplier: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.Supplier? = null
      var _imageAssets: List<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ImageAsset>? = null
      var _videoType: VideoType? = null
      var _genres: List<String>? = null
      var _badges: List<ContentBadge>? = null
      // Keeps reading until selectName returns something other than a listed index; that value
      // falls to the else branch and ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The DateTime adapter is looked up in customScalarAdapters on every read, so date
          // parsing depends on what the client registered for that scalar. nullable() turns a JSON
          // null into a null Date without passing it to that adapter.
          1 -> _dateModified = customScalarAdapters.responseAdapterFor<Date>(
              DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> _dateReleased = customScalarAdapters.responseAdapterFor<Date>(
              DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> _copyrightYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _publishWindow =
              PublishWindow.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike publishWindow and contentUsage, this is not wrapped in nullable(), so a JSON
          // null here is rejected instead of stored.
          5 -> _vodAvailability = VodAvailability.obj().fromJson(reader,
              customScalarAdapters)
          6 -> _contentUsage =
              ContentUsage.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() without nullable() requires a JSON array. An empty array gives an empty list,
          // which passes the !! check; a missing key does not.
          7 -> _ratings = Rating.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter is not nullable, so a null element inside the keywords array fails the
          // read rather than being kept.
          12 -> _keywords = StringAdapter.list().fromJson(reader, customScalarAdapters)
          13 -> _copyrightNotice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _copyrightOwners = CopyrightOwner.obj().list().fromJson(reader,
              customScalarAdapters)
          15 -> _supplier =
              Supplier.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each image object so that ImageAsset.fromJson can rewind and read
          // the same object a second time.
          16 -> _imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          // videoType is decoded by the enum adapter for VideoType and is not wrapped in
          // nullable(), so a JSON null is not accepted here.
          17 -> _videoType = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          18 -> _genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          19 -> _badges = ContentBadge_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoCarouselSmallFragment(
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
        genres = _genres!!,
        badges = _badges!!
      )
    }

    /**
     * Writes each name followed by its value, in the same order as RESPONSE_NAMES. Null optional
     * fields are written as JSON null, so all twenty keys are written each time. It does not begin
     * or end the object; that is left to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("dateModified")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(
          writer, customScalarAdapters, value.dateModified)
      writer.name("dateReleased")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(
          writer, customScalarAdapters, value.dateReleased)
      writer.name("copyrightYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.copyrightYear)
      writer.name("publishWindow")
      // nullable() writes JSON null when publishWindow is null; otherwise obj() wraps the nested
      // adapter's fields in their own object.
      PublishWindow.obj().nullable().toJson(writer, customScalarAdapters,
          value.publishWindow)
      writer.name("vodAvailability")
      VodAvailability.obj().toJson(writer, customScalarAdapters, value.vodAvailability)
      writer.name("contentUsage")
      ContentUsage.obj().nullable().toJson(writer, customScalarAdapters,
          value.contentUsage)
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
      CopyrightOwner.obj().list().toJson(writer, customScalarAdapters,
          value.copyrightOwners)
      writer.name("supplier")
      Supplier.obj().nullable().toJson(writer, customScalarAdapters, value.supplier)
      writer.name("imageAssets")
      // ImageAsset.toJson writes __typename and the fragment's fields side by side inside each
      // element's object.
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters,
          value.imageAssets)
      writer.name("videoType")
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Either date may be null, and a missing key leaves the same null as an explicit JSON null, so
   * building this object never fails on absent keys.
   */
  object PublishWindow :
      Adapter<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.PublishWindow> {
    val RESPONSE_NAMES: List<String> = listOf(
      "endDate",
      "startDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.PublishWindow {
      var _endDate: Date? = null
      var _startDate: Date? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _endDate = customScalarAdapters.responseAdapterFor<Date>(
              DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> _startDate = customScalarAdapters.responseAdapterFor<Date>(
              DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.PublishWindow(
        endDate = _endDate,
        startDate = _startDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.PublishWindow
    ) {
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(
          writer, customScalarAdapters, value.endDate)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(
          writer, customScalarAdapters, value.startDate)
    }
  }

  object VodAvailability :
      Adapter<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.VodAvailability> {
    val RESPONSE_NAMES: List<String> = listOf(
      "isBlocked",
      "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.VodAvailability {
      // isBlocked is required and reason is optional. For input {"isBlocked": true}, the loop sets
      // _isBlocked from index 0 and then ends, giving VodAvailability(isBlocked = true, reason =
      // null).
      var _isBlocked: Boolean? = null
      var _reason: ContentBlockReason? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // reason is decoded by the ContentBlockReason enum adapter; nullable() lets a JSON null
          // through as null.
          1 -> _reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.VodAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.VodAvailability
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.reason)
    }
  }

  /**
   * Carries a single optional flag, so an empty object {} produces ContentUsage(userDownloadable =
   * null).
   */
  object ContentUsage :
      Adapter<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ContentUsage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "userDownloadable"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ContentUsage {
      var _userDownloadable: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _userDownloadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ContentUsage(
        userDownloadable = _userDownloadable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ContentUsage
    ) {
      writer.name("userDownloadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDownloadable)
    }
  }

  /**
   * All three fields are required. A rating object missing ratingSourceLink fails at the !! in the
   * constructor call, and a null element in ratingSubValues is rejected by StringAdapter during
   * the read.
   */
  object Rating : Adapter<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.Rating> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ratingValue",
      "ratingSubValues",
      "ratingSourceLink"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.Rating {
      var _ratingValue: String? = null
      var _ratingSubValues: List<String>? = null
      var _ratingSourceLink: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _ratingValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ratingSubValues = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> _ratingSourceLink = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.Rating(
        ratingValue = _ratingValue!!,
        ratingSubValues = _ratingSubValues!!,
        ratingSourceLink = _ratingSourceLink!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.Rating
    ) {
      writer.name("ratingValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingValue)
      writer.name("ratingSubValues")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.ratingSubValues)
      writer.name("ratingSourceLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingSourceLink)
    }
  }

  /**
   * Takes one optional name, so both {} and {"name": null} produce name = null.
   */
  object CopyrightOwner :
      Adapter<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.CopyrightOwner> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.CopyrightOwner {
      var _name: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.CopyrightOwner(
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.CopyrightOwner
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Supplier :
      Adapter<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.Supplier> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.Supplier {
      var _name: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.Supplier(
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.Supplier
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads an image object in two passes over the same buffered JSON: first only __typename, then
   * the whole object again through the shared image fragment adapter.
   */
  object ImageAsset :
      Adapter<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ImageAsset> {
  /**
   * Wraps the ImageAssetFragment adapter so that the image fields end up in ImageAsset.fragments
   * instead of being read in this object.
   */
  private object Fragments :
      Adapter<com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ImageAsset.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ImageAsset.Fragments {
      // Rewinds itself instead of relying on the caller, so the fragment adapter starts from the
      // first key of the object wherever the reader stood.
      reader.rewind()
      val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ImageAsset.Fragments(_imageAssetFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ImageAsset.Fragments
    ) {
        // Writes the fragment's fields into the object ImageAsset.toJson already has open, right
        // after __typename, with no nested object of their own.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
                customScalarAdapters, value.imageAssetFragment)
    }
  }

    /**
     * The first pass looks only for __typename; every other image field is left to the fragment
     * adapter in the second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ImageAsset {
      // __typename is required. If it is absent, the !! in the constructor call throws, after the
      // fragment pass has already run.
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields come from the same object, so read it again from the start.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ImageAsset(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Produces one flat object: __typename followed by whatever fields the fragment adapter
     * writes.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselSmallFragment.ImageAsset
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }
  }
}
