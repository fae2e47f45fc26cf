/*
 * Converts between JSON and the HeroCarouselVideoContentFragment model and its nested types, using
 * the Apollo Kotlin Adapter interface. The top-level adapter reads object keys in any order into
 * local variables and then builds the model. Each nested object, list, enum and DateTime value
 * goes to a matching adapter, either defined here or imported. ImageAsset and
 * DetailPageAnalyticsMetadata read their __typename, rewind the reader and hand the same JSON
 * object to a fragment adapter, so they rely on the buffered obj(true) wrapper their parent
 * applies. Each toJson walks the same fields in a fixed order, writing names and values into an
 * object its caller has opened.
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

// Used to be able to access nested adapters
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER"
)
/**
 * Holds one stateless Adapter object per JSON object shape in the fragment; the parent adapter's
 * fromJson and toJson refer to the nested ones by simple name.
 */
object HeroCarouselVideoContentFragmentImpl_ResponseAdapter {
  /**
   * Handles only the keys inside the fragment object; neither fromJson nor toJson calls
   * beginObject or endObject, so the caller or an obj() wrapper must supply the braces.
   */
  object HeroCarouselVideoContentFragment :
      Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment> {
    /**
     * The index of a name in this list is the number selectName returns, and the when branches in
     * fromJson are keyed by it. Inserting, removing or reordering a name here means renumbering
     * every branch below; for example "title" sits at index 10 and lands in __title.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "dateModified",
      "dateReleased",
      "copyrightYear",
      "withinPublishWindow",
      "vodAvailability",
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
      "contentVertical",
      "videoType",
      "badges",
      "detailPageAnalyticsMetadata"
    )

    /**
     * Expects the reader to already be inside the object. It fills one local per field while keys
     * remain, then constructs the model in a single call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment {
      // Every field starts as null so the code can tell unseen keys apart. Keys may arrive in any
      // order, and a key seen twice keeps its last value because each branch simply reassigns.
      var __id: String? = null
      var __dateModified: Date? = null
      var __dateReleased: Date? = null
      var __copyrightYear: Int? = null
      var __withinPublishWindow: Boolean? = null
      var __vodAvailability: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.VodAvailability? = null
      var __publishWindow: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.PublishWindow? = null
      var __contentUsage: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ContentUsage? = null
      var __ratings: List<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Rating>? = null
      var __language: String? = null
      var __title: String? = null
      var __description: String? = null
      var __headline: String? = null
      var __keywords: List<String>? = null
      var __genres: List<String>? = null
      var __contributors: List<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Contributor>? = null
      var __copyrightNotice: String? = null
      var __copyrightOwners: List<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.CopyrightOwner>? = null
      var __supplier: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Supplier? = null
      var __imageAssets: List<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ImageAsset>? = null
      var __contentVertical: ContentVertical? = null
      var __videoType: VideoType? = null
      var __badges: List<ContentBadge>? = null
      var __detailPageAnalyticsMetadata: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.DetailPageAnalyticsMetadata? = null
      // Loops until selectName returns a value that no branch matches, meaning it has no further
      // listed name to report; the else branch then leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // DateTime is a custom scalar, so the Date conversion comes from the adapter registered
          // for DateTime.type in customScalarAdapters; nullable() lets a JSON null become a null
          // Date.
          1 -> __dateModified = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> __dateReleased = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> __copyrightYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> __withinPublishWindow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // vodAvailability uses obj() without nullable(), so it is a required object, while
          // publishWindow and contentUsage below accept JSON null.
          5 -> __vodAvailability = VodAvailability.obj().fromJson(reader, customScalarAdapters)
          6 -> __publishWindow = PublishWindow.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> __contentUsage = ContentUsage.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the element adapter to each entry; neither the
          // list nor its Rating entries are wrapped in nullable().
          8 -> __ratings = Rating.obj().list().fromJson(reader, customScalarAdapters)
          9 -> __language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> __headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Entries go through StringAdapter, so keywords and genres are lists of non-null
          // strings, though either list may be empty.
          13 -> __keywords = StringAdapter.list().fromJson(reader, customScalarAdapters)
          14 -> __genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          15 -> __contributors = Contributor.obj().list().fromJson(reader, customScalarAdapters)
          16 -> __copyrightNotice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> __copyrightOwners = CopyrightOwner.obj().list().fromJson(reader, customScalarAdapters)
          18 -> __supplier = Supplier.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each image asset object so the rewind calls in ImageAsset.fromJson
          // can read it a second time for its fragment.
          19 -> __imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          20 -> __contentVertical = ContentVertical_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // videoType has no nullable() wrapper, unlike contentVertical above, so the field is
          // required.
          21 -> __videoType = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          22 -> __badges = ContentBadge_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // Uses obj(true) for the same rewind reason as imageAssets, and has no nullable()
          // wrapper, so this object is required.
          23 -> __detailPageAnalyticsMetadata = DetailPageAnalyticsMetadata.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment(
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
        badges = __badges!!,
        detailPageAnalyticsMetadata = __detailPageAnalyticsMetadata!!
      )
    }

    /**
     * Writes each field name followed by its value in RESPONSE_NAMES order, using the same adapter
     * wrapper chosen for that field in fromJson. Nullable fields are written as JSON null rather
     * than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("dateModified")
      // Uses the same registered DateTime adapter as fromJson, so Date formatting is decided by
      // customScalarAdapters.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateModified)
      writer.name("dateReleased")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dateReleased)
      writer.name("copyrightYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.copyrightYear)
      writer.name("withinPublishWindow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.withinPublishWindow)
      writer.name("vodAvailability")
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
      // Stays obj(true) to match fromJson; the wrapper opens and closes each asset's object around
      // ImageAsset.toJson.
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters, value.imageAssets)
      writer.name("contentVertical")
      ContentVertical_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.contentVertical)
      writer.name("videoType")
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.videoType)
      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
      writer.name("detailPageAnalyticsMetadata")
      DetailPageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters, value.detailPageAnalyticsMetadata)
    }
  }

  /**
   * Reads the availability object. isBlocked is required, so an object without it throws
   * NullPointerException when built, while reason may be absent or null.
   */
  object VodAvailability :
      Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.VodAvailability> {
    /**
     * Indices 0 and 1 match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "isBlocked",
      "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.VodAvailability {
      var __isBlocked: Boolean? = null
      var __reason: ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses BooleanAdapter rather than the nullable variant because isBlocked is non-null in
          // the model.
          0 -> __isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.VodAvailability(
        isBlocked = __isBlocked!!,
        reason = __reason
      )
    }

    /**
     * Writes isBlocked, then reason; a null reason becomes JSON null through the nullable wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.VodAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Both dates are optional, so an empty object yields a PublishWindow with both dates null, and
   * nothing here throws on missing keys.
   */
  object PublishWindow :
      Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.PublishWindow> {
    val RESPONSE_NAMES: List<String> = listOf(
      "endDate",
      "startDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.PublishWindow {
      var __endDate: Date? = null
      var __startDate: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endDate is index 0 and startDate is index 1, following RESPONSE_NAMES rather than
          // chronological order.
          0 -> __endDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> __startDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.PublishWindow(
        endDate = __endDate,
        startDate = __startDate
      )
    }

    /**
     * Writes endDate before startDate, matching RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.PublishWindow,
    ) {
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
    }
  }

  /**
   * Wraps a single optional flag; an empty JSON object gives userDownloadable = null.
   */
  object ContentUsage :
      Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ContentUsage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "userDownloadable"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ContentUsage {
      var __userDownloadable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __userDownloadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ContentUsage(
        userDownloadable = __userDownloadable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ContentUsage,
    ) {
      writer.name("userDownloadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userDownloadable)
    }
  }

  /**
   * All three rating fields are required. ratingSubValues must be an array of non-null strings,
   * though it may be empty.
   */
  object Rating : Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Rating> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ratingSourceLink",
      "ratingSubValues",
      "ratingValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Rating {
      var __ratingSourceLink: String? = null
      var __ratingSubValues: List<String>? = null
      var __ratingValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __ratingSourceLink = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __ratingSubValues = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> __ratingValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A rating that lacks any of the three keys throws at the first !! that finds null, starting
      // with ratingSourceLink.
      return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Rating(
        ratingSourceLink = __ratingSourceLink!!,
        ratingSubValues = __ratingSubValues!!,
        ratingValue = __ratingValue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Rating,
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
   * name is required, and roles is a required array whose entries are converted one by one through
   * the ContributorRole enum adapter.
   */
  object Contributor :
      Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Contributor> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "roles"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Contributor {
      var __name: String? = null
      var __roles: List<ContributorRole>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __roles = ContributorRole_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Contributor(
        name = __name!!,
        roles = __roles!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Contributor,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("roles")
      ContributorRole_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.roles)
    }
  }

  object CopyrightOwner :
      Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.CopyrightOwner> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.CopyrightOwner {
      var __name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.CopyrightOwner(
        name = __name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.CopyrightOwner,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Supplier :
      Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Supplier> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Supplier {
      var __name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Supplier(
        name = __name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.Supplier,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads an image asset in two passes over one JSON object: first __typename, then the whole
   * object again through the image asset fragment adapter. It works only on a reader that can
   * rewind, which the parent's obj(true) provides.
   */
  object ImageAsset :
      Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ImageAsset> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ImageAsset {
      // Keys other than __typename get no branch in this loop; they are read in the fragment pass
      // after the rewind.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the object so the fragment adapter sees every key,
      // including the ones passed over while looking for __typename.
      reader.rewind()
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename is required; the fragment result is stored beside it in a Fragments holder
      // rather than merged into ImageAsset's own fields.
      return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ImageAsset(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    /**
     * The fragment's fields are written after __typename into the same JSON object, because
     * Fragments.toJson opens no nested object. The output is one flat object, the shape fromJson
     * reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ImageAsset,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private and reached only through ImageAsset; it delegates the whole object to
     * ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ImageAsset.Fragments {
        // Rewinds again on entry, so the fragment read starts at the beginning of the object
        // wherever the caller left the reader.
        reader.rewind()
        val __imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ImageAsset.Fragments(
          imageAssetFragment = __imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.ImageAsset.Fragments,
      ) {
        // Writes the fragment's keys straight into the enclosing object opened by the obj(true)
        // wrapper.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Follows the same two-pass pattern as ImageAsset but hands the rewound object to the analytics
   * tracking metadata fragment adapter. The parent reads it with obj(true) and without nullable(),
   * so it is required and must be rewindable.
   */
  object DetailPageAnalyticsMetadata :
      Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.DetailPageAnalyticsMetadata> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.DetailPageAnalyticsMetadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed because the loop above consumed the object's keys while searching for __typename.
      reader.rewind()
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.DetailPageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.DetailPageAnalyticsMetadata,
    ) {
      // __typename goes first, then the fragment's keys into the same object, giving one flat JSON
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.DetailPageAnalyticsMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.DetailPageAnalyticsMetadata.Fragments {
        // Starts the fragment read from the beginning of the buffered object.
        reader.rewind()
        val __analyticsTrackingMetadataFragment = AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.DetailPageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = __analyticsTrackingMetadataFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment.DetailPageAnalyticsMetadata.Fragments,
      ) {
        // Emits only the fragment's keys; the surrounding braces come from the parent's obj(true)
        // wrapper.
        AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer, customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }
    }
  }
}
