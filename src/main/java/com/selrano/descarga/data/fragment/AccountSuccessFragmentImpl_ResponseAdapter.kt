/*
 * Converts the AccountSuccessFragment model to and from JSON with Apollo adapters, in both
 * directions. The top adapter reads each key by its position in RESPONSE_NAMES into a nullable
 * local, then builds the model and uses !! to enforce the required fields; toJson writes the same
 * keys in the same order. Every nested object adapter reads only __typename, rewinds the buffered
 * object and passes the whole object to a shared fragment adapter, either a text part or an image
 * asset adapter. This means each nested object is read twice. The rewind depends on the parent
 * wrapping that adapter in obj(true), which buffers the object in memory.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.adapter.UiModuleType_ResponseAdapter

/**
 * Holds one adapter for the fragment and one for each nested object field. Inside this object a
 * bare name such as AvodHeader resolves to the sibling adapter object, not to the model class of
 * the same name. That is why obj, list and nullable can be called on it directly as Adapter
 * extensions.
 */
public object AccountSuccessFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the whole fragment. It reads and writes the fields of an object that the caller
   * has already opened; it never calls beginObject or endObject itself.
   */
  public object AccountSuccessFragment :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment> {
    /**
     * The when in fromJson switches on positions in this list. For example, index 0 is "id", index
     * 2 is "moduleType" and index 18 is "tabletFillImage". Inserting or reordering an entry
     * without renumbering those branches would send values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "trackingId",
      "moduleType",
      "optInNotificationsCtaText",
      "downloadAndOpenAppCtaText",
      "continueWebCtaText",
      "subscribeCtaText",
      "notNowCtaText",
      "avodHeader",
      "avodSubHeader",
      "svodHeader",
      "svodSubHeader",
      "ctvFillImage",
      "desktopFillImage",
      "accountSuccessLandscapeFillImage",
      "legalDisclaimer",
      "mobileFillImage",
      "accountSuccessPortraitFillImage",
      "tabletFillImage"
    )

    /**
     * Accepts keys in whatever order the JSON presents them and stores each in its own local. The
     * model is built only after selectName stops returning a handled index. Because every branch
     * overwrites its local, a key that appears twice keeps its last value.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment {
      // Each local starts as null, so after the loop null means either the key never appeared or
      // an optional value was JSON null. The required fields cannot tell these cases apart and
      // fail the same way in both.
      var _id: String? = null
      var _trackingId: String? = null
      var _moduleType: UiModuleType? = null
      var _optInNotificationsCtaText: String? = null
      var _downloadAndOpenAppCtaText: String? = null
      var _continueWebCtaText: String? = null
      var _subscribeCtaText: String? = null
      var _notNowCtaText: String? = null
      // The four header lists and legalDisclaimer are required: the constructor call below unwraps
      // them with !!. An empty JSON array is still accepted and gives an empty list.
      var _avodHeader: List<com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodHeader>? =
          null
      var _avodSubHeader:
          List<com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodSubHeader>? = null
      var _svodHeader: List<com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodHeader>? =
          null
      var _svodSubHeader:
          List<com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodSubHeader>? = null
      // The ctv, desktop, mobile and tablet images may stay null. The two account success images
      // declared among them are unwrapped with !! later and must be present.
      var _ctvFillImage: com.selrano.descarga.data.fragment.AccountSuccessFragment.CtvFillImage? =
          null
      var _desktopFillImage:
          com.selrano.descarga.data.fragment.AccountSuccessFragment.DesktopFillImage? = null
      var _accountSuccessLandscapeFillImage:
          com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessLandscapeFillImage?
          = null
      var _legalDisclaimer:
          List<com.selrano.descarga.data.fragment.AccountSuccessFragment.LegalDisclaimer>? = null
      var _mobileFillImage:
          com.selrano.descarga.data.fragment.AccountSuccessFragment.MobileFillImage? = null
      var _accountSuccessPortraitFillImage:
          com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessPortraitFillImage?
          = null
      var _tabletFillImage:
          com.selrano.descarga.data.fragment.AccountSuccessFragment.TabletFillImage? = null
      // Runs until selectName returns an index that no branch handles. The else branch treats that
      // index as the end of this object's readable fields and leaves the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a non-null string, so a JSON null for "id" makes the read fail
          // here instead of leaving _id null.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Delegates to the enum adapter for UiModuleType. This field is required and is
          // unwrapped with !! when the model is built.
          2 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter turns JSON null into Kotlin null, so an explicit null and a
          // missing key give the same result for the CTA texts.
          3 -> _optInNotificationsCtaText = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _downloadAndOpenAppCtaText = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> _continueWebCtaText = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          6 -> _subscribeCtaText = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> _notNowCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so that AvodHeader.fromJson can rewind it. list()
          // reads the JSON array. The element adapter has no nullable() wrapper, so the code
          // provides no path for a null element.
          8 -> _avodHeader =
              AvodHeader.obj(true).list().fromJson(reader, customScalarAdapters)
          // Same array handling as avodHeader; each element is parsed by the AvodSubHeader adapter
          // with a text part fragment.
          9 -> _avodSubHeader =
              AvodSubHeader.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // Parses the svodHeader array element by element through the buffered SvodHeader
          // adapter.
          10 -> _svodHeader =
              SvodHeader.obj(true).list().fromJson(reader, customScalarAdapters)
          11 -> _svodSubHeader =
              SvodSubHeader.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // nullable() outside obj(true) returns null for a JSON null without ever calling
          // CtvFillImage. Only a real object gets buffered and parsed.
          12 -> _ctvFillImage =
              CtvFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          13 -> _desktopFillImage =
              DesktopFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // This field has no nullable() wrapper, so the value must be an object. A missing key is
          // then caught by the !! in the constructor call.
          14 -> _accountSuccessLandscapeFillImage =
              AccountSuccessLandscapeFillImage.obj(true).fromJson(reader,
              customScalarAdapters)
          // The legal disclaimer is read as a required array of text part objects, the same shape
          // as the header lists.
          15 -> _legalDisclaimer =
              LegalDisclaimer.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // Optional image, handled the same way as ctvFillImage and desktopFillImage.
          16 -> _mobileFillImage =
              MobileFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Required like the landscape image: the value must be an object, and its absence is
          // caught by !! below.
          17 -> _accountSuccessPortraitFillImage =
              AccountSuccessPortraitFillImage.obj(true).fromJson(reader,
              customScalarAdapters)
          // The last optional image; a JSON null leaves _tabletFillImage null.
          18 -> _tabletFillImage =
              TabletFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each !! enforces a required key. For example, a response without "trackingId" leaves
      // _trackingId null, the !! throws NullPointerException, and no partly filled model is
      // returned. Optional CTA texts and the four device images pass through as null.
      return com.selrano.descarga.data.fragment.AccountSuccessFragment(
        id = _id!!,
        trackingId = _trackingId!!,
        moduleType = _moduleType!!,
        optInNotificationsCtaText = _optInNotificationsCtaText,
        downloadAndOpenAppCtaText = _downloadAndOpenAppCtaText,
        continueWebCtaText = _continueWebCtaText,
        subscribeCtaText = _subscribeCtaText,
        notNowCtaText = _notNowCtaText,
        avodHeader = _avodHeader!!,
        avodSubHeader = _avodSubHeader!!,
        svodHeader = _svodHeader!!,
        svodSubHeader = _svodSubHeader!!,
        ctvFillImage = _ctvFillImage,
        desktopFillImage = _desktopFillImage,
        accountSuccessLandscapeFillImage = _accountSuccessLandscapeFillImage!!,
        legalDisclaimer = _legalDisclaimer!!,
        mobileFillImage = _mobileFillImage,
        accountSuccessPortraitFillImage = _accountSuccessPortraitFillImage!!,
        tabletFillImage = _tabletFillImage
      )
    }

    /**
     * Writes all 19 keys in RESPONSE_NAMES order. Optional values that are null are written as
     * JSON null, not left out, so reading this output back fills every field again.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment
    ) {
      // Each writer.name call must come directly before exactly one value write. Otherwise the
      // writer's name and value pairing breaks.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingId)
      writer.name("moduleType")
      // The enum goes through the same UiModuleType adapter used when reading, so the written
      // value can be parsed back.
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)
      writer.name("optInNotificationsCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.optInNotificationsCtaText)
      writer.name("downloadAndOpenAppCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.downloadAndOpenAppCtaText)
      writer.name("continueWebCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.continueWebCtaText)
      writer.name("subscribeCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscribeCtaText)
      writer.name("notNowCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.notNowCtaText)
      // Uses the same obj(true).list() chain as the read path. obj wraps each element in its own
      // braces, and list() wraps the elements in an array.
      writer.name("avodHeader")
      AvodHeader.obj(true).list().toJson(writer, customScalarAdapters,
          value.avodHeader)
      writer.name("avodSubHeader")
      AvodSubHeader.obj(true).list().toJson(writer, customScalarAdapters,
          value.avodSubHeader)
      writer.name("svodHeader")
      SvodHeader.obj(true).list().toJson(writer, customScalarAdapters,
          value.svodHeader)
      writer.name("svodSubHeader")
      SvodSubHeader.obj(true).list().toJson(writer, customScalarAdapters,
          value.svodSubHeader)
      // With nullable(), a null image is written as JSON null and the inner object adapter is
      // skipped.
      writer.name("ctvFillImage")
      CtvFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ctvFillImage)
      writer.name("desktopFillImage")
      DesktopFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.desktopFillImage)
      // The landscape image has no nullable wrapper, which matches its non-null model field; it is
      // always written as an object.
      writer.name("accountSuccessLandscapeFillImage")
      AccountSuccessLandscapeFillImage.obj(true).toJson(writer, customScalarAdapters,
          value.accountSuccessLandscapeFillImage)
      // Writes the disclaimer array with the same element adapter that fromJson uses.
      writer.name("legalDisclaimer")
      LegalDisclaimer.obj(true).list().toJson(writer, customScalarAdapters,
          value.legalDisclaimer)
      writer.name("mobileFillImage")
      MobileFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.mobileFillImage)
      // The portrait image, like the landscape one, is always written as an object because its
      // model field is non-null.
      writer.name("accountSuccessPortraitFillImage")
      AccountSuccessPortraitFillImage.obj(true).toJson(writer, customScalarAdapters,
          value.accountSuccessPortraitFillImage)
      writer.name("tabletFillImage")
      TabletFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.tabletFillImage)
    }
  }

  /**
   * Parses one element of the avodHeader array. Its own code reads only __typename and leaves all
   * other keys to the text part fragment adapter.
   */
  public object AvodHeader :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodHeader> {
    /**
     * Only __typename is matched here; the loop does not read any other key of the object.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename in a first pass, rewinds to the start of the buffered object, then parses
     * the same object again as a text part fragment. The result keeps both the type name and the
     * fragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodHeader {
      var __typename: String? = null
      // The label makes the break end the while loop and not only the when inside it.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns the reader to the start of the current object so the fragment adapter sees every
      // key, including those the first pass went past. This depends on the reader supporting
      // rewind, which the parent's obj(true) provides.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      // A missing __typename leaves the variable null, and !! then throws.
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodHeader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same open object. The JSON stays
     * flat, with no nested "fragments" key, which matches what fromJson expects.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodHeader
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Private helper that turns a whole object into the Fragments holder. It is used only by the
     * two methods above.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodHeader.Fragments> {
      /**
       * Rewinds again on its own, so it reads from the object's start wherever the caller left the
       * reader.
       */
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodHeader.Fragments {
        reader.rewind()
        // The text part adapter reads the full object, including keys the outer loop ignored.
        val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodHeader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      /**
       * Writes no name of its own, only the fragment's fields, into the object that the enclosing
       * toJson has already started.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodHeader.Fragments
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer,
            customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Parses each avodSubHeader array element with the same two passes as AvodHeader: __typename
   * first, then a text part fragment after a rewind.
   */
  public object AvodSubHeader :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodSubHeader> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass only collects __typename; every other key waits for the second pass.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodSubHeader {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Requires a rewindable reader; the parent's obj(true) buffers each element for this.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodSubHeader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Output keeps the flat shape: __typename, then the text part fields in the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodSubHeader
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Wraps the text part fragment for AvodSubHeader.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodSubHeader.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodSubHeader.Fragments {
        // Starts again from the object's first key so the fragment adapter receives the complete
        // object.
        reader.rewind()
        val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodSubHeader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.AvodSubHeader.Fragments
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer,
            customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Adapter for each svodHeader array element, again backed by the text part fragment.
   */
  public object SvodHeader :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodHeader> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Collects __typename, then rereads the buffered object to fill the fragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodHeader {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this rewind the fragment parse would begin at the end of the object and would see
      // no keys.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodHeader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename and then the text part fields, which matches what fromJson reads.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodHeader
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Holder adapter for the text part fragment of an SvodHeader.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodHeader.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodHeader.Fragments {
        // Repeats the rewind so the delegate always starts at the object's first key.
        reader.rewind()
        val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodHeader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodHeader.Fragments
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer,
            customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Adapter for each svodSubHeader array element, built on the same text part fragment as the
   * other header lists.
   */
  public object SvodSubHeader :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodSubHeader> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Two passes over the same buffered object: one for __typename, one for the fragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodSubHeader {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Requires the buffering that the parent's obj(true) applies to every element.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodSubHeader(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * The same flat output: the type name first, then the fragment's keys.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodSubHeader
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Holder adapter for the text part fragment of an SvodSubHeader.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodSubHeader.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodSubHeader.Fragments {
        // Starts from the object's first key whatever the reader position was.
        reader.rewind()
        val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodSubHeader.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.SvodSubHeader.Fragments
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer,
            customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Parses the ctvFillImage object. Unlike the header adapters, it delegates to the image asset
   * fragment. It is reached only when the value is not JSON null, because nullable() handles null
   * before calling it.
   */
  public object CtvFillImage :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.CtvFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename, rewinds, then parses the whole object as an image asset fragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.CtvFillImage {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding needs the obj(true) buffering that the parent applies to this field.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.CtvFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename and then the image asset fields into one object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.CtvFillImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Holder adapter for the image asset fragment of the ctv image.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.CtvFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.CtvFillImage.Fragments {
        // Starts the delegate from the first key so it sees the complete image object.
        reader.rewind()
        // The image asset adapter reads every key of the buffered object, including keys the outer
        // loop skipped.
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.CtvFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.CtvFillImage.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Optional desktop image, parsed like ctvFillImage through the image asset fragment.
   */
  public object DesktopFillImage :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.DesktopFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads the type name, then the same object again as an image asset.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.DesktopFillImage {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needs the reader to support rewinding, which the parent's obj(true) provides.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.DesktopFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename followed by the image asset fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.DesktopFillImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Holder adapter for the desktop image's image asset fragment.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.DesktopFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.DesktopFillImage.Fragments {
        // Starts from the object's first key, so the delegate does not depend on where the caller
        // left the reader.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.DesktopFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.DesktopFillImage.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Parses the required landscape image. The parent has no nullable() wrapper for it, so a JSON
   * null never reaches a path that would yield a null model.
   */
  public object AccountSuccessLandscapeFillImage :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessLandscapeFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * First pass reads __typename; the second pass, after a rewind, reads the image asset fields.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessLandscapeFillImage {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding works because the parent wraps this adapter in obj(true).
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessLandscapeFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename and then the image asset fields; the parent always calls this, because the
     * field is non-null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessLandscapeFillImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer,
          customScalarAdapters, value.fragments)
    }

    /**
     * Holder adapter for the landscape image's image asset fragment.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessLandscapeFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessLandscapeFillImage.Fragments {
        // Starts again from the first key so the delegate gets the complete object.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessLandscapeFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessLandscapeFillImage.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Parses each legalDisclaimer array element. Like the headers, it is backed by the text part
   * fragment rather than an image asset.
   */
  public object LegalDisclaimer :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.LegalDisclaimer> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Collects __typename, then rereads the buffered element as a text part.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.LegalDisclaimer {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each array element is buffered on its own by obj(true), so this rewind returns only to the
      // start of the current element.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.LegalDisclaimer(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename, then the text part fields into the element's object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.LegalDisclaimer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Holder adapter for the text part fragment of a disclaimer element.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.LegalDisclaimer.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.LegalDisclaimer.Fragments {
        // Starts from the element's first key before delegating.
        reader.rewind()
        val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.LegalDisclaimer.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.LegalDisclaimer.Fragments
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer,
            customScalarAdapters, value.textPartFragment)
      }
    }
  }

  /**
   * Optional mobile image, reached only for non-null values and parsed as an image asset.
   */
  public object MobileFillImage :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.MobileFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Two passes over the buffered object: one for the type name, one for the image asset.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.MobileFillImage {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Relies on the buffering set up by the parent's obj(true).
      reader.rewind()
      val _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.MobileFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes the type name and then the image asset fields into one object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.MobileFillImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Holder adapter for the mobile image's image asset fragment.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.MobileFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.MobileFillImage.Fragments {
        // Starts from the object's first key for the delegate.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.MobileFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.MobileFillImage.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Parses the required portrait image, the counterpart of the landscape adapter; the parent
   * unwraps its result with !!.
   */
  public object AccountSuccessPortraitFillImage :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessPortraitFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename, rewinds, then hands the same object to the image asset adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessPortraitFillImage {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding is possible only because obj(true) buffers this object in the parent.
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessPortraitFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Always called by the parent, since the portrait field is non-null; writes the type name and
     * then the image asset fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessPortraitFillImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer,
          customScalarAdapters, value.fragments)
    }

    /**
     * Holder adapter for the portrait image's image asset fragment.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessPortraitFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessPortraitFillImage.Fragments {
        // Starts again from the first key of the buffered object.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessPortraitFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.AccountSuccessPortraitFillImage.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Optional tablet image, the last of the four nullable device images, parsed as an image asset.
   */
  public object TabletFillImage :
      Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.TabletFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * First pass for __typename, then a rewind and a second pass for the image asset fragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.AccountSuccessFragment.TabletFillImage {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Depends on the parent's obj(true) buffering, like every nested adapter in this file.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.AccountSuccessFragment.TabletFillImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename and then the image asset fields into one flat object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.TabletFillImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Holder adapter for the tablet image's image asset fragment.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.AccountSuccessFragment.TabletFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.AccountSuccessFragment.TabletFillImage.Fragments {
        // Starts the delegate from the object's first key.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(
            reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.AccountSuccessFragment.TabletFillImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.AccountSuccessFragment.TabletFillImage.Fragments
      ) {
        // Writes only the image asset's own keys; the enclosing toJson has already written
        // __typename.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }
}
