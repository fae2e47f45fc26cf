/*
 * Defines a variable-free GraphQL query that fetches special EPG categories, each with its id,
 * title, description, image assets read through a shared fragment, and a channel count. Apollo
 * takes id, document and name to send the operation, then decodes the JSON response through the
 * adapter into the nested Data classes, guided by the selection tree from rootField.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.queries.adapter.SpecialEpgCategoriesBasicQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.SpecialEpgCategoriesBasicQuerySelections

class SpecialEpgCategoriesBasicQuery() : Query<SpecialEpgCategoriesBasicQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "672b98c632ecac03a109504dcda41f6f60bfb0505e7385fcd1e80d0d151abf85"

        val OPERATION_DOCUMENT: String
            get() = "query SpecialEpgCategoriesBasic { specialEpgCategories { id title description imageAssets { __typename ...imageAssetFragment } channels { totalCount } } }  fragment imageAssetFragment on ImageAsset { link imageRole }"

        const val OPERATION_NAME: String = "SpecialEpgCategoriesBasic"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = SpecialEpgCategoriesBasicQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type
    )
    .selections(SpecialEpgCategoriesBasicQuerySelections.__root)
    .build()

    /**
     * Any two instances are equal because the query has no variables, and hashCode matches this by
     * hashing only the class.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean =
        other is SpecialEpgCategoriesBasicQuery

    override fun hashCode(): kotlin.Int = this::class.hashCode()

    data class Data(
        val specialEpgCategories: List<SpecialEpgCategory>
    ) : Query.Data

    data class SpecialEpgCategory(
        val id: String,
        val title: String,
        val description: String,
        val imageAssets: List<ImageAsset>,
        val channels: Channels
    )

    /**
     * __typename is kept beside fragments, which holds the imageAssetFragment fields (link,
     * imageRole) read from the same JSON object.
     */
    data class ImageAsset(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * Only totalCount is selected, so no channel data is loaded.
     */
    data class Channels(
        val totalCount: Int
    )
}
