/*
 * Describes a variable-free GraphQL query for an Apollo Kotlin client that fetches EPG categories
 * (id, title, description, image assets) plus paging info. The client takes the document, name and
 * id from the companion constants and builds the root field from the generated selections. It
 * decodes the response through the generated response adapter into nested Data, EpgCategories,
 * Edge and Node objects.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.queries.adapter.EpgCategoriesQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.EpgCategoriesQuerySelections

@Suppress("unused", "IncorrectFormatting")
class EpgCategoriesQuery: Query<EpgCategoriesQuery.Data> {
    /**
     * The `obj()` wrapper adapts the generated object adapter so the whole response object is read
     * into `Data`.
     */
    override fun adapter(): Adapter<Data> = EpgCategoriesQuery_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type
    ).selections(EpgCategoriesQuerySelections.__root).build()

    /**
     * With no variables, any two instances describe the same request and compare equal. `hashCode`
     * uses the class alone to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean  = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    // The query takes no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {  }

    /**
     * The query response data
     */
    data class Data(
        val epgCategories: EpgCategories
    ) : Query.Data
    data class EpgCategories(
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    /**
     * `__typename` is kept because the document selects it before spreading `pageInfoFragment`.
     * The fragment's fields arrive in the `Fragments` holder.
     */
    data class PageInfo(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        )
    }

    data class Edge(
        val node: Node,
    )

    data class Node(
        val id: String,
        val title: String,
        val description: String,
        val imageAssets: List<ImageAsset>
    )

    data class ImageAsset(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    companion object {
        const val OPERATION_ID: String = "959885fcd487bbc31dfd5fca63e0e7a514d721537ff73e0a2417ad18a42e873a"
        const val OPERATION_NAME: String = "EpgCategoriesQuery"

        /**
         * The fragment definitions are appended after the operation so the `...imageAssetFragment`
         * and `...pageInfoFragment` spreads resolve within this one document.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query EpgCategoriesQuery { epgCategories { edges { node { id title description imageAssets { __typename ...imageAssetFragment } } } pageInfo { __typename ...pageInfoFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"
    }
}
