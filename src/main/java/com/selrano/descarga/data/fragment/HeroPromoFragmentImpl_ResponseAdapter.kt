/*
 * Converts the HeroPromoFragment data between GraphQL JSON and Kotlin objects through Apollo
 * adapters. The top-level adapter reads five named fields in any order and then requires all five
 * to be present. Its three list fields are decoded element by element through nested adapters.
 * Each nested element adapter reads only __typename, then rewinds the reader so
 * TextPartFragmentImpl_ResponseAdapter parses the same JSON object again in full, and wraps that
 * result in a Fragments holder. Writing mirrors reading: fields go out in RESPONSE_NAMES order,
 * and each element writes __typename followed by the text part fragment's fields into one object.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object HeroPromoFragmentImpl_ResponseAdapter {
  /**
   * @nodoc
   */
  public object HeroPromoFragment : Adapter<com.selrano.descarga.data.fragment.HeroPromoFragment>
      {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 4
     * in fromJson must stay in this same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "ctaText",
        "ctaUrlPath",
        "promoTitle",
        "promoDescription",
        "priceText"
    )

    /**
     * Reads fields in whatever order the JSON supplies them, so a response listing priceText
     * before ctaText decodes the same way.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroPromoFragment {
      // Every local starts as null, so a field that never appears in the JSON is caught by the !!
      // checks when the object is built.
      var _ctaText: String? = null
      var _ctaUrlPath: String? = null
      var _promoTitle: List<com.selrano.descarga.data.fragment.HeroPromoFragment.PromoTitle>?
          = null
      var _promoDescription:
          List<com.selrano.descarga.data.fragment.HeroPromoFragment.PromoDescription>? = null
      var _priceText: List<com.selrano.descarga.data.fragment.HeroPromoFragment.PriceText>? =
          null
      // The loop runs only while selectName returns one of the indexes 0 to 4; any other result
      // ends reading for this object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ctaText = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ctaUrlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element object before it is read, which is what allows the
          // element adapters to call rewind; list() applies that wrapped adapter to every array
          // element.
          2 -> _promoTitle = PromoTitle.obj(true).list().fromJson(reader,
              customScalarAdapters)
          3 -> _promoDescription = PromoDescription.obj(true).list().fromJson(reader,
              customScalarAdapters)
          4 -> _priceText = PriceText.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException if its field was never read, so a response missing
      // any one of the five fields fails here rather than producing a partial object.
      return com.selrano.descarga.data.fragment.HeroPromoFragment(
        ctaText = _ctaText!!,
        ctaUrlPath = _ctaUrlPath!!,
        promoTitle = _promoTitle!!,
        promoDescription = _promoDescription!!,
        priceText = _priceText!!
      )
    }

    /**
     * Writes only name and value pairs and never opens or closes the enclosing JSON object, so the
     * caller must do that around this call.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.HeroPromoFragment,
    ) {
      writer.name("ctaText")
      StringAdapter.toJson(writer, customScalarAdapters, value.ctaText)

      writer.name("ctaUrlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.ctaUrlPath)

      // The same obj(true).list() composition as in fromJson is used here, so the arrays written
      // can be read back by this adapter.
      writer.name("promoTitle")
      PromoTitle.obj(true).list().toJson(writer, customScalarAdapters,
          value.promoTitle)

      writer.name("promoDescription")
      PromoDescription.obj(true).list().toJson(writer, customScalarAdapters,
          value.promoDescription)

      writer.name("priceText")
      PriceText.obj(true).list().toJson(writer, customScalarAdapters,
          value.priceText)
    }
  }

  /**
   * @nodoc
   */
  public object PromoTitle : Adapter<com.selrano.descarga.data.fragment.HeroPromoFragment.PromoTitle>
      {
    /**
     * Only __typename is matched directly; every other key of the element is left for the text
     * part fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroPromoFragment.PromoTitle {
      var __typename: String? = null
      // Any key other than __typename ends this loop, so the element's other fields are not
      // consumed here.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the buffered element object so Fragments can parse the whole
      // object a second time; this depends on obj(true) having buffered the element.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // The !! fails with a NullPointerException when the element object has no __typename key.
      return com.selrano.descarga.data.fragment.HeroPromoFragment.PromoTitle(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.HeroPromoFragment.PromoTitle,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The text part fragment's fields are written into the same JSON object right after
      // __typename, with no nested object of their own.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps the text part fragment parsed from the element so PromoTitle can hold it as its
     * fragments value.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.HeroPromoFragment.PromoTitle.Fragments>
        {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.HeroPromoFragment.PromoTitle.Fragments {
        // Rewinds again so parsing always starts from the first key, however far the caller had
        // already read into the object.
        reader.rewind()
        val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.HeroPromoFragment.PromoTitle.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.HeroPromoFragment.PromoTitle.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * @nodoc
   */
  public object PromoDescription :
      Adapter<com.selrano.descarga.data.fragment.HeroPromoFragment.PromoDescription> {
    /**
     * Same layout as in PromoTitle: only __typename is matched here, and the rest of the object
     * goes to the text part fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroPromoFragment.PromoDescription {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in PromoTitle, this rewind needs the buffering from obj(true) in the top-level adapter.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.HeroPromoFragment.PromoDescription(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.HeroPromoFragment.PromoDescription,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Holds the text part fragment parsed from a PromoDescription element.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.HeroPromoFragment.PromoDescription.Fragments>
        {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.HeroPromoFragment.PromoDescription.Fragments {
        // Rewinds so the text part adapter sees the element object from its first key.
        reader.rewind()
        val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.HeroPromoFragment.PromoDescription.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.HeroPromoFragment.PromoDescription.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }

  /**
   * @nodoc
   */
  public object PriceText : Adapter<com.selrano.descarga.data.fragment.HeroPromoFragment.PriceText>
      {
    /**
     * Follows the same two-pass read as PromoTitle and PromoDescription: first __typename, then
     * the full object through the text part adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroPromoFragment.PriceText {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds the buffered element so the text part adapter reads it again from the start.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.HeroPromoFragment.PriceText(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.HeroPromoFragment.PriceText,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the text part fields to the same object after __typename, mirroring how fromJson
      // reads them.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.HeroPromoFragment.PriceText.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.HeroPromoFragment.PriceText.Fragments {
        // Rewinds so the text part adapter reads from the first key, independent of the caller's
        // position.
        reader.rewind()
        val _textPartFragment = TextPartFragmentImpl_ResponseAdapter.TextPartFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.HeroPromoFragment.PriceText.Fragments(
          textPartFragment = _textPartFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.HeroPromoFragment.PriceText.Fragments,
      ) {
        TextPartFragmentImpl_ResponseAdapter.TextPartFragment.toJson(writer, customScalarAdapters,
            value.textPartFragment)
      }
    }
  }
}
