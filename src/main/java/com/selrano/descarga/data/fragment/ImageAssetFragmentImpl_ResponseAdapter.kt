/*
 * Converts ImageAssetFragment to and from JSON: it reads link and imageRole in any order, lets
 * link be null, fails with a NullPointerException when imageRole is absent, and writes both fields
 * in a fixed order.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.adapter.ImageRole_ResponseAdapter

public object ImageAssetFragmentImpl_ResponseAdapter {
  /**
   * @nodoc
   */
  public object ImageAssetFragment : Adapter<com.selrano.descarga.data.fragment.ImageAssetFragment>
      {
    /**
     * Indexes match the when branches below, with 0 for link and 1 for imageRole.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "link",
        "imageRole"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.ImageAssetFragment {
      var _link: String? = null
      var _imageRole: com.selrano.descarga.data.type.ImageRole? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so link ends up null whether the key is
          // missing or its value is null.
          0 -> _link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Decoding of the role value is left entirely to ImageRole_ResponseAdapter.
          1 -> _imageRole = ImageRole_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only imageRole carries !!, because link is nullable in ImageAssetFragment.
      return com.selrano.descarga.data.fragment.ImageAssetFragment(
        link = _link,
        imageRole = _imageRole!!
      )
    }

    /**
     * Writes link even when it is null, so the output always contains both keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.ImageAssetFragment,
    ) {
      writer.name("link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)

      writer.name("imageRole")
      ImageRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.imageRole)
    }
  }
}
