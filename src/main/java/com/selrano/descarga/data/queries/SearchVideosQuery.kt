/*
 * Defines the generated Apollo Kotlin operation that searches videos by text with pagination. The
 * two constructor properties are the GraphQL variables, and serializeVariables writes them through
 * the variables adapter. adapter() turns the response JSON into the nested Data, SearchVideos,
 * Edge and Node classes. rootField() exposes the same selection tree as a compiled field. Node and
 * PageInfo keep their __typename next to a Fragments wrapper, which holds the fragment data read
 * from the same JSON object.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.VideoBasicFragment
import com.selrano.descarga.data.queries.adapter.SearchVideosQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.SearchVideosQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.SearchVideosQuerySelections
import com.selrano.descarga.data.type.PaginationParams

data class SearchVideosQuery(
    val pagination: PaginationParams,
    val searchQuery: String
) : Query<SearchVideosQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
        CustomScalarAdapters) {
        // Writes $pagination and $searchQuery from this instance, matching the two variables
        // declared in OPERATION_DOCUMENT.
        SearchVideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() turns the generated Data adapter into one that reads and writes a JSON object.
     */
    override fun adapter(): Adapter<Data> = SearchVideosQuery_ResponseAdapter.Data.obj()

    /**
     * Roots the compiled selection tree at a "data" field of the schema's Query type, so it
     * mirrors the parsed Data shape.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.selrano.descarga.data.type.Query.type
      )
          .selections(SearchVideosQuerySelections.__root)
          .build()

    data class Data(
        val searchVideos: SearchVideos
    ) : Query.Data

    data class SearchVideos(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    data class Edge(
        val cursor: String,
        val node: Node
    )

    /**
     * __typename is requested in the document next to the fragment spread, so a node's concrete
     * type is available alongside its videoBasicFragment data.
     */
    data class Node(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoBasicFragment: VideoBasicFragment
        )
    }

    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        )
    }

    companion object {
        const val OPERATION_ID: String = "0a2cbe7bbc69fcffabcbdcb3c6863ee4773814e2da49dce2450d04fd2768c7d1"

        const val OPERATION_NAME: String = "SearchVideos"

        val OPERATION_DOCUMENT: String
            get() = buildString {
               append("query SearchVideos(")
               // ${'$'} emits a literal dollar sign, because a bare $ in a Kotlin string starts a
               // template.
               append("${'$'}pagination: PaginationParams!, ")
               append("${'$'}searchQuery: String!")
               append(") { searchVideos(pagination: ${'$'}pagination, searchQuery: ${'$'}searchQuery) { totalCount edges { cursor node { __typename ...videoBasicFragment } } pageInfo { __typename ...pageInfoFragment } } }  ")
               // videoBasicFragment spreads imageAssetFragment, so that definition must be sent in
               // the same document.
               append("fragment imageAssetFragment on ImageAsset { link imageRole }  ")
               append("fragment videoBasicFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } videoType genres badges }  ")
               append("fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }")
            }
    }
}
