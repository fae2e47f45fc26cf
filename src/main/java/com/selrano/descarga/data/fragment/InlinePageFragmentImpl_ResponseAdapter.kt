/*
 * Converts the JSON object for the InlinePageFragment GraphQL fragment to and from its Kotlin
 * model, using Apollo's Adapter interface. The outer adapter reads the ten scalar and object
 * fields. It hands each image field and every header element to a nested adapter. Each nested
 * adapter reads __typename, rewinds the buffered object, and passes the same object to a shared
 * fragment adapter (ImageAssetFragment or TextPartFragment). Writing mirrors reading: the outer
 * adapter emits fields in RESPONSE_NAMES order, and each nested adapter writes __typename followed
 * by the fragment's fields inside one JSON object.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "REDUNDANT_RETURN_UNIT_TYPE", "LocalVariableName",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantQualifierName")

package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.adapter.UiModuleType_ResponseAdapter

/**
 * Namespace object that groups the adapter for the fragment with one adapter per nested selection;
 * the nested adapters are reached only through the obj/list/nullable wrappers used below.
 */
object InlinePageFragmentImpl_ResponseAdapter {
  /**
   * Serialises the whole fragment model; fromJson needs every field except mobileFillImage and
   * ctvFillImage.
   */
  object InlinePageFragment : Adapter<com.selrano.descarga.data.fragment.InlinePageFragment> {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match on, so reordering this list without renumbering those branches would store
     * values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "trackingId", "moduleType", "ctaText", "ctaUrlPath",
        "pageLandscapeFillImage", "pagePortraitFillImage", "mobileFillImage", "ctvFillImage", "header")

    /**
     * Collects each field into a local as its key appears, in any order, and builds the model once
     * the object has no more matching keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePageFragment {
      // Every local starts as null so the final constructor call can tell a key that never arrived
      // from one that did.
      var id: String? = null
      var trackingId: String? = null
      var moduleType: UiModuleType? = null
      var ctaText: String? = null
      var ctaUrlPath: String? = null
      var pageLandscapeFillImage: com.selrano.descarga.data.fragment.InlinePageFragment.PageLandscapeFillImage? = null
      var pagePortraitFillImage: com.selrano.descarga.data.fragment.InlinePageFragment.PagePortraitFillImage? = null
      var mobileFillImage: com.selrano.descarga.data.fragment.InlinePageFragment.MobileFillImage? = null
      var ctvFillImage: com.selrano.descarga.data.fragment.InlinePageFragment.CtvFillImage? = null
      var header: List<com.selrano.descarga.data.fragment.InlinePageFragment.Header>? = null
      // Keys may come in any order; for an object whose keys are id then header, selectName yields
      // 0 and then 9, and the next call ends the loop.
      while(true) {
        // A result outside 0..9 reaches the else branch and ends reading of this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Enum values are decoded by the UiModuleType adapter rather than as plain strings.
          2 -> moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> ctaText = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> ctaUrlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that the PageLandscapeFillImage adapter can
          // rewind it and read it a second time for its fragment.
          5 -> pageLandscapeFillImage = PageLandscapeFillImage.obj(true).fromJson(reader,
              customScalarAdapters)
          6 -> pagePortraitFillImage = PagePortraitFillImage.obj(true).fromJson(reader,
              customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null, so this field may be null or absent.
          7 -> mobileFillImage = MobileFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> ctvFillImage = CtvFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // list() reads a JSON array and decodes each element with the buffered Header adapter;
          // an empty array gives an empty list.
          9 -> header = Header.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on each required field throws NullPointerException when its key was missing or, for
      // the string fields, held null; only the two nullable image fields may remain null.
      return com.selrano.descarga.data.fragment.InlinePageFragment(
        id = id!!,
        trackingId = trackingId!!,
        moduleType = moduleType!!,
        ctaText = ctaText!!,
        ctaUrlPath = ctaUrlPath!!,
        pageLandscapeFillImage = pageLandscapeFillImage!!,
        pagePortraitFillImage = pagePortraitFillImage!!,
        mobileFillImage = mobileFillImage,
        ctvFillImage = ctvFillImage,
        header = header!!
      )
    }

    /**
     * Writes one field per name in the same order as RESPONSE_NAMES; the caller is expected to
     * have opened the enclosing JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.InlinePageFragment,
    ) {
      // Each name call must come directly before the value written for it, or the writer would
      // pair names with the wrong values.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingId)
      writer.name("moduleType")
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)
      writer.name("ctaText")
      StringAdapter.toJson(writer, customScalarAdapters, value.ctaText)
      writer.name("ctaUrlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.ctaUrlPath)
      writer.name("pageLandscapeFillImage")
      // The obj wrapper opens and closes a JSON object around whatever the nested adapter writes.
      PageLandscapeFillImage.obj(true).toJson(writer, customScalarAdapters,
          value.pageLandscapeFillImage)
      writer.name("pagePortraitFillImage")
      PagePortraitFillImage.obj(true).toJson(writer, customScalarAdapters,
          value.pagePortraitFillImage)
      writer.name("mobileFillImage")
      // When mobileFillImage is null, the nullable wrapper writes a JSON null instead of an
      // object.
      MobileFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.mobileFillImage)
      writer.name("ctvFillImage")
      CtvFillImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ctvFillImage)
      writer.name("header")
      // Writes a JSON array with one object per header, keeping list order.
      Header.obj(true).list().toJson(writer, customScalarAdapters, value.header)
    }
  }

  /**
   * Decodes one image object by reading __typename first and then re-reading the same object
   * through the image fragment adapter.
   */
  object PageLandscapeFillImage :
      Adapter<com.selrano.descarga.data.fragment.InlinePageFragment.PageLandscapeFillImage> {
    /**
     * Only __typename is read here; every other key of the object is left for ImageAssetFragment
     * to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePageFragment.PageLandscapeFillImage {
      var __typename: String? = null
      // Runs until selectName no longer returns index 0, leaving __typename null if the key never
      // appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered object, which is possible only because the
      // caller wrapped this adapter with obj(true).
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // A missing __typename throws here, after the fragment has already been decoded.
      return com.selrano.descarga.data.fragment.InlinePageFragment.PageLandscapeFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its own fields to the same JSON
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.InlinePageFragment.PageLandscapeFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written at the same level as __typename, not under a nested key,
      // which matches how fromJson reads them.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Decodes the image fragment from the whole object rather than from a sub-object, so the
     * fragment shares its fields with the enclosing selection.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.InlinePageFragment.PageLandscapeFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.InlinePageFragment.PageLandscapeFillImage.Fragments {
        // Rewinds again, so that reading begins at the first key even when this adapter is called
        // without a prior rewind.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.InlinePageFragment.PageLandscapeFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.InlinePageFragment.PageLandscapeFillImage.Fragments,
      ) {
        // Writes the fragment's fields straight into the object that the obj wrapper opened.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Same read-rewind-reread scheme as PageLandscapeFillImage, for the portrait image, which the
   * outer adapter also treats as required.
   */
  object PagePortraitFillImage :
      Adapter<com.selrano.descarga.data.fragment.InlinePageFragment.PagePortraitFillImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePageFragment.PagePortraitFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.InlinePageFragment.PagePortraitFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.InlinePageFragment.PagePortraitFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Builds the Fragments holder for the portrait image from the rewound object through
     * ImageAssetFragment.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.InlinePageFragment.PagePortraitFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.InlinePageFragment.PagePortraitFillImage.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.InlinePageFragment.PagePortraitFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.InlinePageFragment.PagePortraitFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Same scheme for the mobile image; the outer nullable() wrapper handles a null value, so this
   * adapter only ever sees an actual object.
   */
  object MobileFillImage : Adapter<com.selrano.descarga.data.fragment.InlinePageFragment.MobileFillImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePageFragment.MobileFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.InlinePageFragment.MobileFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.InlinePageFragment.MobileFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Decodes the mobile image's fragment from the same buffered object after another rewind.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.InlinePageFragment.MobileFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.InlinePageFragment.MobileFillImage.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.InlinePageFragment.MobileFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.InlinePageFragment.MobileFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Same scheme for the CTV image, which the outer adapter also wraps with nullable().
   */
  object CtvFillImage : Adapter<com.selrano.descarga.data.fragment.InlinePageFragment.CtvFillImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePageFragment.CtvFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.InlinePageFragment.CtvFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.InlinePageFragment.CtvFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Reads the CTV image's ImageAssetFragment from the rewound object and writes it back beside
     * __typename.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.InlinePageFragment.CtvFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.InlinePageFragment.CtvFillImage.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.InlinePageFragment.CtvFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.InlinePageFragment.CtvFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Decodes one element of the header array; list() calls it once per element, and each element
   * gets its own buffer from obj(true).
   */
  object Header : Adapter<com.selrano.descarga.data.fragment.InlinePageFragment.Header> {
    /**
     * As with the image adapters, only __typename is read directly and the text fields are left to
     * the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePageFragment.Header {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding here is what lets TextPartFragment read keys that the loop above already passed.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.InlinePageFragment.Header(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.InlinePageFragment.Header,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Turns the header element into its TextPartFragment, using the same object rather than a
     * nested key.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.InlinePageFragment.Header.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.InlinePageFragment.Header.Fragments {
        reader.rewind()
        // Starts from the first key of the element, so the text fragment sees __typename and every
        // other field of the element.
        val textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.InlinePageFragment.Header.Fragments(
          textPartFragment = textPartFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.InlinePageFragment.Header.Fragments,
      ) {
        // Writes the text fragment's fields into the element's object after __typename, giving the
        // layout that fromJson expects when it reads the element back.
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }
}
