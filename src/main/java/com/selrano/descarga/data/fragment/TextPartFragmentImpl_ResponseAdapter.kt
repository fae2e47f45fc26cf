/*
 * Reads and writes TextPartFragment as GraphQL response JSON with Apollo adapters. Keys are
 * matched by their position in RESPONSE_NAMES, and styles are decoded entry by entry through
 * TextPartStyle_ResponseAdapter. text and styles are required, while link may be null.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.selrano.descarga.data.type.TextPartStyle
import com.selrano.descarga.data.type.adapter.TextPartStyle_ResponseAdapter

internal object TextPartFragmentImpl_ResponseAdapter {
  /**
   * @see [TextPartFragment]
   */
  object TextPartFragment : Adapter<com.selrano.descarga.data.fragment.TextPartFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "text",
      "styles",
      "link",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.TextPartFragment {
      var _text: String? = null
      var _styles: List<TextPartStyle>? = null
      var _link: String? = null

      // Keys can come in any order; any selectName result other than 0, 1 or 2 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and decodes each entry with the TextPartStyle adapter.
          1 -> _styles = TextPartStyle_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> _link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If text or styles never appeared, !! throws NullPointerException; an absent link stays
      // null.
      return com.selrano.descarga.data.fragment.TextPartFragment(
        text = _text!!,
        styles = _styles!!,
        link = _link
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order without opening an object, so the caller must
     * already have begun one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.TextPartFragment,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("styles")
      TextPartStyle_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.styles)

      writer.name("link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
    }
  }
}
