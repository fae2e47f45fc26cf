/*
 * Defines the variable-free GraphQL query that fetches the client configuration: a default URL
 * path, a version requirement and an optional list of data destinations. Apollo gets its identity
 * from the companion constants and decodes the response into Data through the generated response
 * adapter. rootField() builds the selection tree under the schema Query root type. Nested
 * nullability decides what callers must check. The whole config, the destinations list and both
 * version requirement fields may each be null.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.ClientConfigQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.ClientConfigQuerySelections
import com.selrano.descarga.data.type.VersionStatus

class ClientConfigQuery() : Query<ClientConfigQuery.Data> {
    /**
     * With no properties to compare, any two instances of this exact class count as equal.
     * hashCode uses the class hash so it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation has no variables.
    }

    override fun adapter(): Adapter<Data> = ClientConfigQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", type = com.selrano.descarga.data.type.Query.type)
        .selections(ClientConfigQuerySelections.__root)
        .build()

    data class Data(
        val clientConfig: ClientConfig?
    ) : Query.Data

    data class ClientConfig(
        val defaultUrlPath: String,
        val versionRequirement: VersionRequirement,
        val dataDestinations: List<DataDestination>?
    )

    data class VersionRequirement(
        val versionStatus: VersionStatus?,
        val message: String?
    )

    data class DataDestination(
        val name: String,
        val creationName: String,
        val description: String,
        val website: String,
        val category: String
    )

    companion object {
        const val OPERATION_ID: String = "1d9ee1d620438ab8e2e4acde10655b779cbe60cea6fc22c1b317159349c66511"

        val OPERATION_DOCUMENT: String
            get() = "query ClientConfig { clientConfig { defaultUrlPath versionRequirement { versionStatus message } dataDestinations { name creationName description website category } } }"

        const val OPERATION_NAME: String = "ClientConfig"
    }
}
