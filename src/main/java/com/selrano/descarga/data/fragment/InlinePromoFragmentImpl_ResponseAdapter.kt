/*
 * Converts the JSON object of an inline promo to and from the InlinePromoFragment model. The
 * top-level InlinePromoFragment adapter reads the ten listed keys into locals and passes each
 * nested object to one of five sibling adapters. Each nested adapter is wrapped with obj(true), so
 * its object is buffered. Every nested adapter first picks out __typename, then rewinds the
 * buffered object and lets its private Fragments adapter read the whole object again through the
 * image-asset or text-part fragment adapter. Writing mirrors this: keys go out in a fixed order,
 * and each nested value's fragment fields are written into the same object right after its
 * __typename.
 */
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
 * Holds one adapter object per selection level; none of them has mutable state, only the constant
 * RESPONSE_NAMES lists.
 */
@Suppress("unused")
object InlinePromoFragmentImpl_ResponseAdapter {
  /**
   * Maps the promo object's top-level keys onto the InlinePromoFragment constructor and back.
   */
  object InlinePromoFragment : Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment> {
    /**
     * Key order fixes the indices that selectName returns and that fromJson matches. For example,
     * a new key inserted at index 3 would make "ctaText" index 4, so its value would land in the
     * ctaUrlPath branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "trackingId",
      "moduleType",
      "ctaText",
      "ctaUrlPath",
      "promoLandscapeFillImage",
      "promoPortraitFillImage",
      "mobileFillImage",
      "ctvFillImage",
      "priceText"
    )

    /**
     * Reads keys in whatever order the JSON gives them. It neither opens nor closes the object, so
     * the caller must already have begun the object and must end it afterwards, as the obj()
     * wrapper does for the nested adapters below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePromoFragment {
      // Every local starts as null so the constructor call can tell a missing key from a present
      // one; a key that appears twice keeps its last value.
      var _id: String? = null
      var _trackingId: String? = null
      var _moduleType: UiModuleType? = null
      var _ctaText: String? = null
      var _ctaUrlPath: String? = null
      var _promoLandscapeFillImage:
          com.selrano.descarga.data.fragment.InlinePromoFragment.PromoLandscapeFillImage? = null
      var _promoPortraitFillImage:
          com.selrano.descarga.data.fragment.InlinePromoFragment.PromoPortraitFillImage? = null
      var _mobileFillImage:
          com.selrano.descarga.data.fragment.InlinePromoFragment.MobileFillImage? = null
      var _ctvFillImage: com.selrano.descarga.data.fragment.InlinePromoFragment.CtvFillImage? =
          null
      var _priceText:
          List<com.selrano.descarga.data.fragment.InlinePromoFragment.PriceText>? = null
      while(true) {
        // selectName matches the next key against RESPONSE_NAMES. For example, "ctaUrlPath" yields
        // 4 and fills _ctaUrlPath, while any result outside 0 to 9 leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _ctaText = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _ctaUrlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which the nested adapter needs because it calls
          // reader.rewind() to read the same object a second time.
          5 -> _promoLandscapeFillImage =
              PromoLandscapeFillImage.obj(true).fromJson(reader, customScalarAdapters)
          6 -> _promoPortraitFillImage =
              PromoPortraitFillImage.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null field without calling MobileFillImage;
          // ctvFillImage below is handled the same way.
          7 -> _mobileFillImage = MobileFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _ctvFillImage = CtvFillImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Each array element is read as a buffered PriceText object. The list itself is
          // required, but an empty array gives an empty list.
          9 -> _priceText = PriceText.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields use !!, so a response missing any of them fails here with a
      // NullPointerException instead of producing a partial model; only mobileFillImage and
      // ctvFillImage may stay null.
      return com.selrano.descarga.data.fragment.InlinePromoFragment(
      id = _id!!,
      trackingId = _trackingId!!,
      moduleType = _moduleType!!,
      ctaText = _ctaText!!,
      ctaUrlPath = _ctaUrlPath!!,
      promoLandscapeFillImage = _promoLandscapeFillImage!!,
      promoPortraitFillImage = _promoPortraitFillImage!!,
      mobileFillImage = _mobileFillImage,
      ctvFillImage = _ctvFillImage,
      priceText = _priceText!!
      )
    }

    /**
     * Writes the keys in the same order as RESPONSE_NAMES without opening or closing an object, so
     * the caller has to wrap the output in beginObject and endObject.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.InlinePromoFragment,
    ) {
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
      writer.name("promoLandscapeFillImage")
      PromoLandscapeFillImage.obj(true).toJson(writer, customScalarAdapters,
          value.promoLandscapeFillImage)
      writer.name("promoPortraitFillImage")
      PromoPortraitFillImage.obj(true).toJson(writer, customScalarAdapters,
          value.promoPortraitFillImage)
      writer.name("mobileFillImage")
      // Through nullable(), a null mobileFillImage is written as JSON null instead of being passed
      // to MobileFillImage.
      MobileFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.mobileFillImage)
      writer.name("ctvFillImage")
      CtvFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.ctvFillImage)
      writer.name("priceText")
      PriceText.obj(true).list().toJson(writer, customScalarAdapters, value.priceText)
    }
  }

  /**
   * Reads one landscape fill image. The image holds only __typename directly; its content comes
   * from the image-asset fragment.
   */
  object PromoLandscapeFillImage :
      Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment.PromoLandscapeFillImage> {
    /**
     * Only __typename is selected directly; every other key is left for the fragment adapter to
     * read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePromoFragment.PromoLandscapeFillImage {
      var __typename: String? = null
      // The loop ends as soon as selectName returns anything but 0, so this pass records only
      // __typename.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object so the fragment adapter sees every key,
      // including those the loop above already passed. This depends on the reader being buffered
      // by the obj(true) wrapper at the call site.
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object had no __typename key; _fragments comes straight from
      // the constructor call in Fragments.
      return com.selrano.descarga.data.fragment.InlinePromoFragment.PromoLandscapeFillImage(
      __typename = __typename!!,
      fragments = _fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.InlinePromoFragment.PromoLandscapeFillImage,
    ) {
      // The fragment's fields are written right after __typename into the same JSON object,
      // because Fragments.toJson writes no object boundaries of its own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private to this adapter. It turns the whole image object into the ImageAssetFragment model,
     * which the outer class exposes as fragments.imageAssetFragment.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment.PromoLandscapeFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.InlinePromoFragment.PromoLandscapeFillImage.Fragments {
        // Rewinds again so reading starts at the object's first key, wherever the caller left the
        // reader.
        reader.rewind()
        // The image-asset adapter reads the entire object, so every key it needs must be present
        // in this same object.
        val _imageAssetFragment =
            com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.InlinePromoFragment.PromoLandscapeFillImage.Fragments(
        imageAssetFragment = _imageAssetFragment!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.InlinePromoFragment.PromoLandscapeFillImage.Fragments,
      ) {
        // Hands all writing to the image-asset adapter, which puts its keys into the object that
        // is already open.
        com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Follows the same read and write pattern as PromoLandscapeFillImage for the portrait image:
   * __typename first, then a rewind and a full second read by the image-asset fragment adapter.
   */
  object PromoPortraitFillImage :
      Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment.PromoPortraitFillImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePromoFragment.PromoPortraitFillImage {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed before the fragment pass; without it, the image-asset adapter would
      // start after the keys already consumed.
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.InlinePromoFragment.PromoPortraitFillImage(
      __typename = __typename!!,
      fragments = _fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.InlinePromoFragment.PromoPortraitFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment.PromoPortraitFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.InlinePromoFragment.PromoPortraitFillImage.Fragments {
        reader.rewind()
        val _imageAssetFragment =
            com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.InlinePromoFragment.PromoPortraitFillImage.Fragments(
        imageAssetFragment = _imageAssetFragment!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.InlinePromoFragment.PromoPortraitFillImage.Fragments,
      ) {
        com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Follows the same pattern for the mobile image. The nullable() wrapper at the call site decides
   * whether the value may be absent, so this adapter only ever builds a non-null model.
   */
  object MobileFillImage : Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment.MobileFillImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePromoFragment.MobileFillImage {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in the landscape adapter, resets to the object's first key before the fragment pass.
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.InlinePromoFragment.MobileFillImage(
      __typename = __typename!!,
      fragments = _fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.InlinePromoFragment.MobileFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment.MobileFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.InlinePromoFragment.MobileFillImage.Fragments {
        reader.rewind()
        val _imageAssetFragment =
            com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.InlinePromoFragment.MobileFillImage.Fragments(
        imageAssetFragment = _imageAssetFragment!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.InlinePromoFragment.MobileFillImage.Fragments,
      ) {
        com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Follows the same pattern for the ctv image, and is likewise reached only for a non-null value
   * because of the nullable() wrapper at the call site.
   */
  object CtvFillImage : Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment.CtvFillImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePromoFragment.CtvFillImage {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets to the object's first key before the image-asset fragment reads it.
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.InlinePromoFragment.CtvFillImage(
      __typename = __typename!!,
      fragments = _fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.InlinePromoFragment.CtvFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment.CtvFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.InlinePromoFragment.CtvFillImage.Fragments {
        reader.rewind()
        val _imageAssetFragment =
            com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.InlinePromoFragment.CtvFillImage.Fragments(
        imageAssetFragment = _imageAssetFragment!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.InlinePromoFragment.CtvFillImage.Fragments,
      ) {
        com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Reads one element of the priceText array; the list() wrapper calls this once per element, each
   * time on a buffered object.
   */
  object PriceText : Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment.PriceText> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.InlinePromoFragment.PriceText {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because of the rewind, each array entry is read twice: once for __typename and once by the
      // text-part adapter.
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.InlinePromoFragment.PriceText(
      __typename = __typename!!,
      fragments = _fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.InlinePromoFragment.PriceText,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Unlike the image adapters, this maps the element onto the text-part fragment, which is
     * exposed as fragments.textPartFragment.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.InlinePromoFragment.PriceText.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.InlinePromoFragment.PriceText.Fragments {
        // Starts from the element's first key so the text-part adapter reads the full element.
        reader.rewind()
        val _textPartFragment =
            com.selrano.descarga.data.fragment.TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.InlinePromoFragment.PriceText.Fragments(
        textPartFragment = _textPartFragment!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.InlinePromoFragment.PriceText.Fragments,
      ) {
        // Writes the text-part keys into the element object that the obj wrapper has already
        // opened inside the array written by list().
        com.selrano.descarga.data.fragment.TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters, value.textPartFragment)
      }
    }
  }
}
