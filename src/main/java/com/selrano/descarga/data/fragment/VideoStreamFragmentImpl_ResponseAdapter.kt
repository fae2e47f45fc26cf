/*
 * Reads and writes the stream fragment's single mcpId field as JSON. The reader loops over member
 * names until selectName gives anything other than 0, then requires that mcpId was set. The writer
 * emits only the name and its value, inside an object the caller has already opened.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object VideoStreamFragmentImpl_ResponseAdapter {
  public object VideoStreamFragment : Adapter<com.selrano.descarga.data.fragment.VideoStreamFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("mcpId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoStreamFragment {
      var mcpId: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mcpId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if no mcpId key was read before the loop ended.
      return com.selrano.descarga.data.fragment.VideoStreamFragment(
        mcpId = mcpId!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoStreamFragment,
    ) {
      writer.name("mcpId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mcpId)
    }
  }
}
