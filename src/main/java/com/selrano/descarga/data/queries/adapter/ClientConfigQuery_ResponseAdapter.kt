/*
 * Converts the clientConfig GraphQL response between JSON and ClientConfigQuery's Kotlin models
 * through four nested adapters. Data reads the clientConfig object. ClientConfig reads a URL path,
 * a versionRequirement object and an optional dataDestinations list, and passes those nested
 * objects to VersionRequirement and DataDestination. The nested adapters are used only wrapped in
 * obj(), so they see only the fields inside an already opened object. nullable() lets a JSON null
 * come through as Kotlin null instead of reaching the wrapped adapter.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.ClientConfigQuery
import com.selrano.descarga.data.type.VersionStatus
import com.selrano.descarga.data.type.adapter.VersionStatus_ResponseAdapter

// Reads and writes the JSON response of [ClientConfigQuery].
object ClientConfigQuery_ResponseAdapter {
  object Data : Adapter<ClientConfigQuery.Data> {


    /**
     * Unlike the required fields below, clientConfig has no `!!`: both a JSON null and a missing
     * key produce Data with a null clientConfig.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientConfigQuery.Data {
      var _clientConfig: ClientConfigQuery.ClientConfig? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // nullable() checks for a JSON null before obj() opens the object, so null never reaches
        // ClientConfig.fromJson.
        _clientConfig = ClientConfig.obj().nullable().fromJson(reader, customScalarAdapters)
      }
      return ClientConfigQuery.Data(
          clientConfig = _clientConfig
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientConfigQuery.Data) {
      writer.name("clientConfig")
      ClientConfig.obj().nullable().toJson(writer, customScalarAdapters, value.clientConfig)
    }

    val RESPONSE_NAMES = listOf("clientConfig")
  }

  object ClientConfig : Adapter<ClientConfigQuery.ClientConfig> {


    /**
     * Keys are matched by their index in RESPONSE_NAMES and may come in any order; the loop ends
     * on any result other than 0 to 2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientConfigQuery.ClientConfig {
      var _defaultUrlPath: String? = null
      var _versionRequirement: ClientConfigQuery.VersionRequirement? = null
      var _dataDestinations: List<ClientConfigQuery.DataDestination>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _defaultUrlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _versionRequirement = VersionRequirement.obj().fromJson(reader, customScalarAdapters)
          // Only the list itself may be null; each element is still read as an object by
          // DataDestination inside obj().
          2 -> _dataDestinations = DataDestination.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // defaultUrlPath and versionRequirement are required, and `!!` throws if either was absent,
      // while dataDestinations stays null when missing.
      return ClientConfigQuery.ClientConfig(
          defaultUrlPath = _defaultUrlPath!!,
          versionRequirement = _versionRequirement!!,
          dataDestinations = _dataDestinations
      )
    }

    /**
     * Writes all three keys, so a null dataDestinations is emitted as a JSON null rather than
     * omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientConfigQuery.ClientConfig) {
      writer.name("defaultUrlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultUrlPath)
      writer.name("versionRequirement")
      VersionRequirement.obj().toJson(writer, customScalarAdapters, value.versionRequirement)
      writer.name("dataDestinations")
      DataDestination.obj().list().nullable().toJson(writer, customScalarAdapters, value.dataDestinations)
    }

    val RESPONSE_NAMES = listOf("defaultUrlPath", "versionRequirement", "dataDestinations")
  }

  object VersionRequirement : Adapter<ClientConfigQuery.VersionRequirement> {


    /**
     * Both fields are nullable, so an empty object gives VersionRequirement(versionStatus = null,
     * message = null) without an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientConfigQuery.VersionRequirement {
      var _versionStatus: VersionStatus? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps the VersionStatus adapter, so a JSON null here yields null instead of
          // being passed to that adapter.
          0 -> _versionStatus = VersionStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClientConfigQuery.VersionRequirement(
          versionStatus = _versionStatus,
          message = _message
      )
    }

    /**
     * Null values are written as JSON null, so both keys are always present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientConfigQuery.VersionRequirement) {
      writer.name("versionStatus")
      VersionStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.versionStatus)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    val RESPONSE_NAMES = listOf("versionStatus", "message")
  }

  object DataDestination : Adapter<ClientConfigQuery.DataDestination> {


    /**
     * All five fields are plain strings read by StringAdapter, and each one is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientConfigQuery.DataDestination {
      var _name: String? = null
      var _creationName: String? = null
      var _description: String? = null
      var _website: String? = null
      var _category: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _creationName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _website = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _category = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If, say, "category" is missing from an element, its holder stays null and `!!` throws,
      // which fails the whole dataDestinations list.
      return ClientConfigQuery.DataDestination(
          name = _name!!,
          creationName = _creationName!!,
          description = _description!!,
          website = _website!!,
          category = _category!!
      )
    }

    /**
     * Writes the five fields in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientConfigQuery.DataDestination) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("creationName")
      StringAdapter.toJson(writer, customScalarAdapters, value.creationName)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("website")
      StringAdapter.toJson(writer, customScalarAdapters, value.website)
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
    }

    /**
     * The indices must stay aligned with the when branches in fromJson; for example "website" is 3
     * and is stored in _website.
     */
    val RESPONSE_NAMES = listOf("name", "creationName", "description", "website", "category")
  }
}
