/*
 * Defines a GraphQL query that fetches one page of a carousel's contents by carousel id and
 * pagination settings. The constructor values are the query variables, which serializeVariables
 * writes out through the variables adapter. adapter() parses the response into the nested Data,
 * PageCarouselContents, Edge and Node classes. Image and PageInfo carry their fields through
 * shared fragments.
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
import com.selrano.descarga.data.queries.adapter.PageCarouselContentsQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.PageCarouselContentsQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.PageCarouselContentsQuerySelections
import com.selrano.descarga.data.type.PaginationParams

data class PageCarouselContentsQuery(
    val carouselId: String,
    val pagination: PaginationParams
) : Query<PageCarouselContentsQuery.Data> {

    /**
     * pageCarouselContents is nullable, so callers must handle a null result even when the request
     * succeeds.
     */
    data class Data(
        val pageCarouselContents: PageCarouselContents?
    ) : Query.Data

    data class PageCarouselContents(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    /**
     * Each edge pairs an item with its own cursor string. The node may be null while the cursor is
     * always present.
     */
    data class Edge(
        val node: Node?,
        val cursor: String
    )

    data class Node(
        val clickTrackingJson: Any?,
        val urlPath: String,
        val name: String,
        val image: Image?
    )

    /**
     * __typename is kept beside the fragment because the document selects it alongside the
     * imageAssetFragment spread.
     */
    data class Image(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(val imageAssetFragment: ImageAssetFragment)
    }

    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(val pageInfoFragment: PageInfoFragment)
    }

    /**
     * The response JSON is read into Data using the generated response adapter.
     */
    override fun adapter(): Adapter<Data> = PageCarouselContentsQuery_ResponseAdapter.Data.obj()

    /**
     * The compiled selection tree mirrors OPERATION_DOCUMENT and is rooted at a "data" field of
     * the schema's Query type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", type = com.selrano.descarga.data.type.Query.type).selections(selections = PageCarouselContentsQuerySelections.__root).build()

    companion object {
        public const val OPERATION_ID: String =
            "843611bc7f00c81c0c99a98d9a67d939815b9d9faae5edc4faadab25c287ede9"
        // Each ${'$'} produces a literal dollar sign, since a bare $ would begin a Kotlin string
        // template.
        public val OPERATION_DOCUMENT: String
            get() = "query PageCarouselContentsQuery(${'$'}carouselId: ID!, ${'$'}pagination: PaginationParams!) { pageCarouselContents(carouselId: ${'$'}carouselId, pagination: ${'$'}pagination) { totalCount edges { node { clickTrackingJson urlPath name image { __typename ...imageAssetFragment } } cursor } pageInfo { __typename ...pageInfoFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"

        public const val OPERATION_NAME: String = "PageCarouselContentsQuery"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PageCarouselContentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
}
