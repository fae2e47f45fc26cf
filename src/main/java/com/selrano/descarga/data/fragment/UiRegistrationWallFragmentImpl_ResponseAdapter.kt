/*
 * Converts the registration wall fragment between JSON response data and its Kotlin model, in both
 * directions. The top adapter reads nine named fields in any order, hands string fields to the
 * library's string adapters and each nested object to one of six sibling adapters, then builds the
 * model, failing if a required field never arrived. Each nested adapter reads only __typename,
 * rewinds the reader to the start of that same object, and passes it to its private Fragments
 * adapter, which rereads it with a shared fragment adapter: the text part adapter for header, the
 * image asset adapter for the five images. Writing mirrors this: __typename first, then the
 * fragment adapter's fields in the same object. Rewinding works because every nested adapter is
 * wrapped with obj(true), which buffers the whole object before it is read.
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

/**
 * Groups the top adapter and its six nested adapters; the nested ones are public so the top
 * adapter can reach them by plain name, such as Header or MobileFillImage.
 */
public object UiRegistrationWallFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the fields of one object; it does not open or close the object itself, so a
   * caller such as an obj wrapper must do that around it.
   */
  public object UiRegistrationWallFragment :
      Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment> {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order; for example a key "header" yields 3 and "ctvFillImage"
     * yields 6.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "signInCtaText",
      "registerCtaText",
      "valuePropositions",
      "header",
      "mobileFillImage",
      "tabletFillImage",
      "ctvFillImage",
      "uiRegistrationWallLandscapeFillImage",
      "uiRegistrationWallPortraitFillImage"
    )

    /**
     * Fields may arrive in any order, and keys not in RESPONSE_NAMES are passed over by
     * selectName, so extra server fields do not break parsing. A repeated key simply overwrites
     * the earlier value.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.UiRegistrationWallFragment {
      // Every local starts as null so the builder below can tell which fields never appeared.
      var signInCtaText: String? = null
      var registerCtaText: String? = null
      var valuePropositions: List<String>? = null
      var header: List<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.Header>? =
          null
      var mobileFillImage:
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.MobileFillImage? = null
      var tabletFillImage:
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.TabletFillImage? = null
      var ctvFillImage:
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.CtvFillImage? = null
      var uiRegistrationWallLandscapeFillImage:
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallLandscapeFillImage? =
          null
      var uiRegistrationWallPortraitFillImage:
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallPortraitFillImage? =
          null
      // Keeps reading until selectName returns a value outside 0 to 8, which happens once the
      // object has no more matching names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null here, so both CTA texts may be absent or
          // null and still build.
          0 -> signInCtaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> registerCtaText = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // StringAdapter.list() requires a JSON array of non-null strings; an input such as
          // ["a","b"] gives a two-element list, and an empty array gives an empty list rather than
          // null.
          2 -> valuePropositions =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          // Each array element is parsed through a buffered Header adapter, so every element can
          // be rewound and reread for its fragment.
          3 -> header = Header.obj(true).list().fromJson(reader, customScalarAdapters)
          // The three device images are wrapped in nullable(), so a JSON null yields a null
          // property instead of an error.
          4 -> mobileFillImage = MobileFillImage.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          5 -> tabletFillImage = TabletFillImage.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          6 -> ctvFillImage = CtvFillImage.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          // The landscape and portrait images have no nullable() wrapper, so they must be JSON
          // objects; a null or missing value ends in an error here or at the !! below.
          7 -> uiRegistrationWallLandscapeFillImage =
              UiRegistrationWallLandscapeFillImage.obj(true).fromJson(reader,
              customScalarAdapters)
          8 -> uiRegistrationWallPortraitFillImage =
              UiRegistrationWallPortraitFillImage.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! checks turn a missing valuePropositions, header, landscape or portrait image into a
      // NullPointerException, while the two CTA texts and the three device images may stay null.
      return com.selrano.descarga.data.fragment.UiRegistrationWallFragment(
        signInCtaText = signInCtaText,
        registerCtaText = registerCtaText,
        valuePropositions = valuePropositions!!,
        header = header!!,
        mobileFillImage = mobileFillImage,
        tabletFillImage = tabletFillImage,
        ctvFillImage = ctvFillImage,
        uiRegistrationWallLandscapeFillImage = uiRegistrationWallLandscapeFillImage!!,
        uiRegistrationWallPortraitFillImage = uiRegistrationWallPortraitFillImage!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, using the same adapter chain per field as
     * fromJson, so that output read back through fromJson gives an equal model.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment,
    ) {
      // Each value must directly follow its name, because the writer pairs the two.
      writer.name("signInCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.signInCtaText)

      writer.name("registerCtaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registerCtaText)

      writer.name("valuePropositions")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.valuePropositions)

      writer.name("header")
      // Each header element is written as its own object by the obj wrapper, which opens and
      // closes it around Header.toJson.
      Header.obj(true).list().toJson(writer, customScalarAdapters, value.header)

      writer.name("mobileFillImage")
      // The nullable() wrapper writes a JSON null when the property is null instead of calling
      // MobileFillImage.toJson.
      MobileFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.mobileFillImage)

      writer.name("tabletFillImage")
      TabletFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.tabletFillImage)

      writer.name("ctvFillImage")
      CtvFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.ctvFillImage)

      writer.name("uiRegistrationWallLandscapeFillImage")
      // No nullable() wrapper here, matching fromJson, since the model holds a non-null value for
      // this image.
      UiRegistrationWallLandscapeFillImage.obj(true).toJson(writer, customScalarAdapters,
          value.uiRegistrationWallLandscapeFillImage)

      writer.name("uiRegistrationWallPortraitFillImage")
      UiRegistrationWallPortraitFillImage.obj(true).toJson(writer, customScalarAdapters,
          value.uiRegistrationWallPortraitFillImage)
    }
  }

  /**
   * Builds one header element from its __typename plus the fields the text part fragment reads
   * from the same object.
   */
  public object Header :
      Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.Header> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Must run on a reader that can rewind, which the obj(true) wrapper used by the top adapter
     * provides.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.UiRegistrationWallFragment.Header {
      var __typename: String? = null
      // Only __typename is matched in this pass; all other keys are passed over and read later by
      // the fragment adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the loop the reader sits at the end of the object; rewinding lets the fragment
      // adapter see every field again, and without it the fragment adapter would read nothing.
      reader.rewind()
      // The fragment model is parsed from the same object as __typename, not from a nested key.
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.Header(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    /**
     * The written object holds __typename followed by the fragment's fields, with no extra
     * nesting.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.Header,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes into the object already opened by the obj wrapper, so the fragment's fields sit
      // beside __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private because only Header uses it; it holds the text part fragment parsed from the header
     * object.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.Header.Fragments> {
      /**
       * Delegates the whole object to TextPartFragmentImpl_ResponseAdapter, which reads whichever
       * of its fields are present.
       */
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.Header.Fragments {
        // Rewinds again so this adapter always starts at the object's first field, whatever
        // position the caller left the reader in.
        reader.rewind()
        val textPartFragment =
            TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.Header.Fragments(
          textPartFragment = textPartFragment
        )
      }

      /**
       * Adds no name or object boundaries of its own; the fragment adapter writes straight into
       * the caller's open object.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.Header.Fragments,
      ) {
        // The text part adapter writes its own fields here, right after __typename.
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * Same two-pass shape as Header, but the fragment is the image asset fragment, and the top
   * adapter lets this value be null.
   */
  public object MobileFillImage :
      Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.MobileFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Requires a rewindable reader, as provided by the obj(true) wrapper in the top adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.UiRegistrationWallFragment.MobileFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the object's start so the image asset adapter can read the fields skipped in
      // the __typename pass.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.MobileFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.MobileFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps the image asset fragment parsed from the same object as __typename.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.MobileFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.MobileFillImage.Fragments {
        // Rewinds before delegating, so the image asset adapter reads from the first field.
        reader.rewind()
        val imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.MobileFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.MobileFillImage.Fragments,
      ) {
        // Writes the image asset fields into the object that MobileFillImage.toJson is already
        // filling.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Identical in structure to MobileFillImage, including the nullable wrapper in the top adapter.
   */
  public object TabletFillImage :
      Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.TabletFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.UiRegistrationWallFragment.TabletFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the image asset adapter would start at the end of the object and find
      // no fields.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.TabletFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.TabletFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.TabletFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.TabletFillImage.Fragments {
        reader.rewind()
        val imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.TabletFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.TabletFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Identical in structure to MobileFillImage; the top adapter also lets this image be null.
   */
  public object CtvFillImage :
      Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.CtvFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.UiRegistrationWallFragment.CtvFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the image asset fields skipped in the first pass can be read.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.CtvFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.CtvFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.CtvFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.CtvFillImage.Fragments {
        reader.rewind()
        val imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.CtvFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.CtvFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass image adapter, but the top adapter requires this value, so a null here fails.
   */
  public object UiRegistrationWallLandscapeFillImage :
      Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallLandscapeFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallLandscapeFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding is needed before the image asset adapter reads the same object again.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallLandscapeFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallLandscapeFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallLandscapeFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallLandscapeFillImage.Fragments {
        reader.rewind()
        val imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallLandscapeFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallLandscapeFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass image adapter as the landscape one; the top adapter also requires this value.
   */
  public object UiRegistrationWallPortraitFillImage :
      Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallPortraitFillImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallPortraitFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the first field so the fragment adapter sees the full object.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallPortraitFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallPortraitFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Holds the image asset fragment for the portrait image, read from the same object as
     * __typename.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallPortraitFillImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallPortraitFillImage.Fragments {
        reader.rewind()
        val imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallPortraitFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.UiRegistrationWallFragment.UiRegistrationWallPortraitFillImage.Fragments,
      ) {
        // Writes the portrait image's asset fields next to __typename in the same object.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }
}
