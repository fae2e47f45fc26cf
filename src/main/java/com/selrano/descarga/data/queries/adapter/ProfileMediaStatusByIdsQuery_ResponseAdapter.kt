/*
 * Reads and writes the JSON for the profile media status by ids query. Data handles the top-level
 * array and hands each object to ProfileMediaStatusById. Only videoId is required. The position,
 * completed and percentComplete fields stay null when they are absent or null in the JSON. For
 * example, {"videoId":"v1","completed":true} yields position null, completed true and
 * percentComplete null.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.ProfileMediaStatusByIdsQuery

object ProfileMediaStatusByIdsQuery_ResponseAdapter {
  object Data : Adapter<ProfileMediaStatusByIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("profileMediaStatusByIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileMediaStatusByIdsQuery.Data {
      var _profileMediaStatusByIds: List<ProfileMediaStatusByIdsQuery.ProfileMediaStatusById>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _profileMediaStatusByIds = ProfileMediaStatusById.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileMediaStatusByIdsQuery.Data(
        profileMediaStatusByIds = _profileMediaStatusByIds!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileMediaStatusByIdsQuery.Data) {
      writer.name("profileMediaStatusByIds")
      ProfileMediaStatusById.obj().list().toJson(writer, customScalarAdapters, value.profileMediaStatusByIds)
    }
  }

  object ProfileMediaStatusById : Adapter<ProfileMediaStatusByIdsQuery.ProfileMediaStatusById> {
    /**
     * The name order fixes the indexes 0 to 3 used in the when branches of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("videoId", "position", "completed", "percentComplete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileMediaStatusByIdsQuery.ProfileMediaStatusById {
      var _videoId: String? = null
      var _position: Int? = null
      var _completed: Boolean? = null
      var _percentComplete: Int? = null
      // Keys may come in any order, and the loop stops at the first selectName result that no
      // branch handles.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _videoId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable adapters accept an explicit JSON null, so such a field stays null.
          1 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _completed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _percentComplete = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only videoId is unwrapped with !!, so a missing videoId throws NullPointerException and a
      // missing optional field does not.
      return ProfileMediaStatusByIdsQuery.ProfileMediaStatusById(
        videoId = _videoId!!,
        position = _position,
        completed = _completed,
        percentComplete = _percentComplete
      )
    }

    /**
     * All four names are always written, and a null Kotlin value is passed to its nullable adapter
     * for writing rather than having its key omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileMediaStatusByIdsQuery.ProfileMediaStatusById) {
      writer.name("videoId")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoId)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("completed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completed)
      writer.name("percentComplete")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.percentComplete)
    }
  }
}
