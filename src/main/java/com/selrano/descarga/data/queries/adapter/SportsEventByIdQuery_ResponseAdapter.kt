/*
 * Converts the JSON response of SportsEventByIdQuery to and from its Kotlin model. Data reads the
 * optional sportsEventById object and hands it to SportsEventById. SportsEventById reads only
 * __typename, then rewinds the same object so its private Fragments adapter can read it again
 * through SportsEventContentFragmentImpl_ResponseAdapter. That second pass relies on Data wrapping
 * SportsEventById with obj(true), which buffers the object so rewind can return to its start.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.SportsEventContentFragment
import com.selrano.descarga.data.fragment.SportsEventContentFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.SportsEventByIdQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SportsEventByIdQuery_ResponseAdapter {
  object Data : Adapter<SportsEventByIdQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsEventByIdQuery.Data {
      var _sportsEventById: SportsEventByIdQuery.SportsEventById? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName gives 0 for sportsEventById, and any other result ends the loop. A response
          // without the field yields Data with a null sportsEventById, and nullable() also accepts
          // an explicit JSON null.
          0 -> _sportsEventById = SportsEventById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SportsEventByIdQuery.Data(
        sportsEventById = _sportsEventById
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportsEventByIdQuery.Data) {
      writer.name("sportsEventById")
      SportsEventById.obj(true).nullable().toJson(writer, customScalarAdapters, value.sportsEventById)
    }

    /**
     * Positions in this list are the indexes selectName returns, so the when branches must follow
     * the same order.
     */
    val RESPONSE_NAMES = listOf("sportsEventById")
  }

  object SportsEventById : Adapter<SportsEventByIdQuery.SportsEventById> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsEventByIdQuery.SportsEventById {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException when the object had no __typename field, even
      // though the fragment has already been read by then.
      return SportsEventByIdQuery.SportsEventById(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportsEventByIdQuery.SportsEventById) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, with
      // no name or object of their own, mirroring how fromJson reads them from that object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SportsEventByIdQuery.SportsEventById.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsEventByIdQuery.SportsEventById.Fragments {
        // Rewinding again makes the fragment read start at the object's first field, wherever the
        // reader was left.
        reader.rewind()
        var _sportsEventContentFragment: SportsEventContentFragment = SportsEventContentFragmentImpl_ResponseAdapter.SportsEventContentFragment.fromJson(reader,
            customScalarAdapters)
        return SportsEventByIdQuery.SportsEventById.Fragments(
          sportsEventContentFragment = _sportsEventContentFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportsEventByIdQuery.SportsEventById.Fragments) {
        SportsEventContentFragmentImpl_ResponseAdapter.SportsEventContentFragment.toJson(writer, customScalarAdapters, value.sportsEventContentFragment)
      }
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}
